// Stand-in for the Reprint fingerprint library's ReprintInternal (obfuscated unnamed.LockManager),
// not served: initialize() sets up a module over androidx FingerprintManagerCompat.
package unnamed;

import android.content.Context;

public class LockManager {
    public static final LockManager instance = new LockManager();
    public FingerprintModule module;

    public void initialize(Context context, Object logger) {
        if (module == null) {
            module = new FingerprintModule(context.getApplicationContext());
        }
    }
}
