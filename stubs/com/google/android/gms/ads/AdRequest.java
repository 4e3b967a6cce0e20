// Stand-in for the ad SDK's request; the SDK is not rebuilt here. A request carries nothing.
package com.google.android.gms.ads;

/**
 * Made with new AdRequest() here; the SDK builds requests with AdRequest.Builder.
 */
public final class AdRequest {
}
