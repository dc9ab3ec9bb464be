// Stand-in for the Reprint fingerprint library's ReprintModule (unnamed.FingerprintModule), not
// served: hardware and enrolment through androidx FingerprintManagerCompat.
package unnamed;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintModule {
    public final FingerprintManagerCompat manager;

    public FingerprintModule(Context context) {
        manager = FingerprintManagerCompat.from(context);
    }

    public boolean isHardwareDetected() {
        return manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager.hasEnrolledFingerprints();
    }
}
