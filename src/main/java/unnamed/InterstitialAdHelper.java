package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** The interstitial of First_Start_Activity: sq (InterstitialAd) under its readable names. */
public class InterstitialAdHelper extends sq {
    public final sq.InterstitialManager interstitial = a;

    public InterstitialAdHelper(Context context) {
        super(context);
    }

    public boolean isLoaded() {
        return a();
    }

    public void setListener(AdListener listener) {
        a(listener);
    }
}
