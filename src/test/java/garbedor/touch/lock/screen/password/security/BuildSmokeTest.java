/*
 * Checks that a string resource reached through StringResources resolves to its expected text in
 * the Robolectric application, so the resource numbers and the built resources agree.
 */
package garbedor.touch.lock.screen.password.security;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.StringResources;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void pinnedStringNumbersResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("App Lock", context.getString(StringResources.applock));
    }
}
