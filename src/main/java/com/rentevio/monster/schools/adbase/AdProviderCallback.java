/*
 * Events that each provider's listeners forward; interstitial and banner failures are reported
 * separately.
 */
package com.rentevio.monster.schools.adbase;

public interface AdProviderCallback {
    void onAdLoaded();
    void onAdClosed();
    void onInterstitialFailed();
    void onBannerFailed();
}
