package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for Google Mobile Ads (play-services-ads, not served): unnamed.sq is the obfuscated InterstitialAd. Field a is its ad manager (setAdUnitId,
 * zza = loadAd, show); a() = isLoaded; a(AdListener) = setAdListener. A request never fills: the
 * listener hears onAdFailedToLoad(3, no fill) and a() stays false.
 */
public class sq {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final InterstitialManager a = new InterstitialManager();

    public sq(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void a(AdListener listener) {
        a.listener = listener;
    }

    public static class InterstitialManager {
        public String adUnitId;
        public AdListener listener;

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void zza(pq.Request request) {
            failLater(listener);
        }

        public void show() {
        }
    }

    /** Reports "no fill" to the listener on the main thread, as the real SDK calls back. */
    public static void failLater(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
