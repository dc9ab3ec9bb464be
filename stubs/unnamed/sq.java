// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated unnamed.sq), not served: only what
// HomeActivity calls. A request never fills: a() (isLoaded) answers false and the listener hears
// "failed to load".
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class sq {
    public final Delegate a = new Delegate();

    public sq(Context context) {
    }

    public void a(AdListener listener) {
        a.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public static class Delegate {
        public AdListener listener;
        public String adUnitId;

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void zza(Object request) {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        }

        public void show() {
        }
    }
}
