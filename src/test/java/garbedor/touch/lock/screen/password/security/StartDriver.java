/*
 * Runs the app inside Robolectric as an interactive device. run() prepares the device, starts the
 * launcher activity, then reads one command per line; step() executes each one, settles the looper
 * and prints the screen. The driver keeps its own back stack of Entry records, and follow()
 * applies what the app started or finished, handing results back to callers. Commands find views
 * by id or by the #numbers the last print gave, so each command depends on the print before it.
 * State across commands: stack, services, outside, the pending result request, and events printed
 * with the next screen.
 */
package garbedor.touch.lock.screen.password.security;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app in Robolectric from the manifest's launcher activity and acts as the
 * user's hands. Reads commands from the file named as first argument, else standard input, and
 * prints the screen after each one. Not a test: surefire excludes it; README gives the command
 * (mvn -q test-compile exec:java -Dcommands=FILE, the file also taken as first argument of main).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartDriver.FrontCamera.class)
public class StartDriver {

    /**
     * Runs run() through JUnit, passing the commands file as a system property. Each failure is
     * printed with its stack trace to standard output, and the process halts with 0 on success,
     * else 1.
     */
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("commands", args[0]);
        org.junit.runner.Result result = new JUnitCore().run(StartDriver.class);
        for (Failure f : result.getFailures()) {
            System.out.println("driver stopped: " + f.getMessage());
            f.getException().printStackTrace(System.out);
        }
        System.out.flush();
        System.err.flush();
        // halt, not exit: the sandbox's threads would keep exec:java waiting, Maven's exit hooks print colour codes
        Runtime.getRuntime().halt(result.wasSuccessful() ? 0 : 1);
    }

    /** One activity of the back stack; caller and requestIntent when it was started for a result. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent requestIntent;
        int state = 2; // 2 resumed, 1 paused, 0 stopped
        String over; // the other app it came over in a task of its own (the lock's fingerprint screen): in front again after it

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent requestIntent) {
            this.controller = controller;
            this.caller = caller;
            this.requestIntent = requestIntent;
        }

        Activity activity() {
            return controller.get();
        }

        /**
         * Pauses only a resumed activity, so a second call, or a call on a stopped one, drives no
         * lifecycle step; state never rises here.
         */
        void pause() {
            if (state == 2) controller.pause();
            state = Math.min(state, 1);
        }

        /**
         * Goes through pause() first so a resumed activity is paused before it is stopped; an
         * entry already stopped is left as it is.
         */
        void stop() {
            pause();
            if (state == 1) controller.stop();
            state = 0;
        }

        /**
         * A stopped activity is restarted and then resumed, a paused one only resumed, and a
         * resumed one is untouched.
         */
        void resume() {
            if (state == 0) controller.restart();
            if (state < 2) controller.resume();
            state = 2;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * The back stack, bottom first; its last entry is the activity in front unless outside is set.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Running services by class name, in start order; each is created once, and later starts reach
     * it as further start commands.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Lines gathered during a step and printed, then cleared, by screen().
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The views that the last print numbered, #1 first; find() resolves #n against this list, so
     * the numbers go stale once the screen changes.
     */
    private final List<View> numbered = new ArrayList<>();
    private Intent pendingRequest; // last startActivityForResult that left the app
    /**
     * The activity that made pendingRequest, which receives the answer of the result command.
     */
    private Activity pendingCaller;
    private String outside; // another app's package while it is in front
    private List<android.content.BroadcastReceiver> batteryHeard = new ArrayList<>(); // receivers that heard the battery
    /**
     * How many of the application's shown toasts were printed so far; only the later ones are
     * printed.
     */
    private int toastsSeen;
    /**
     * The print that screen() and tree() build.
     */
    private StringBuilder out;
    /**
     * False while screen() prints an activity behind a dialog, so those views get no #number.
     */
    private boolean touchable = true;

    /**
     * The device's media store (Robolectric has none): rows of columns, each row's bytes in the file its
     * DATA names (the app's inserts in Pictures/, `gallery` pictures in an album folder, both in the
     * external storage). Queries answer the columns asked (all for none) in the order asked; no selection is used.
     */
    public static class Media extends android.content.ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>(); // by _ID - 1; null once deleted
        @Override public boolean onCreate() { return true; }

        /**
         * Adds a row with the next _ID; rows never shrink, so a deleted row's number is not
         * reused. Its file is the DATA given, else Pictures/ with the display name, prefixed with
         * the id when that name is already taken.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues();
            long id = rows.size() + 1, now = System.currentTimeMillis();
            String name = values == null ? null : values.getAsString(MediaColumns.DISPLAY_NAME);
            // A name without an extension gets .png for a PNG MIME type, else .jpg; with no name
            // at all the third insert becomes IMG_3.jpg.
            if (name == null || !name.contains(".")) name = (name != null ? name : "IMG_" + id)
                    + (values != null && "image/png".equals(values.getAsString(MediaColumns.MIME_TYPE)) ? ".png" : ".jpg");
            File pictures = new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_PICTURES);
            File f = values != null && values.getAsString(MediaColumns.DATA) != null ? new File(values.getAsString(MediaColumns.DATA))
                    : new File(pictures, name).exists() ? new File(pictures, id + "_" + name) : new File(pictures, name);
            try {
                f.getParentFile().mkdirs();
                f.createNewFile(); // the row's file is there from the start, empty until written
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The MIME type is guessed from the final file name, image/jpeg when it cannot be; the
            // caller's values then overwrite it and the dates.
            String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
            row.put(MediaColumns.MIME_TYPE, type != null ? type : "image/jpeg");
            row.put(MediaColumns.DATE_ADDED, now / 1000);
            row.put(MediaColumns.DATE_TAKEN, now);
            if (values != null) row.putAll(values);
            // _ID, DATA, DISPLAY_NAME and the bucket are put after the caller's values, so they
            // always describe the real file.
            row.put(MediaColumns._ID, id);
            row.put(MediaColumns.DATA, f.getAbsolutePath());
            row.put(MediaColumns.DISPLAY_NAME, f.getName());
            row.put(MediaColumns.BUCKET_DISPLAY_NAME, f.getParentFile().getName());
            rows.add(row);
            Uri item = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            // the resolver's streams of the row open its file directly: a descriptor's stream (openFile)
            // needs java.io opened to Robolectric, which run.sh does and the tests' JVM does not
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(item, () -> stream(f, false));
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> stream(f, true));
            // notifyChange lets observers and cursors registered on the Uri see the new row.
            getContext().getContentResolver().notifyChange(item, null);
            return item;
        }

        /** The rows a Uri names: one for an item Uri (.../media/N), else all. */
        static List<ContentValues> rows(Uri uri) {
            // An item Uri ends in digits and matches only the live row with that _ID; any other
            // last segment, or none, matches every live row. So .../media/3 gives row 3 and
            // .../media gives all of them.
            List<ContentValues> found = new ArrayList<>();
            String last = uri.getLastPathSegment();
            for (ContentValues r : rows) {
                if (r != null && (last == null || !last.matches("\\d+") || last.equals(r.getAsString(MediaColumns._ID)))) found.add(r);
            }
            return found;
        }

        /**
         * The selection and its arguments are ignored; every row the Uri names takes the new
         * values, and the count is returned.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
            List<ContentValues> found = rows(uri);
            for (ContentValues r : found) r.putAll(v);
            return found.size();
        }

        /**
         * Deletes each named row's file and leaves null at index _ID - 1, so ids and list
         * positions stay aligned for later inserts.
         */
        @Override public int delete(Uri uri, String s, String[] a) {
            List<ContentValues> found = rows(uri);
            for (ContentValues r : found) {
                new File(r.getAsString(MediaColumns.DATA)).delete();
                rows.set(r.getAsInteger(MediaColumns._ID) - 1, null);
            }
            return found.size();
        }

        /**
         * A single row gives its own MIME type; zero or several give the directory type.
         */
        @Override public String getType(Uri uri) {
            List<ContentValues> found = rows(uri);
            return found.size() == 1 ? found.get(0).getAsString(MediaColumns.MIME_TYPE) : "vnd.android.cursor.dir/image";
        }

        /**
         * Without a projection, every column of the found rows is returned, _ID and SIZE first.
         * SIZE is never stored but read from the file's current length.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String order) {
            List<ContentValues> found = rows(u);
            java.util.Set<String> all = new java.util.LinkedHashSet<>(Arrays.asList(MediaColumns._ID, MediaColumns.SIZE));
            for (ContentValues r : found) all.addAll(r.keySet());
            String[] cols = p != null ? p : all.toArray(new String[0]);
            if (order != null && !order.trim().isEmpty()) { // "COLUMN [ASC|DESC]", ties by _ID
                String[] o = order.trim().split("\\s+");
                java.util.Comparator<ContentValues> by = (x, y) -> {
                    Object vx = x.get(o[0]), vy = y.get(o[0]);
                    // Numbers compare as longs and anything else as strings, so a date column
                    // sorts by value even when rows hold different number types.
                    int c = vx instanceof Number && vy instanceof Number ? Long.compare(((Number) vx).longValue(), ((Number) vy).longValue())
                            : String.valueOf(vx).compareTo(String.valueOf(vy));
                    return c != 0 ? c : Long.compare(x.getAsLong(MediaColumns._ID), y.getAsLong(MediaColumns._ID));
                };
                // Only the first two words of the order are read; DESC reverses the whole
                // comparator, the _ID tie-break included.
                found.sort(o.length > 1 && o[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
            }
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            for (ContentValues r : found) {
                Object[] v = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    v[i] = cols[i].equals(MediaColumns.SIZE) ? new File(r.getAsString(MediaColumns.DATA)).length() : r.get(cols[i]);
                }
                c.addRow(v);
            }
            // The notification Uri lets the cursor see later notifyChange calls for the queried
            // Uri.
            c.setNotificationUri(getContext().getContentResolver(), u);
            return c;
        }

        /**
         * Opens the file fresh on every call, since the resolver asks the supplier once per
         * stream; an output stream truncates the file.
         */
        @SuppressWarnings("unchecked")
        static <T> T stream(File f, boolean write) {
            try {
                return (T) (write ? new java.io.FileOutputStream(f) : new java.io.FileInputStream(f));
            } catch (java.io.FileNotFoundException e) {
                return null; // the resolver then asks openFile, which answers the same
            }
        }

        /** The row's file as a descriptor, read or written. */
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Only an item Uri naming exactly one live row is served; a collection Uri or a
            // deleted row gives FileNotFoundException.
            List<ContentValues> found = rows(uri);
            if (found.size() != 1 || !uri.getLastPathSegment().matches("\\d+")) throw new java.io.FileNotFoundException("no media row " + uri);
            File f = new File(found.get(0).getAsString(MediaColumns.DATA));
            return android.os.ParcelFileDescriptor.open(f, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        /** The row of a picture in the gallery: one whose file it is, else a copy in the album of its folder's name. */
        static Uri picture(File f) throws java.io.IOException {
            // A file already under external storage is used where it is. Any other is copied into
            // a folder of its parent's name there, replacing an earlier copy: pics/trip/a.jpg
            // becomes external/trip/a.jpg.
            File external = android.os.Environment.getExternalStorageDirectory();
            File copy = f.getAbsolutePath().startsWith(external.getAbsolutePath() + File.separator) ? f
                    : new File(new File(external, f.getAbsoluteFile().getParentFile().getName()), f.getName());
            if (copy != f) {
                copy.getParentFile().mkdirs();
                Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // An existing row for that path is reused, so putting the same picture in twice keeps
            // one row.
            for (ContentValues r : rows) {
                if (r != null && r.getAsString(MediaColumns.DATA).equals(copy.getAbsolutePath())) {
                    return android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, r.getAsLong(MediaColumns._ID));
                }
            }
            ContentValues v = new ContentValues();
            v.put(MediaColumns.DATA, copy.getAbsolutePath());
            return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }

        /**
         * Registers the provider under the MediaStore authority so that resolver calls on media
         * Uris reach it.
         */
        public static void install() {
            Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        }
    }

    @Test
    public void run() throws Exception {
        // The media store goes in before anything could query or insert pictures.
        Media.install();
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli()); // the device's clock is now, not 1970
        // A frame is drawn when the clock reaches it (see frame()), not at once: Robolectric's frames each move the clock
        // on and run at once, so a view that asks for a frame on every frame (a scroll bar's fade never ends here, as
        // Robolectric's Interpolator never says it is over) held every idle() for ever.
        ShadowChoreographer.setPaused(true);
        // The app's raw sounds (the lock's tap sound) play as 100 ms media; without this MediaPlayer.create answers null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The commands file comes from the commands property; without one, commands are read from
        // standard input until it ends.
        String file = System.getProperty("commands");
        BufferedReader in = new BufferedReader(file != null && !file.isEmpty()
                ? new FileReader(file) : new InputStreamReader(System.in));
        // as on a device, usage access is off until the user grants it (Robolectric allows every op)
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, pkg, AppOpsManager.MODE_DEFAULT);
        // and the device has a front camera (for the app lock's intruder selfies)
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        // Camera 0 is registered as front-facing.
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
        device();
        // as on a device, the manifest's content providers are created when the app starts (Picasso's reads its context there)
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(pkg,
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            // Only a provider's first authority is acquired; acquiring creates the provider, and
            // the client is closed at once.
            app.getContentResolver().acquireContentProviderClient(p.authority.split(";")[0]).close();
        }
        // The launcher start is printed as a step of its own named start, before the first
        // command.
        step("start", this::startLauncher);
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with // are skipped, so command files can carry
            // notes.
            if (line.isEmpty() || line.startsWith("//")) continue;
            String command = line;
            step(line, () -> execute(command));
        }
    }

    /**
     * Like Runnable but allowed to throw, so commands can pass IO and interruption errors up to
     * step().
     */
    private interface Action {
        void run() throws Exception;
    }

    /**
     * Echoes the command, runs it, settles the looper, then prints. An error from the command or
     * from settling becomes an event line instead of ending the run, and the screen is printed
     * either way.
     */
    private void step(String line, Action action) {
        System.out.println("> " + line);
        try {
            action.run();
        } catch (Throwable t) {
            events.add("error: " + describe(t));
        }
        // Settling runs even after a failed command, so whatever the command got as far as
        // starting is still followed.
        try {
            settle();
        } catch (Throwable t) {
            events.add("error: " + describe(t));
        }
        System.out.print(screen());
        System.out.flush();
    }

    /**
     * Splits on whitespace, with w[0] as the command. Commands that take free text (tap words,
     * type text, result file) split the line again into at most three parts so the text keeps its
     * spaces.
     */
    private void execute(String line) throws Exception {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "show":
                break;
            case "tap": {
                View v = find(arg(w, 1));
                // A view with link text gets its link tapped; without links and without words it
                // gets a plain tap.
                if (!tapLink(v, w.length > 2 ? line.split("\\s+", 3)[2] : null)) tap(v);
                break;
            }
            case "touch":
                View tv = find(arg(w, 1));
                // touch is a stroke through a single point: DOWN and UP at the same place, x and y
                // in pixels or percent.
                stroke(tv, new float[] {coord(tv, arg(w, 2), true), coord(tv, arg(w, 3), false)});
                break;
            case "swipe": {
                View sv = find(arg(w, 1));
                // A swipe needs at least two points and whole pairs: 6 words are the command, the
                // id and x1 y1 x2 y2, while 7 would leave an x without its y.
                if (w.length < 6 || w.length % 2 != 0) throw new IllegalArgumentException("swipe <id> x1 y1 x2 y2 ...");
                float[] points = new float[w.length - 2];
                // Points start at index 2, so even indexes are x values and odd ones y values.
                for (int i = 2; i < w.length; i++) points[i - 2] = coord(sv, w[i], i % 2 == 0);
                stroke(sv, points);
                break;
            }
            case "type": {
                View v = find(arg(w, 1));
                if (!(v instanceof TextView)) throw new IllegalArgumentException(arg(w, 1) + " is no text field");
                // Without text the field is emptied; it gets focus first, as a user taps into a
                // field before typing.
                String text = line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : "";
                v.requestFocus();
                ((TextView) v).setText(text);
                // The cursor goes to the end of the new text.
                if (v instanceof EditText) ((EditText) v).setSelection(text.length());
                break;
            }
            case "back":
                back();
                break;
            case "menu":
                menu(arg(w, 1));
                break;
            case "wait":
                waitFor(Long.parseLong(arg(w, 1)));
                break;
            case "grant":
                grant(Arrays.copyOfRange(w, 1, w.length));
                break;
            case "broadcast":
                broadcast(arg(w, 1));
                break;
            case "finger":
                finger(arg(w, 1));
                break;
            case "result":
                result(arg(w, 1), w.length > 2 ? line.split("\\s+", 3)[2] : null);
                break;
            case "open":
                open(arg(w, 1));
                break;
            case "gallery":
                gallery(Arrays.copyOfRange(w, 1, w.length));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]
                        + " (show tap touch swipe type back menu wait grant broadcast result open gallery finger)");
        }
    }

    /**
     * Throws a usage error naming the command when argument i is missing.
     */
    private static String arg(String[] w, int i) {
        if (i >= w.length) throw new IllegalArgumentException(w[0] + ": missing argument");
        return w[i];
    }

    // ---- the app's components -------------------------------------------------------------

    private void startLauncher() {
        // Resolves the manifest's MAIN/LAUNCHER activity in this package, then sets the component
        // and clears the package so that launch() loads that class directly; -1 means no one waits
        // for a result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        ActivityInfo info = found.get(0).activityInfo;
        main.setComponent(new ComponentName(info.packageName, info.name)).setPackage(null);
        launch(main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
    }

    /** Runs the main looper and follows what the app started or finished until nothing moves. */
    private void settle() throws InterruptedException {
        long until = System.nanoTime() + 10_000_000_000L; // a picture on its way is waited for, up to 10 s
        long frames = SystemClock.uptimeMillis() + 1000; // a screen that keeps asking for frames is drawn on for 1 s of the clock
        // Stops after three quiet rounds in a row or at 100 rounds. A round is quiet when nothing
        // was followed, no picture is loading, and no frame was drawn within the first second.
        for (int quiet = 0, i = 0; quiet < 3 && i < 100; i++) {
            // frame() runs every round, so the clock reaches each requested frame; after the first
            // second of clock a frame no longer keeps settling busy.
            boolean animating = frame() && SystemClock.uptimeMillis() < frames;
            shadowOf(Looper.getMainLooper()).idle();
            if (follow()) {
                quiet = 0;
            } else {
                boolean loading = picturesLoading() && System.nanoTime() < until;
                quiet = loading || animating ? 0 : quiet + 1;
                // While pictures load, the round is not counted toward the 100, so only the 10 s
                // wall-clock limit ends that wait.
                if (loading) i--;
                if (!animating) Thread.sleep(15); // lets background threads post their results
            }
        }
    }

    /** Lets the device's clock move on to the frame that the screen asked for, if any, so that it is drawn; true if there was one. */
    private static boolean frame() {
        // The next vsync is in nanoseconds and is rounded up to whole milliseconds before the
        // clock is subtracted. For example, 1_500_200_000 ns gives 1501 ms, so at uptime 1490 the
        // clock moves 11 ms.
        long next = ShadowChoreographer.getNextVsyncTimeNanos();
        long wait = (next + 999_999) / 1_000_000 - SystemClock.uptimeMillis();
        if (next != 0 && wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait));
        // A next time of zero means no frame was asked for.
        return next != 0;
    }

    /**
     * Applies everything the app asked of the system since the last call: services started and
     * stopped, windows to show, activities started and activities finished. It returns true if
     * anything changed, so settle() keeps going.
     */
    private boolean follow() {
        boolean moved = false;
        // The started-service list is copied and then cleared, so each start is handled once.
        List<Intent> started = new ArrayList<>(shadowApp.getAllStartedServices());
        shadowApp.clearStartedServices();
        for (Intent intent : started) {
            startService(intent);
            moved = true;
        }
        // A stop for a service that is not running is ignored.
        for (Intent stopped; (stopped = shadowApp.getNextStoppedService()) != null; ) {
            ServiceController<?> c = stopped.getComponent() == null ? null
                    : services.remove(stopped.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        for (String name : new ArrayList<>(services.keySet())) {
            // Services that stopped themselves are destroyed and dropped.
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) services.remove(name).destroy();
        }
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        for (View w : wm.getViews()) { // the window manager shows each window (Robolectric's leave them "not visible": no TextClock ticks)
            if (w.getVisibility() == View.VISIBLE && w.getWindowVisibility() != View.VISIBLE && w.getViewRootImpl() != null) {
                w.getViewRootImpl().dispatchAppVisibility(true);
                moved = true;
            }
        }
        // Repeats until no start is left, since creating one activity can start another.
        for (List<ShadowActivity.IntentForResult> launched; !(launched = startedActivities()).isEmpty(); ) {
            for (ShadowActivity.IntentForResult r : launched) launch(r.intent, r.requestCode);
            moved = true;
        }
        // Walks from the top down, so removing entry i never shifts the indexes still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            e.stop();
            e.controller.destroy();
            stack.remove(i);
            moved = true;
            // The finished activity's result code and data go to the activity that started it for
            // a result, if that one is still alive.
            if (e.caller != null && !e.caller.isDestroyed()) {
                ShadowActivity finished = shadowOf(e.activity());
                shadowOf(e.caller).receiveResult(e.requestIntent, finished.getResultCode(), finished.getResultIntent());
            }
            // A screen that came over another app hands the front back to that app instead of
            // resuming the app's activity below it.
            if (wasTop && e.over != null && outside == null) events.add((outside = e.over) + " is in front again");
            if (wasTop && !stack.isEmpty() && outside == null) stack.get(stack.size() - 1).resume();
            if (stack.isEmpty()) events.add("the app's last activity finished");
        }
        // The non-short-circuit | makes battery() run even when something already moved.
        return battery() | moved;
    }

    /** Activities started since the last call, oldest first (Robolectric keeps them newest last). */
    private List<ShadowActivity.IntentForResult> startedActivities() {
        // Start records are taken from the for-result list, which holds every start including
        // those with no request code.
        List<ShadowActivity.IntentForResult> launched = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowApp.getNextStartedActivityForResult()) != null; ) {
            launched.add(r);
        }
        while (shadowApp.getNextStartedActivity() != null) { } // the same starts, kept in a second list
        Collections.reverse(launched);
        return launched;
    }

    /**
     * Without a component, the service is resolved through the package manager; an unknown service
     * or class becomes an event, not an error. A running service gets the new intent as another
     * start command.
     */
    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
            if (ri == null) {
                events.add("service not found: " + intent);
                return;
            }
            cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        }
        ServiceController<? extends Service> c = services.get(cn.getClassName());
        if (c == null) {
            try {
                c = Robolectric.buildService(Class.forName(cn.getClassName()).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                events.add("service class missing: " + cn.getClassName());
                return;
            }
            services.put(cn.getClassName(), c);
            events.add("service started: " + cn.getShortClassName());
        }
        // Every start is delivered with flags 0 and start id 1.
        c.withIntent(intent).startCommand(0, 1);
    }

    /**
     * Places a started activity on the driver's stack. Permission requests and starts outside the
     * app become events; clear-top and single-top flags reuse or finish entries, and clear-task
     * finishes them all. The new activity is then set up with the one below paused and, unless it
     * is translucent, every other one stopped.
     */
    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> cls = activityClass(intent);
        // The caller is taken before the new entry is pushed, so it is the activity that asked.
        Activity caller = top();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            events.add("asks for permissions " + Arrays.toString(
                    intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ": answer with grant");
            return;
        }
        if (cls == null) {
            events.add("started outside the app: " + describe(intent));
            // Only a start for a result is remembered, for the result command to answer; a second
            // one replaces the first.
            if (requestCode >= 0) {
                pendingRequest = intent;
                pendingCaller = caller;
            }
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            // Looks for the newest entry of the same class.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() != cls) continue;
                boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                // Single-top without clear-top reuses only the entry on top; when the match is
                // lower down, a new instance is made instead.
                if (!clearTop && i != stack.size() - 1) break;
                // Entries above the match are finished here and removed later by follow().
                for (int j = stack.size() - 1; j > i; j--) stack.get(j).activity().finish();
                // With single-top the kept entry gets the intent through onNewIntent; clear-top
                // alone finishes that entry too and makes a new one.
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || !clearTop) {
                    stack.get(i).controller.newIntent(intent);
                    return;
                }
                stack.get(i).activity().finish();
                break;
            }
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) e.activity().finish();
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The entry below is paused before the new activity is created.
        if (below != null) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        Entry entry = new Entry(c, requestCode >= 0 ? caller : null, intent);
        stack.add(entry);
        if (outside != null) events.add("the app comes to the front over " + outside);
        // The new entry remembers the other app only when it opens in a task of its own, so that
        // finishing it returns the front to that app.
        if (outside != null && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && ownTask(cls)) entry.over = outside;
        outside = null;
        try {
            c.setup();
        } catch (RuntimeException ex) {
            stack.remove(entry);
            if (below != null && outside == null) below.resume();
            throw ex;
        }
        // Below a translucent activity the others stay only paused, since they remain visible.
        if (!translucent(c.get())) {
            for (Entry e : stack) if (e != entry) e.stop(); // covered: stopped as on a device
        }
    }

    /**
     * Returns null for anything that is not an activity class of this app; launch() treats that as
     * a start outside the app.
     */
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !pkg.equals(ri.activityInfo.packageName)) return null;
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            return Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /** An activity of another task affinity than the app's: started as a new task, it has a task of its own. */
    private boolean ownTask(Class<? extends Activity> cls) {
        try {
            return !pkg.equals(app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).taskAffinity);
        } catch (PackageManager.NameNotFoundException e) {
            // An activity without activity info counts as belonging to the app's own task.
            return false;
        }
    }

    /**
     * Reads windowIsTranslucent from the activity's theme, false when it is unset; the array is
     * recycled in every case.
     */
    private static boolean translucent(Activity a) {
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return t.getBoolean(0, false);
        } finally {
            t.recycle();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    // ---- commands -------------------------------------------------------------------------

    private void tap(View v) {
        // A disabled view refuses the tap.
        if (!v.isEnabled()) throw new IllegalStateException("view is disabled");
        // A child of an AdapterView is clicked through the list, so the list's item listener gets
        // its position and id.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else if (!v.performClick() && !(v instanceof Checkable)) {
            events.add("nothing handled the tap");
        }
    }

    /**
     * A text with links (ClickableSpan): the finger lands on the link's words (those named, else the
     * first link), which host graphics cannot place for a touch; the view's own click follows as on a device.
     */
    private static boolean tapLink(View v, String words) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (!(text instanceof Spanned)) {
            if (words != null) throw new IllegalArgumentException("tap <id> <words>: the view holds no text with links");
            // With no link text and no words given, false tells execute() to tap the view plainly.
            return false;
        }
        Spanned s = (Spanned) text;
        for (ClickableSpan link : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // When words are given, only a link whose text contains them is taken; otherwise the
            // first link is.
            if (words != null && !s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString().contains(words)) continue;
            link.onClick(v);
            if (v.hasOnClickListeners()) v.performClick();
            return true;
        }
        if (words != null) throw new IllegalArgumentException("no link \"" + words + "\" in the text");
        return false;
    }

    /** Pixels of the view, or a percentage of its width/height ("50%"). */
    private static float coord(View v, String s, boolean x) {
        // "50%" on a 300-pixel-wide view gives x 150, while "120" gives 120 pixels whatever the
        // size.
        if (s.endsWith("%")) {
            return Float.parseFloat(s.substring(0, s.length() - 1)) / 100f * (x ? v.getWidth() : v.getHeight());
        }
        return Float.parseFloat(s);
    }

    /** One finger stroke through the points (view coordinates): down, moves in small steps, up. */
    private static void stroke(View v, float[] p) {
        // Each leg between two points is split into 8 moves, 10 ms apart in event time; a single
        // point gives only DOWN and UP. Points (0,0) and (80,0) give moves at x 10, 20, … 80.
        long downTime = SystemClock.uptimeMillis();
        long t = downTime;
        v.dispatchTouchEvent(event(downTime, t, MotionEvent.ACTION_DOWN, p[0], p[1]));
        for (int i = 2; i + 1 < p.length; i += 2) {
            for (int s = 1; s <= 8; s++) {
                float x = p[i - 2] + (p[i] - p[i - 2]) * s / 8f;
                float y = p[i - 1] + (p[i + 1] - p[i - 1]) * s / 8f;
                v.dispatchTouchEvent(event(downTime, t += 10, MotionEvent.ACTION_MOVE, x, y));
            }
        }
        v.dispatchTouchEvent(event(downTime, t + 10, MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1]));
    }

    private static MotionEvent event(long downTime, long time, int action, float x, float y) {
        return MotionEvent.obtain(downTime, time, action, x, y, 0);
    }

    /**
     * Back goes to the topmost dialog of the front activity first, else to that activity; with
     * another app in front, or no activity, it is an error.
     */
    private void back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (top() != null && outside == null) {
            top().onBackPressed();
        } else {
            throw new IllegalStateException("no activity of the app in front");
        }
    }

    /**
     * A toolbar menu holding the id comes first. Otherwise the options menu is built fresh, and
     * the item must exist and be visible and enabled.
     */
    private void menu(String name) {
        Activity a = top();
        if (a == null) throw new IllegalStateException("no activity");
        int id = resolveId(name);
        for (View root : roots()) {
            for (View v : all(root, new ArrayList<>())) {
                Menu m = v instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) v).getMenu()
                        : v instanceof android.widget.Toolbar ? ((android.widget.Toolbar) v).getMenu() : null;
                if (m != null && m.findItem(id) != null) {
                    m.performIdentifierAction(id, 0);
                    return;
                }
            }
        }
        Menu m = optionsMenu(a);
        MenuItem item = m.findItem(id);
        if (item == null || !item.isVisible() || !item.isEnabled()) throw new IllegalArgumentException("no enabled menu item " + name);
        // A menu item that onMenuItemSelected does not handle is logged, not thrown.
        if (!a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)) events.add("nothing handled the menu item");
    }

    /**
     * Builds a new MenuBuilder and lets the activity create and prepare it as its options panel,
     * so each call shows the activity's current state; no menu view is shown.
     */
    private static Menu optionsMenu(Activity a) {
        Menu m = new androidx.appcompat.view.menu.MenuBuilder(a);
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
        a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
        return m;
    }

    /**
     * Moves the clock in steps of at most 100 ms and follows the app after each, so a timer that
     * starts an activity is handled at its time: 250 runs as 100, 100 and 50.
     */
    private void waitFor(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            follow();
        }
    }

    private void grant(String[] permissions) {
        for (String p : permissions) {
            // Short names get the android.permission. prefix, so CAMERA becomes
            // android.permission.CAMERA.
            if (!p.contains(".")) p = "android.permission." + p;
            shadowApp.grantPermissions(p);
            // Drawing over other apps and usage access are not plain grants here, so their own
            // switches are set as well.
            if (p.equals("android.permission.SYSTEM_ALERT_WINDOW")) ShadowSettings.setCanDrawOverlays(true);
            if (p.equals("android.permission.PACKAGE_USAGE_STATS")) {
                shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        app.getApplicationInfo().uid, pkg, AppOpsManager.MODE_ALLOWED);
            }
        }
        // An open request of the front activity is answered with the current state of each
        // permission asked.
        Activity a = top();
        ShadowActivity.PermissionsRequest asked = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (asked == null) return;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
        }
        // The request record is cleared so that a later grant cannot answer it a second time.
        ReflectionHelpers.setField(shadowOf(a), "lastRequestedPermission", null);
        events.add("answered the permission request " + Arrays.toString(asked.requestedPermissions));
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * Short names map to the system actions; any other text is sent as the action itself.
     */
    private void broadcast(String action) {
        switch (action) {
            case "screen_off": action = Intent.ACTION_SCREEN_OFF; break;
            case "screen_on": action = Intent.ACTION_SCREEN_ON; break;
            case "boot": action = Intent.ACTION_BOOT_COMPLETED; break;
            case "user_present": action = Intent.ACTION_USER_PRESENT; break;
            default:
        }
        // Screen on and off also set the power manager's interactive state, so code that asks it
        // agrees with the broadcast.
        if (action.equals(Intent.ACTION_SCREEN_OFF) || action.equals(Intent.ACTION_SCREEN_ON)) {
            shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(action.equals(Intent.ACTION_SCREEN_ON));
        }
        app.sendBroadcast(new Intent(action));
    }

    /**
     * Answers the request that launch() kept for a start outside the app. ok with a file copies it
     * to the request's EXTRA_OUTPUT, a file Uri by path and any other through the resolver, and
     * returns the file's Uri, or for ACTION_PICK the picture's gallery row. cancel returns
     * RESULT_CANCELED with no data.
     */
    private void result(String answer, String path) throws Exception {
        if (pendingRequest == null) throw new IllegalStateException("no activity waits for a result");
        Intent data = null;
        int code = Activity.RESULT_CANCELED;
        if (answer.equals("ok")) {
            code = Activity.RESULT_OK;
            data = new Intent();
            if (path != null) {
                File f = new File(path).getAbsoluteFile();
                if (!f.isFile()) throw new IllegalArgumentException("no file " + f);
                Uri output = pendingRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null && "file".equals(output.getScheme())) {
                    Files.copy(f.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else if (output != null) {
                    try (OutputStream o = app.getContentResolver().openOutputStream(output)) {
                        Files.copy(f.toPath(), o);
                    }
                }
                data.setData(Uri.fromFile(f));
                // the gallery answers with the picture's row (a picture not in it yet is put there first)
                if (Intent.ACTION_PICK.equals(pendingRequest.getAction())) data.setData(Media.picture(f));
            }
        } else if (!answer.equals("cancel")) {
            throw new IllegalArgumentException("result ok|cancel [file]");
        }
        // The pending request is cleared before delivery, so if the result handler starts another
        // request for a result, that one can be answered next.
        Intent request = pendingRequest;
        Activity caller = pendingCaller;
        pendingRequest = null;
        pendingCaller = null;
        shadowOf(caller).receiveResult(request, code, data);
    }

    /** Pictures (files, or the pictures of a folder) put into the device's gallery; a file's folder names its album. */
    private void gallery(String[] paths) throws java.io.IOException {
        // A folder gives its picture files by extension, in name order, and a file is taken as it
        // is; each becomes a row through Media.picture, and its stored path and Uri are printed.
        if (paths.length == 0) throw new IllegalArgumentException("gallery <file|folder>...");
        for (String path : paths) {
            File f = new File(path).getAbsoluteFile();
            File[] files = f.isDirectory() ? f.listFiles((d, n) -> n.matches("(?i).*\\.(png|jpe?g|bmp|webp|gif)")) : new File[] {f};
            // listFiles gives null for an unreadable folder and an empty array when nothing
            // matches; both, and a path that is no file, are errors.
            if (files == null || files.length == 0 || !files[0].isFile()) throw new IllegalArgumentException("no picture " + f);
            Arrays.sort(files);
            for (File p : files) {
                Uri row = Media.picture(p);
                events.add("in the gallery: " + Media.rows(row).get(0).getAsString(MediaColumns.DATA) + " (" + row + ")");
            }
        }
    }

    /**
     * Brings another package, or the app itself, to the front as the launcher would. Usage events
     * and stats record the switch for code that reads them, and the driver's stack is stopped or
     * resumed to match.
     */
    private void open(String other) throws InterruptedException {
        if (!other.equals(pkg)) install(other);
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        // The background event, 2 ms back, is for whatever was in front, the earlier other app or
        // this app; the foreground event, 1 ms back, is for the new one.
        usage.addEvent(outside != null ? outside : pkg, now - 2, UsageEvents.Event.MOVE_TO_BACKGROUND);
        usage.addEvent(other, now - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        UsageStats stats = new UsageStats();
        stats.mPackageName = other;
        stats.mBeginTimeStamp = now - 60_000;
        stats.mEndTimeStamp = now;
        stats.mLastTimeUsed = now - 1;
        // The same stats go in for interval types 0 to 4, so a query with any of them finds them.
        for (int interval = 0; interval <= 4; interval++) usage.addUsageStats(interval, stats);
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (other.equals(pkg)) {
            if (top != null) top.over = null; // the app's own task comes in front of a screen's task of its own
            if (top == null) {
                startLauncher();
            } else if (outside != null) {
                top.resume();
            }
            outside = null;
            return;
        }
        // Leaving the app stops its top activity; a switch between two other apps leaves the stack
        // alone.
        if (outside == null && top != null) top.stop();
        outside = other;
    }

    /** An app opened for the first time is installed first, with a launcher activity, as a store would. */
    private void install(String other) throws InterruptedException {
        // A package that is already installed is left as it is.
        PackageManager pm = app.getPackageManager();
        try {
            pm.getPackageInfo(other, 0);
            return;
        } catch (PackageManager.NameNotFoundException missing) {
            // installed below
        }
        // The launcher activity is named after the package with .MainActivity, and it is labelled
        // with the package name.
        ComponentName main = new ComponentName(other, other + ".MainActivity");
        PackageInfo info = new PackageInfo();
        info.packageName = other;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = other;
        info.applicationInfo.nonLocalizedLabel = other;
        shadowOf(pm).installPackage(info);
        shadowOf(pm).addActivityIfNotPresent(main).nonLocalizedLabel = other;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
        events.add("installed: " + other);
        // ACTION_PACKAGE_ADDED is broadcast and the looper settled, so the app's receivers hear of
        // the new package before the open goes on.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + other)));
        settle();
    }

    // ---- the device: battery, fingerprint sensor, front camera, picture loads ----------------

    /** What a device has from the start: a battery (76 %, charging over USB, see battery()) and a fingerprint sensor with one finger enrolled. */
    private void device() {
        // battery() runs after each activity's onCreate, so receivers registered there hear the
        // battery before the first print.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPostCreated(Activity a, android.os.Bundle saved) { battery(); } // its onCreate's receivers
            @Override public void onActivityCreated(Activity a, android.os.Bundle saved) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle out) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        shadowOf(app.getSystemService(BatteryManager.class)).setIsCharging(true);
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint, so code that asks for enrolled fingers finds one.
        sensor.setDefaultFingerprints(1);
    }

    /**
     * The battery's sticky broadcast: each receiver newly registered for it hears the battery's
     * state on the main thread after the registering call has returned, as on a device (a sticky
     * broadcast of Robolectric's reaches the receiver inside registerReceiver, before the code after
     * that call has run).
     */
    private boolean battery() {
        // now collects the battery receivers registered at this call. Only those not in
        // batteryHeard from the previous call get a posted broadcast, and batteryHeard becomes
        // now. A receiver that is unregistered and later registered again therefore hears the
        // battery again.
        List<android.content.BroadcastReceiver> now = new ArrayList<>();
        boolean moved = false;
        for (ShadowApplication.Wrapper w : shadowApp.getRegisteredReceivers()) {
            if (!w.intentFilter.matchAction(Intent.ACTION_BATTERY_CHANGED)) continue;
            now.add(w.broadcastReceiver);
            if (batteryHeard.contains(w.broadcastReceiver)) continue;
            moved = true;
            new android.os.Handler(Looper.getMainLooper()).post(() -> {
                if (shadowApp.getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver == w.broadcastReceiver)) return; // unregistered meanwhile
                // Level 76 of scale 100 reads as 76 %, charging over USB, the same values device()
                // gave the battery manager.
                w.broadcastReceiver.onReceive(w.context, new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_LEVEL, 76)
                        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
            });
        }
        batteryHeard = now;
        return moved;
    }

    /** finger ok|bad: the enrolled finger, or an unknown one, on the sensor while the app listens for it. */
    private void finger(String which) {
        // An IllegalStateException from the sensor is reported as nothing listening, so the print
        // names the cause in the app's terms.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        try {
            if (which.equals("ok")) sensor.authenticationSucceeds();
            else if (which.equals("bad")) sensor.authenticationFails();
            else throw new IllegalArgumentException("finger ok|bad");
        } catch (IllegalStateException idle) {
            throw new IllegalStateException("nothing listens to the fingerprint sensor");
        }
    }

    /**
     * True while Picasso loads a picture (decoding on its threads, or the result waiting for its
     * next batch). Picasso hands results to the main thread in batches 200 ms apart, on the clock
     * that runs only on wait: a batch due is sent at once, as if that time had passed.
     */
    private static boolean picturesLoading() {
        // Reads Picasso's dispatcher by reflection; when no singleton was built yet, nothing is
        // loading.
        Object picasso = ReflectionHelpers.getStaticField(com.squareup.picasso.Picasso.class, "singleton");
        if (picasso == null) return false;
        Object dispatcher = ReflectionHelpers.getField(picasso, "dispatcher");
        android.os.Handler h = ReflectionHelpers.getField(dispatcher, "handler");
        // A batch waiting on its delay is sent again at once, so it is delivered during this
        // settle.
        if (h.hasMessages(7)) { // Dispatcher.HUNTER_DELAY_NEXT_BATCH
            h.removeMessages(7);
            h.sendEmptyMessage(7);
        }
        // Loading means a hunter is still in the dispatcher's map, or results in the batch are not
        // delivered yet.
        return !((Map<?, ?>) ReflectionHelpers.getField(dispatcher, "hunterMap")).isEmpty()
                || !((List<?>) ReflectionHelpers.getField(dispatcher, "batch")).isEmpty();
    }

    /** The front camera hands over a picture, a small plain JPEG (Robolectric's hands over 0 bytes). */
    @Implements(android.hardware.Camera.class)
    public static class FrontCamera extends org.robolectric.shadows.ShadowCamera {
        /**
         * The JPEG is built once and kept; each call returns a copy, so a receiver that changes
         * the array cannot alter later pictures.
         */
        static byte[] picture;

        @Implementation
        @Override
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                android.hardware.Camera.PictureCallback jpeg) {
            // Only the JPEG callback's data is replaced; the shutter and raw callbacks pass
            // through unchanged.
            super.takePicture(shutter, raw, jpeg == null ? null : (data, camera) -> jpeg.onPictureTaken(picture(), camera));
        }

        static synchronized byte[] picture() {
            if (picture == null) {
                // A 240 by 320 image of one colour, drawn and encoded with the host JVM's java.awt
                // and ImageIO.
                java.awt.image.BufferedImage face = new java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = face.createGraphics();
                g.setColor(new java.awt.Color(0x8899aa));
                g.fillRect(0, 0, 240, 320);
                g.dispose();
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try {
                    javax.imageio.ImageIO.write(face, "jpg", bytes);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                picture = bytes.toByteArray();
            }
            return picture.clone();
        }
    }

    // ---- finding views --------------------------------------------------------------------

    private int resolveId(String name) {
        // A name with a colon is looked up as given, any other in the app's package and then in
        // android's, so "list" can resolve to android's own id when the app has none.
        int id = name.contains(":") ? app.getResources().getIdentifier(name, "id", null)
                : app.getResources().getIdentifier(name, "id", pkg);
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no view id named " + name);
        return id;
    }

    private View find(String ref) {
        // #3 is the third clickable view of the last print.
        if (ref.startsWith("#")) {
            int n = Integer.parseInt(ref.substring(1));
            if (n < 1 || n > numbered.size()) throw new IllegalArgumentException("no clickable " + ref);
            return numbered.get(n - 1);
        }
        int id = resolveId(ref);
        // Roots are searched from the top window down, so a view in a dialog or overlay wins over
        // one with the same id behind it.
        for (View root : roots()) {
            for (View v : all(root, new ArrayList<>())) {
                if (v.getId() == id) return v;
            }
        }
        throw new IllegalArgumentException("no visible view " + ref + (outside != null ? " (another app is in front)"
                : !dialogs().isEmpty() ? " in the dialog (it takes the touches)" : ""));
    }

    /** Visible views of the tree, depth first. */
    private static List<View> all(View v, List<View> into) {
        // An invisible or gone view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return into;
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    /** Windows from the top down: overlays and popups, dialogs, then the foreground activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<View> windows = windows();
        // Extra windows come first, in reverse of the window manager's order, so the one added
        // last is searched first.
        for (int i = windows.size() - 1; i >= 0; i--) roots.add(windows.get(i));
        // With another app in front, only those windows can be touched.
        if (top() == null || outside != null) return roots;
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) roots.add(content(dialogs.get(i).getWindow()));
        if (dialogs.isEmpty()) roots.add(content(top().getWindow())); // a dialog takes the touches
        return roots;
    }

    /**
     * Prefers the content view so that decor and title bars are left out, and falls back to the
     * decor view.
     */
    private static View content(Window w) {
        View c = w.getDecorView().findViewById(android.R.id.content);
        return c != null ? c : w.getDecorView();
    }

    /** Showing dialogs of the foreground activity (or of no activity). */
    private List<Dialog> dialogs() {
        // Each dialog's context is unwrapped down to its Activity. A dialog counts when it belongs
        // to the front activity or to no activity, and not when it belongs to an activity behind.
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && d.getWindow() != null && (!(c instanceof Activity) || c == top())) showing.add(d);
        }
        return showing;
    }

    /** Views added through WindowManager other than activity and dialog windows. */
    private List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        List<View> found = new ArrayList<>();
        for (View v : wm.getViews()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int type = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
            // Window types above LAST_APPLICATION_WINDOW are sub-windows and system windows such
            // as popups and overlays; activity and dialog windows, and views not attached, are
            // left out.
            if (type > WindowManager.LayoutParams.LAST_APPLICATION_WINDOW && v.isAttachedToWindow()) found.add(v);
        }
        return found;
    }

    // ---- the print ------------------------------------------------------------------------

    private String screen() {
        // Rebuilds the print and the #numbers from scratch. The order is the header with the front
        // activity or other app, the stack when deeper than one, services, events (then cleared),
        // new toasts, extra windows, dialogs, the menu, and the activity's views.
        out = new StringBuilder();
        numbered.clear();
        if (outside != null) {
            out.append("front: ").append(outside).append(" (another app)");
        } else {
            out.append("activity: ").append(top() == null ? "(none)" : top().getClass().getSimpleName());
            if (top() != null && actionBarShowing(top())) out.append(" \"").append(top().getTitle()).append('"');
        }
        if (stack.size() > 1) {
            out.append("   stack:");
            for (Entry e : stack) out.append(' ').append(e.activity().getClass().getSimpleName());
        }
        out.append('\n');
        if (!services.isEmpty()) out.append("services: ").append(String.join(" ", simpleNames(services.keySet()))).append('\n');
        for (String e : events) out.append(e).append('\n');
        events.clear();
        List<Toast> toasts = shadowApp.getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            // A toast's text is read from its shadow by reflection; a toast with a custom view has
            // none, so its view tree is printed instead.
            Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            out.append("toast: \"").append(text != null ? clip(text.toString()) : "").append("\"\n");
            if (text == null && t.getView() != null) tree(t.getView(), "  ");
        }
        for (View w : windows()) {
            out.append("window: type ").append(((WindowManager.LayoutParams) w.getLayoutParams()).type).append('\n');
            tree(w, "  ");
        }
        // Dialogs are printed only while the app is in front.
        for (Dialog d : outside == null ? dialogs() : Collections.<Dialog>emptyList()) {
            out.append("dialog: ").append(d.getClass().getSimpleName()).append('\n');
            children(content(d.getWindow()));
        }
        if (top() != null && outside == null) {
            Activity a = top();
            try {
                Menu m = optionsMenu(a);
                if (m.size() > 0) {
                    out.append("menu:");
                    for (int i = 0; i < m.size(); i++) {
                        if (m.getItem(i).isVisible()) {
                            out.append(' ').append(idName(m.getItem(i).getItemId())).append(" \"").append(m.getItem(i).getTitle()).append('"');
                        }
                    }
                    out.append('\n');
                }
            } catch (Throwable ignored) {
                // a menu that cannot be built is left out of the print
            }
            // Views behind a dialog are printed without #numbers, since the dialog takes the
            // touches.
            boolean behind = !dialogs().isEmpty();
            out.append(behind ? "screen (behind the dialog, not touchable):\n" : "screen:\n");
            touchable = !behind;
            children(content(a.getWindow()));
            touchable = true;
        }
        return out.append('\n').toString();
    }

    /**
     * AppCompat activities are asked for the support action bar, any other for the platform one;
     * the title is printed only when a bar shows.
     */
    private static boolean actionBarShowing(Activity a) {
        if (a instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar();
            return bar != null && bar.isShowing();
        }
        return a.getActionBar() != null && a.getActionBar().isShowing();
    }

    /**
     * Prints each child of the content root at the first indent; the root itself is not printed.
     */
    private void children(View root) {
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), "  ");
    }

    /**
     * Prints one line per visible view with its class, id, text (always quoted for an EditText),
     * hint when empty, link words, check state and URL. Then come picture size or colours, a
     * disabled mark, a #number when clickable and touchable, and the size for classes outside
     * android, androidx, com.google and com.android. Children follow two spaces deeper.
     */
    private void tree(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(className(v));
        String id = idName(v.getId());
        if (id != null) out.append(" @").append(id);
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0 || v instanceof EditText) out.append(" \"").append(clip(text.toString())).append('"');
            CharSequence hint = ((TextView) v).getHint();
            if (v instanceof EditText && text.length() == 0 && hint != null) out.append(" hint=\"").append(clip(hint.toString())).append('"');
            if (text instanceof Spanned) { // the words of each link, which `tap <id> [words]` taps
                Spanned s = (Spanned) text;
                for (ClickableSpan l : s.getSpans(0, s.length(), ClickableSpan.class)) {
                    out.append(" link=\"").append(s.subSequence(s.getSpanStart(l), s.getSpanEnd(l))).append('"');
                }
            }
        }
        if (v instanceof Checkable) out.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof WebView) out.append(" url=").append(((WebView) v).getUrl());
        Object image = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
        if (image instanceof BitmapDrawable) { // a picture, not an icon's shape
            android.graphics.Bitmap b = ((BitmapDrawable) image).getBitmap();
            if (b != null) out.append(" picture ").append(b.getWidth()).append('x').append(b.getHeight());
        }
        if (image instanceof ColorDrawable) out.append(String.format(" colour #%08X", ((ColorDrawable) image).getColor())); // a colour theme
        if (image instanceof GradientDrawable) { // a gradient theme
            GradientDrawable g = (GradientDrawable) image;
            out.append(" gradient ").append(g.getOrientation());
            for (int c : g.getColors() != null ? g.getColors() : new int[0]) out.append(String.format(" #%08X", c));
        }
        if (!v.isEnabled()) out.append(" (disabled)");
        // A view counts as clickable when it is clickable, has a click listener or is an item of
        // an AdapterView; its number is its 1-based place in numbered.
        if (touchable && (v.isClickable() || v.hasOnClickListeners() || v.getParent() instanceof AdapterView)) {
            numbered.add(v);
            out.append(" #").append(numbered.size());
        }
        String cls = v.getClass().getName();
        if (!cls.startsWith("android.") && !cls.startsWith("androidx.") && !cls.startsWith("com.google.") && !cls.startsWith("com.android.")) {
            out.append(" {").append(v.getWidth()).append('x').append(v.getHeight()).append('}');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private String idName(int id) {
        // Ids whose top byte is 0 are not resource ids, so they print no name; android's own ids
        // get an android: prefix.
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            String p = app.getResources().getResourcePackageName(id);
            String name = app.getResources().getResourceEntryName(id);
            return p.equals("android") ? "android:" + name : name;
        } catch (Exception e) {
            return null;
        }
    }

    private static String className(View v) {
        String n = v.getClass().getName();
        return n.substring(n.lastIndexOf('.') + 1);
    }

    /**
     * Each name is cut to the part after its last dot.
     */
    private static List<String> simpleNames(Iterable<String> names) {
        List<String> s = new ArrayList<>();
        for (String n : names) s.add(n.substring(n.lastIndexOf('.') + 1));
        return s;
    }

    /**
     * Newlines show as \n, and text over 100 characters keeps 97 of them plus "...", so every
     * printed value stays on one line of at most 100.
     */
    private static String clip(String s) {
        s = s.replace("\n", "\\n");
        return s.length() > 100 ? s.substring(0, 97) + "..." : s;
    }

    /**
     * Gives action, data, type and component; a chooser's wrapped intent is described in brackets
     * the same way.
     */
    private static String describe(Intent i) {
        StringBuilder s = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) s.append(' ').append(i.getData());
        if (i.getType() != null) s.append(" type=").append(i.getType());
        if (i.getComponent() != null) s.append(' ').append(i.getComponent().getClassName());
        Intent inner = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        if (inner != null) s.append(" [").append(describe(inner)).append(']');
        return s.toString();
    }

    /**
     * Names the exception and its deepest cause, then up to four frames from the app's own
     * packages in the cause, skipping the driver's frames. When none of those show, it gives the
     * cause's first frame, unless that frame is the driver's.
     */
    private String describe(Throwable t) {
        StringBuilder s = new StringBuilder(t.toString());
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        if (root != t) s.append(" / cause: ").append(root);
        int shown = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            boolean ours = e.getClassName().startsWith("garbedor.") || e.getClassName().startsWith("unnamed.");
            if (ours && !e.getClassName().startsWith(StartDriver.class.getName()) && shown++ < 4) s.append("\n    at ").append(e);
        }
        if (shown == 0 && root.getStackTrace().length > 0
                && !root.getStackTrace()[0].getClassName().startsWith(StartDriver.class.getName())) s.append("\n    at ").append(root.getStackTrace()[0]);
        return s.toString();
    }
}
