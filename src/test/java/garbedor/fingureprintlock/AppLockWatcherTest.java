/*
 * Runs PrivacyService under Robolectric and plays a user switching apps by adding foreground usage
 * events and advancing the main looper past the service's poll period. setUp stores pattern 0125,
 * recovery number 1234 and one locked package in the shared LockPreferences.instance, then starts
 * the service. The tests then act on the service's lock layer directly: drawing a pattern, typing
 * a PIN, entering the recovery number or passing a fingerprint. They check when the layer shows,
 * when it closes and when it locks again under each relock mode.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import garbedor.fingureprintlock.patternlock.LockPatternView;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.service.PrivacyService;
import garbedor.touch.lock.screen.password.security.R;
import unnamed.Intruder;
import unnamed.IntruderStore;
import unnamed.LockPreferences;
import unnamed.PatternEncoder;
import unnamed.ViewIds;

/** The watcher service locks the chosen apps with the lock layer. */
@RunWith(RobolectricTestRunner.class)
public class AppLockWatcherTest {
    private static final String LOCKED = "com.example.locked";
    private final Application app = RuntimeEnvironment.getApplication();
    private PrivacyService service;

    @Before
    public void setUp() {
        LockPreferences.instance.init(app);
        // Lock type 0 together with the encoded pattern 0125 below makes the pattern the unlock
        // method; only LOCKED is in the locked set.
        LockPreferences.instance.prefs.edit().putInt("lock_type", 0).commit();
        // The pattern and recovery number are strings, so they are written raw through the
        // editor's values map.
        put("pattern_applock", PatternEncoder.encode("0125"));
        put("recovery_pin", "1234");
        LockPreferences.instance.saveLockedApps(app, new HashSet<>(Arrays.asList(LOCKED)));
        // The service is created and started before each test so that its poll and receivers are
        // live.
        service = Robolectric.buildService(PrivacyService.class).create().startCommand(0, 1).get();
    }

    private void put(String key, String value) {
        MultiProcessPreferences.Editor editor = LockPreferences.instance.prefs.edit();
        editor.values.put(key, value);
        editor.commit();
    }

    private void idle(long ms) {
        // Advancing the paused main looper runs the service's posted polls and delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void open(String pkg) {
        // The service's poll reads this foreground event at the current time; idling one poll
        // period plus 10 ms lets the poll run at least once.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(pkg, System.currentTimeMillis(),
                UsageEvents.Event.MOVE_TO_FOREGROUND);
        idle(PrivacyService.POLL_MS + 10);
    }

    private View layer() {
        return service.lockLayout.root;
    }

    private CharSequence message() {
        return ((TextView) layer().findViewById(ViewIds.tv_unlock_message)).getText();
    }

    private void draw(int... cells) {
        PatternDraw.draw((LockPatternView) layer().findViewById(ViewIds.patternview_unlock), cells);
    }

    private void type(String digits) throws Exception {
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < 10; i++) {
                // Keys are matched by their label, not by their index.
                TextView key = layer().findViewById(ViewIds.class.getField("passcode_btn" + i).getInt(null));
                if (key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void lockedAppIsCoveredUntilThePatternIsRight() throws Exception {
        // A started service shows a foreground notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        File picture = new File(app.getFilesDir(), "theme.png"); // a picture theme
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A picture theme for slot 0 checks that the lock layer loads the wallpaper.
        LockPreferences.instance.setWallpaperFile(0, picture);
        open("com.example.other");
        // An app outside the locked set leaves the layer hidden.
        assertFalse(service.lockLayout.isShowing());
        open(LOCKED);
        assertNotNull(((ImageView) layer().findViewById(ViewIds.image_wallpaper)).getDrawable());
        // The locked package is not installed, so the name shown is the package string.
        assertEquals(LOCKED, ((TextView) layer().findViewById(ViewIds.tv_appname)).getText().toString());
        assertEquals(View.VISIBLE, layer().findViewById(ViewIds.patternview_unlock).getVisibility());
        assertEquals(app.getString(R.string.pattern_draw_unlock), message().toString());
        // Three cells are not the stored pattern 0125, so the message switches to retry.
        draw(0, 1, 2);
        assertEquals(app.getString(R.string.pattern_retry), message().toString());
        // This app's own fingerprint screen coming to the foreground must not close the layer; the
        // correct pattern drawn next is what unlocks.
        service.onForeground(app.getPackageName(), FingerPrintActivity.class.getName(), 0);
        draw(0, 1, 2, 5);
        assertFalse(service.lockLayout.isShowing());
    }

    @Test
    public void pinVerifiesAndForgotOpensTheReset() throws Exception {
        put("passcode_applock", PatternEncoder.encode("1357"));
        // With length 4, the keypad checks after the fourth digit, with no done key.
        LockPreferences.instance.prefs.edit().putInt("passcode_length", 4).commit();
        // Lock type 1 swaps the pattern for the PIN keypad.
        LockPreferences.instance.setLockType(1);
        open(LOCKED);
        assertEquals(View.VISIBLE, layer().findViewById(ViewIds.passcode_lock).getVisibility());
        assertEquals(app.getString(R.string.password_title_verify), message().toString());
        type("2468");
        assertEquals(app.getString(R.string.password_wrong), message().toString());
        type("1357");
        assertFalse(service.lockLayout.isShowing());

        // Leaving and returning locks again under the default relock rule.
        open("com.example.other");
        open(LOCKED);
        layer().findViewById(ViewIds.pin_bt_forgot).performClick();
        assertEquals(View.VISIBLE, layer().findViewById(ViewIds.secret_pin_lay).getVisibility());
        EditText number = layer().findViewById(ViewIds.et_secret_num_an_my);
        // A number other than the stored recovery number 1234 is refused with an error on the
        // field.
        number.setText("9999");
        layer().findViewById(ViewIds.tv_ok).performClick();
        assertNotNull(number.getError());
        number.setText("1234");
        layer().findViewById(ViewIds.tv_ok).performClick();
        assertFalse(service.lockLayout.isShowing());
        Intent reset = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetActivity.class.getName(), reset.getComponent().getClassName());
        // The right number closes the layer and opens the reset screen in mode 1, PIN setup.
        assertEquals(1, reset.getIntExtra("reset_mode", -1));
    }

    private void unlockThenReturn() {
        // Unlocks LOCKED with the right pattern, then leaves and returns, so the layer state shows
        // whether the relock rule fired.
        open(LOCKED);
        draw(0, 1, 2, 5);
        open("com.example.other");
        open(LOCKED);
    }

    @Test
    public void relockFollowsTheSetting() {
        unlockThenReturn();
        assertTrue("default: every time", service.lockLayout.isShowing());
        // Relock type 1 locks again only after the screen goes off; idling 10 ms lets the change
        // reach the service.
        LockPreferences.instance.setRelockSettings(app, 1, -1L);
        idle(10);
        // The layer is still up from the return above, so it is unlocked first.
        draw(0, 1, 2, 5);
        open("com.example.other");
        open(LOCKED);
        assertFalse("after screen off: not yet", service.lockLayout.isShowing());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        // Screen off and then screen on are both sent before the next return locks.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        open(LOCKED);
        assertTrue("after screen off: locked again", service.lockLayout.isShowing());
        // Type 2 locks again 30000 ms after unlocking.
        LockPreferences.instance.setRelockSettings(app, 2, 30000L);
        idle(10);
        draw(0, 1, 2, 5);
        open("com.example.other");
        open(LOCKED);
        assertFalse("delay: not yet", service.lockLayout.isShowing());
        // This app's package serves as the other app, which also shows its own screens are never
        // covered.
        open(app.getPackageName());
        // Waiting the full 30000 ms makes the next return lock.
        idle(30000);
        open(LOCKED);
        assertTrue("delay: passed", service.lockLayout.isShowing());
        open(app.getPackageName());
        assertFalse("this app's own screens pass", service.lockLayout.isShowing());
    }

    @Test
    public void relockDecisions() {
        service.relockType = 2;
        service.relockTime = 60000;
        // A package never unlocked needs the lock even in delay mode.
        assertTrue(service.needsLock(LOCKED, 1000));
        service.onUnlocked(LOCKED);
        long unlocked = service.unlockedAt.get(LOCKED);
        assertFalse(service.needsLock(LOCKED, unlocked + 59999));
        // The delay boundary is inclusive: 59999 ms after unlocking still passes, while 60000 ms
        // locks.
        assertTrue(service.needsLock(LOCKED, unlocked + 60000));
        service.relockType = 1;
        // Type 1 ignores elapsed time, so even an hour later nothing locks until the screen goes
        // off.
        assertFalse(service.needsLock(LOCKED, unlocked + 3600000));
        service.relockType = 0;
        // Type 0 locks on every return, even at the moment of unlocking itself.
        assertTrue(service.needsLock(LOCKED, unlocked));
    }

    @Test
    public void linkedPackagesAreLockedTogether() {
        // The app list locks the downloads UI together with the documents UI it opens through.
        LockPreferences.instance.saveLockedApps(app, new HashSet<>(Arrays.asList(
                "com.android.providers.downloads.ui", "com.android.documentsui")));
        // Saving replaces the whole locked set, so LOCKED is no longer covered afterwards.
        idle(10);
        open("com.android.documentsui");
        assertTrue(service.lockLayout.isShowing());
        open(LOCKED);
        assertFalse(service.lockLayout.isShowing());
    }

    @Test
    public void fingerprintUnlocksThroughItsScreen() {
        // The fingerprint feature, detected hardware and one enrolled print are all set up for the
        // fingerprint path.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        open(LOCKED);
        // The service starts FingerPrintActivity for authentication, while the layer shows the
        // fingerprint panel.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(FingerPrintActivity.class.getName(), launch.getComponent().getClassName());
        // Building the activity starts listening for a print.
        FingerPrintActivity screen = Robolectric.buildActivity(FingerPrintActivity.class, launch).setup().get();
        idle(10);
        assertEquals(View.VISIBLE, layer().findViewById(ViewIds.finger_parent).getVisibility());
        TextView status = layer().findViewById(ViewIds.fingerprint_status);
        fingerprints.authenticationFails();
        idle(10);
        assertEquals(app.getString(R.string.fingerprint_not_recognized), status.getText().toString());
        // After 1500 ms the status goes back to the hint.
        idle(1500);
        assertEquals(app.getString(R.string.fingerprint_hint), status.getText().toString());
        fingerprints.authenticationSucceeds();
        idle(10);
        assertEquals(app.getString(R.string.fingerprint_success), status.getText().toString());
        // After success the layer closes within 1000 ms and the fingerprint screen finishes.
        idle(1000);
        assertFalse(service.lockLayout.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongUnlockTakesAnIntruderSelfie() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera permission and a front camera at id 0 let the selfie be taken.
        ShadowCamera.addCameraInfo(0, front);
        open(LOCKED);
        // A single wrong pattern is enough to record an intruder.
        draw(3, 4, 5, 8);
        List<Intruder> intruders = new IntruderStore(app).load();
        assertEquals(1, intruders.size());
        assertEquals(LOCKED, intruders.get(0).packageName);
        assertEquals(0, intruders.get(0).lockType);
        // The selfie is also counted as pending.
        assertEquals(1, LockPreferences.instance.getIntruderSelfiePendingCount());
    }

    @Test
    public void newlyInstalledAppIsLocked() {
        // An added package is locked at once and announced with a toast naming it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        idle(10);
        assertTrue(LockPreferences.instance.getLockedApps().contains("com.example.fresh"));
        assertEquals(app.getString(R.string.app_added_notice, "com.example.fresh"), ShadowToast.getTextOfLatestToast());
        open("com.example.fresh");
        assertTrue(service.lockLayout.isShowing());
    }
}
