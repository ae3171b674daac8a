/*
 * Set on the AdMob interstitial by AdMobProvider.load; a failed load becomes onInterstitialFailed
 * on the provider's callback.
 */
package com.rentevio.monster.schools.adnetworks;

/**
 * Maps SDK interstitial events onto AdProviderCallback: onAdLoaded() reports loaded, onAdClosed() reports closed.
 */
class AdMobInterstitialListener extends com.google.android.gms.ads.AdListener {
    final AdMobProvider provider;

    AdMobInterstitialListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The callback is read when the event arrives, so it must be set on the provider before
        // the SDK reports; a null callback throws here.
        provider.callback.onInterstitialFailed();
    }

    @Override
    public void onAdLoaded() {
        provider.callback.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        provider.callback.onAdClosed();
    }
}
