/*
 * No @Config replaces the application, so Robolectric builds the manifest's own application before
 * the test, and the service start it requests is read from the shadow's queue. buildService then
 * makes a separate service instance; create() alone is enough for the foreground notification to
 * be recorded.
 */
package garbedor.touch.lock.screen.password.security.appdata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LockApplication starts the lock service at process start; it goes foreground at once. */
@RunWith(RobolectricTestRunner.class)
public class LockscreenServiceTest {
    @Test
    public void startedByTheApplicationAndForegroundOnCreate() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        LockscreenService service = Robolectric.buildService(LockscreenService.class).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
