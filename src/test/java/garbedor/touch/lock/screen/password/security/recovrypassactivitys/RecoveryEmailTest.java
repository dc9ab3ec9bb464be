/*
 * Drives the recovery e-mail screen through its two public input fields and the done button. It
 * then reads the outcome from a field's error, the "recoveremail" entry of the "Hits" preferences,
 * or the next started activity. done() builds a fresh screen per call, but preferences persist
 * across calls within a test. The asserts expect surrounding spaces to be trimmed, and a screen
 * built after an address is stored to open MainActivity and finish with no input.
 */
package garbedor.touch.lock.screen.password.security.recovrypassactivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recovery e-mail screen and its two checks. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryEmailTest {

    private static Recovry_Email_Activity done(String first, String second) {
        Recovry_Email_Activity screen = Robolectric.buildActivity(Recovry_Email_Activity.class).setup().get();
        screen.firstEmailInput.setText(first);
        screen.secondEmailInput.setText(second);
        screen.findViewById(R.id.password_done_btn).performClick();
        return screen;
    }

    private static void opensMain(Activity screen) {
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invalidAddressesAreRefused() {
        // The error lands on the field at fault; only two valid but different addresses give the
        // mismatch message, on the second field.
        assertEquals("Enter Valid Email Address", String.valueOf(done("no-at-sign", "a@b.com").firstEmailInput.getError()));
        assertEquals("Enter Valid Email Address", String.valueOf(done("a@b.com", "a@b").secondEmailInput.getError()));
        Recovry_Email_Activity differ = done("a@b.com", "c@d.com");
        assertEquals("Please Enter Both Same Email Address", String.valueOf(differ.secondEmailInput.getError()));
        // None of the refusals stores an address.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Hits", 0).getString("recoveremail", ""));
    }

    @Test
    public void sameValidAddressIsStoredAndLaterPassedStraightOn() {
        opensMain(done(" user.name@mail.com ", "user.name@mail.com"));
        assertEquals("user.name@mail.com", RuntimeEnvironment.getApplication().getSharedPreferences("Hits", 0).getString("recoveremail", ""));
        // Built with nothing typed, it goes straight to MainActivity because an address is now
        // stored.
        opensMain(Robolectric.buildActivity(Recovry_Email_Activity.class).setup().get());
    }

    @Test
    public void addressWithSubdomainDigitHyphenOrCapitalsIsStored() {
        opensMain(done("Me@Mail2.my-host.example.co.uk", "Me@Mail2.my-host.example.co.uk"));
    }
}
