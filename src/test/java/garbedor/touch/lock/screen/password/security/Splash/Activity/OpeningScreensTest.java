/*
 * Drives the opening screens through the real activities in Robolectric, each test with its own
 * FeedServer for the more-apps feed. The screens are the splash with its terms panel, the
 * permissions screen, the first and second start screens and the exit screen. Each test builds an
 * activity, acts through clicks, link spans or back presses, and moves the main looper's clock
 * where timing matters. It then checks with next() which activity was started. The letters a to e
 * in the test names follow the order of the screens, but each test stands alone.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.StartDriver;
import garbedor.touch.lock.screen.password.security.recovrypassactivitys.Recovry_Email_Activity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrivacyPolicyUrls;

/** The opening screens, each through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class OpeningScreensTest {
    private FeedServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new FeedServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Advances the paused main looper by ms, running every task that falls due within that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the given time after start (animations may step the clock past it). */
    private static void idleUntil(long start, long ms) {
        // Only the time still missing is idled, so checks land at a fixed offset from start even
        // when setup or animations moved the clock. For example, with start 1000, the clock
        // already at 1700 and ms 4600, it idles 3900.
        long left = start + ms - SystemClock.uptimeMillis();
        if (left > 0) {
            idle(left);
        }
    }

    private Intent next(Activity from, Class<?> expected) {
        // Takes the most recent start that was not yet consumed, asserts its class, and hands the
        // intent back so the test can build that activity from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the fetch thread to hand the list to the main thread, then lays the list out. */
    static RecyclerView filledGrid(Activity activity) throws InterruptedException {
        // Polls up to 200 × 25 ms, idling the main looper each time so that an adapter posted from
        // the fetch thread gets set.
        RecyclerView grid = activity.findViewById(R.id.grid_More_Apps);
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact 480 by 800 measure and layout make the RecyclerView create child views that
        // tests can read and click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void a_firstRunTermsPanelThenPermissions() {
        // The clock is read before setup so that idleUntil counts from the moment the splash was
        // created.
        long start = SystemClock.uptimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        View panel = splash.findViewById(R.id.privacy_lay);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // The terms panel is hidden right after setup and shows once 4.6 s of clock have passed
        // since start.
        idleUntil(start, 4600);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The first link span is clicked directly, since a touch cannot be placed on a link's
        // words here; the click starts WebActivity, which is then built from that intent.
        TextView terms = splash.findViewById(R.id.text_tearms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(splash, WebActivity.class)).setup().get();
        // before any feed, the more-apps server's privacy page
        assertEquals(app.getString(R.string.more_apps_base_url) + "privacy", shadowOf((WebView) web.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());

        // Agreeing without the checkbox only shows a toast; after it is ticked, the choice is
        // saved under yes in termspre and Permissions_Activity starts.
        splash.findViewById(R.id.agree_btn).performClick();
        assertEquals("Please Check Tearms & Condition", ShadowToast.getTextOfLatestToast());
        splash.termsCheckBox.setChecked(true);
        splash.findViewById(R.id.agree_btn).performClick();
        assertTrue(app.getSharedPreferences("termspre", 0).getBoolean("yes", false));
        next(splash, Permissions_Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void a_returningUserMovesOnAtSevenSeconds() {
        // commit writes at once, so the splash reads the accepted terms when it is created.
        app.getSharedPreferences("termspre", 0).edit().putBoolean("yes", true).commit();
        long start = SystemClock.uptimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // With the terms already accepted, the panel never shows and nothing starts before the 7 s
        // mark; by 7.2 s Permissions_Activity has been started.
        idleUntil(start, 6800);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.privacy_lay).getVisibility());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        idleUntil(start, 7200);
        next(splash, Permissions_Activity.class);
    }

    @Test
    public void b_permissionsGrantedOpenFirstStartAndAreRemembered() {
        // All three permissions are granted before the screen starts, so the done button leads
        // straight on without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Permissions_Activity screen = Robolectric.buildActivity(Permissions_Activity.class).setup().get();
        screen.findViewById(R.id.permission_done_btn).performClick();
        // The move on is not immediate; 100 ms of main-looper time lets it happen.
        idle(100);
        next(screen, First_Start_Activity.class);

        // A second instance moves on during its own setup, without the button, and finishes
        // itself.
        Permissions_Activity again = Robolectric.buildActivity(Permissions_Activity.class).setup().get();
        next(again, First_Start_Activity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void b_anyDenialShowsTheToast() {
        // CAMERA is left ungranted, so the click starts Dexter's activity, which is built from
        // that intent so that it can receive the answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Permissions_Activity screen = Robolectric.buildActivity(Permissions_Activity.class).setup().get();
        screen.findViewById(R.id.permission_done_btn).performClick();
        idle(100);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                next(screen, DexterActivity.class)).setup().get();
        idle(100);
        // The request code comes from Dexter's own last request, so the denial answers that same
        // request.
        int code = shadowOf(dexter).getLastRequestedPermission().requestCode;
        // Only CAMERA is answered, and as denied; that one denial is enough for the toast.
        dexter.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals("Please Give permission to access This App", ShadowToast.getTextOfLatestToast());
        // Drains every start that is left and asserts on each one's component.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNotEquals(First_Start_Activity.class.getName(), String.valueOf(i.getComponent()));
        }
    }

    @Test
    public void c_firstStartGridFromServerTileOpensLinkStartOpensSecStart() throws Exception {
        First_Start_Activity screen = Robolectric.buildActivity(First_Start_Activity.class).setup().get();
        // The grid holds the four apps of the server's stub catalogue.
        RecyclerView grid = filledGrid(screen);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Child 1 is the second tile; its name and the link its click opens both come from the
        // feed.
        TextView name = grid.getChildAt(1).findViewById(R.id.txt_explore_app_name);
        assertEquals("Call Blocker", name.getText().toString());
        grid.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=example.call.blocker",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // The start button leads to Sec_Start_Activity and finishes this screen.
        screen.findViewById(R.id.app_first_start_btn).performClick();
        next(screen, Sec_Start_Activity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void d_secStartButtonsStripAndBack() throws Exception {
        // StartDriver's media store is installed before the hub starts, since Robolectric has
        // none.
        StartDriver.Media.install();
        Sec_Start_Activity hub = Robolectric.buildActivity(Sec_Start_Activity.class).setup().get();
        assertEquals(4, filledGrid(hub).getAdapter().getItemCount());
        idle(100);
        // The native-ad stand-in never fills, so the fallback banner shows again.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.banner_layout).getVisibility());

        // Each button is checked by the intent it starts: the recovery e-mail screen, the app's
        // store page, a chooser that wraps an ACTION_SEND carrying a stream, and the developer
        // page held in PrivacyPolicyUrls.acLink.
        hub.findViewById(R.id.start_btn).performClick();
        next(hub, Recovry_Email_Activity.class);
        hub.findViewById(R.id.rate_us_btn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=garbedor.touch.lock.screen.password.security",
                shadowOf(hub).getNextStartedActivity().getDataString());
        hub.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
        hub.findViewById(R.id.more_btn).performClick();
        assertEquals(PrivacyPolicyUrls.acLink, shadowOf(hub).getNextStartedActivity().getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Garbedor", PrivacyPolicyUrls.acLink);

        // With no active network, the more button shows a toast instead of starting anything.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        hub.findViewById(R.id.more_btn).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        // Back on the hub leads to Exit_Activity and finishes the hub.
        hub.onBackPressed();
        next(hub, Exit_Activity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void e_exitGridAndDialog() throws Exception {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertEquals(4, filledGrid(exit).getAdapter().getItemCount());
        // Back opens the exit dialog; its home button returns to Sec_Start_Activity and finishes
        // this screen.
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        next(exit, Sec_Start_Activity.class);
        assertTrue(exit.isFinishing());

        // A fresh exit screen is built because the first one is already finishing; here the
        // dialog's exit button finishes it without starting anything.
        Exit_Activity again = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        again.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(again.isFinishing());
    }
}
