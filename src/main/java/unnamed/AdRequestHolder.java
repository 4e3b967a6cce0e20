/*
 * A plain holder that carries one AdRequest between AssetUtils and the ad loads.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Carries one ad request for the interstitial and banner loads.
 */
public class AdRequestHolder {
    public AdRequest request;

    public AdRequestHolder(AdRequest request) {
        this.request = request;
    }
}
