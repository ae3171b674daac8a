/*
 * Watches the StartApp banner from createBanner; only a failure to receive an ad is reported, as
 * onBannerFailed on the provider's callback, while receipt and clicks do nothing.
 */
package com.rentevio.monster.schools.adnetworks;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

class StartAppBannerListener implements BannerListener {
    final StartAppProvider provider;

    StartAppBannerListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceiveAd(View view) {
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        provider.callback.onBannerFailed();
    }

    @Override
    public void onClick(View view) {
    }
}
