/*
 * An ad listener for the edit screen that starts loading a fresh interstitial each time one is
 * closed, so the next show finds an ad ready.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Edit_Activity;

/**
 * Asks for the edit screen's next interstitial once one closes.
 */
public class AdCloseListener extends AdListener {
    public Edit_Activity activity;

    public AdCloseListener(Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reads activity.fullScreenAdManager when the close happens, so a replaced manager is the
        // one that gets reloaded.
        activity.fullScreenAdManager.interstitialAd.loadAd(AssetUtils.getAdRequest().request);
    }
}
