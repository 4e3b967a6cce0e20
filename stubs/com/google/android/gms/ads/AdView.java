// Stand-in for the ad SDK's banner view; the SDK is not rebuilt here. It draws nothing and keeps
// the request of the last load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public final Loader b = new Loader();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class Loader {
        public AdRequest request;

        /** Loads a banner for the request. */
        public void zza(AdRequest request) {
            this.request = request;
        }
    }
}
