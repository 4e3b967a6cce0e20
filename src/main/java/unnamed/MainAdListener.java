/*
 * The home screen's counterpart of AdCloseListener: it loads a fresh interstitial whenever one
 * closes.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.rainphotoeditor.rainphotoframe.Activity.MainActivity;

/**
 * Asks for the home screen's next interstitial once one closes.
 */
public class MainAdListener extends AdListener {
    public MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The manager is looked up when the close happens, so it follows any later reassignment of
        // fullScreenAdManager.
        activity.fullScreenAdManager.interstitialAd.loadAd(AssetUtils.getAdRequest().request);
    }
}
