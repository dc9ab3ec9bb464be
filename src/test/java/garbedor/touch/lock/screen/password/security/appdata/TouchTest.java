/*
 * Gives Robolectric tests of the touch-lock app shared setup and UI helpers, under a plain
 * Application so the app's own application class starts nothing. Taps and clicks run their
 * listeners at once. Posted or delayed work runs only when idle advances the looper clock. next
 * and grantThroughDexter both consume the application's queue of started activities, so whatever
 * one skips is gone for the other; call them after the action that starts the screen.
 */
package garbedor.touch.lock.screen.password.security.appdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.DatabaseHelper;
import unnamed.SelectionState;

/** What the touch-lock tests share: the app, taps, the next started screen, Dexter's grant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class TouchTest {
    public Application app;
    public DatabaseHelper db;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        // These fields are static, so without this reset one test's selection would carry into the
        // next.
        SelectionState.selectionMode = 0;
        SelectionState.selectionType = "";
    }

    public static void idle(long ms) {
        // Runs every message due within ms; idle(100) runs a 50 ms postDelayed but leaves a 200 ms
        // one queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        // Same x, y and down time as the down event, 10 ms later, so the view sees a still tap.
        MotionEvent up = MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
    }

    /** Types keys on a PIN pad by their view ids. */
    public static void keys(Activity pad, int... ids) {
        keys(pad.getWindow().getDecorView(), ids);
    }

    public static void keys(View root, int... ids) {
        for (int id : ids) {
            // An id not in the tree gives null and a NullPointerException here.
            root.findViewById(id).performClick();
        }
    }

    /** The next app screen the app started (outside pages skipped), checked against the expected class. */
    public Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Implicit intents carry no component, and each read removes the intent from the queue.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity(); // camera, gallery, settings pages
        }
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is already
        // on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** Grants camera and storage, then lets Dexter's own screen answer the pending check. */
    public void grantThroughDexter() {
        // Granted before Dexter's screen is built, so it finds them granted when it runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent dexter = shadowOf(app).getNextStartedActivity();
        // Anything started before Dexter's screen, app screens included, is dropped here.
        while (dexter != null && (dexter.getComponent() == null || !dexter.getComponent().getClassName().equals(DexterActivity.class.getName()))) {
            dexter = shadowOf(app).getNextStartedActivity();
        }
        if (dexter != null) { // once granted, Dexter answers without its screen
            Robolectric.buildActivity(DexterActivity.class, dexter).setup().pause().stop().destroy();
        }
        idle(100);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
