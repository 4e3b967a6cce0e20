// Stand-in for the ad SDK's banner view; the SDK is not rebuilt here. It draws nothing and keeps
// the request of the last load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
        // Only records the request; the SDK's AdView fetches and shows a banner.
        this.request = request;
    }
}
