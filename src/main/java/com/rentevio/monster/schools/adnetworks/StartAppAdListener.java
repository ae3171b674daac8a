/*
 * Load-result listener passed to StartAppAd.loadAd: a received ad becomes onAdLoaded and a failed
 * one onInterstitialFailed on the provider's callback.
 */
package com.rentevio.monster.schools.adnetworks;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppAdListener implements AdEventListener {
    final StartAppProvider provider;

    StartAppAdListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        provider.callback.onAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        provider.callback.onInterstitialFailed();
    }
}
