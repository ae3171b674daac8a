/* Stand-in for the AdMob SDK (Google Mobile Ads): not the real service; see README. */
package com.google.android.gms.ads;

/**
 * Lacks callbacks such as onAdOpened that the SDK has.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
