/*
 * Owns one InterstitialAd created for an activity, and offers a ready check and a way to set the
 * listener.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds a screen's interstitial ad.
 */
public class InterstitialManager {
    public InterstitialAd interstitialAd;

    public InterstitialManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
    }

    /**
     * True only once an ad has finished loading.
     */
    public boolean isReady() {
        return interstitialAd.isLoaded();
    }

    /**
     * Replaces any earlier listener; InterstitialAd holds only one.
     */
    public void setAdCloseListener(AdListener listener) {
        interstitialAd.setAdListener(listener);
    }
}
