/*
 * Forwards AdMob banner load failures to the provider's callback as onBannerFailed; other banner
 * events keep the base AdListener behavior.
 */
package com.rentevio.monster.schools.adnetworks;

class AdMobBannerListener extends com.google.android.gms.ads.AdListener {
    final AdMobProvider provider;

    AdMobBannerListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        provider.callback.onBannerFailed();
    }
}
