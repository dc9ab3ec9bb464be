// Stand-in for the Reprint fingerprint library's ReprintInternal (obfuscated unnamed.wp; not
// served), the one fingerprint backend: d is the instance, a(Context, logger) initialises it,
// module answers hardware and enrolment, authenticate/cancel hand on to Android's
// FingerprintManager through androidx FingerprintManagerCompat.
package unnamed;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;

import garbedor.touch.lock.screen.password.security.R;

public class wp {
    public static final wp d = new wp();
    public static final int TAG_FINGERPRINT = 1;
    public FingerprintManagerCompat module;
    public Context context;
    public CancellationSignal cancellation;

    /**
     * The logger argument is ignored here, unlike Reprint's initialise.
     */
    public void a(Context context, Object logger) {
        if (module == null || this.context != context.getApplicationContext()) {
            this.context = context.getApplicationContext();
            module = FingerprintManagerCompat.from(this.context);
        }
    }

    /** Reprint.authenticate: a wrong finger is a non-fatal AUTHENTICATION_FAILED, errors are fatal. */
    public void authenticate(final AuthenticationListener listener) {
        // Enrolment is not checked here, while Reprint reports NO_FINGERPRINTS_REGISTERED before
        // starting when no fingerprint is enrolled.
        if (module == null || !module.isHardwareDetected()) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true,
                    context == null ? null : context.getString(R.string.fingerprint_error_hw_not_available), TAG_FINGERPRINT, 0);
            return;
        }
        cancellation = new CancellationSignal();
        module.authenticate(null, 0, cancellation, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                listener.onSuccess(TAG_FINGERPRINT);
            }

            @Override public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false,
                        context.getString(R.string.fingerprint_not_recognized), TAG_FINGERPRINT, 0);
            }

            @Override public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onFailure(AuthenticationFailureReason.SENSOR_FAILED, false, helpString, TAG_FINGERPRINT, helpCode);
            }

            @Override public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Every error code becomes UNKNOWN here, where Reprint maps codes such as lockout
                // or timeout to their own failure reasons.
                listener.onFailure(AuthenticationFailureReason.UNKNOWN, true, errString, TAG_FINGERPRINT, errorCode);
            }
        }, null);
    }

    /** Reprint.cancelAuthentication. */
    public void cancelAuthentication() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
