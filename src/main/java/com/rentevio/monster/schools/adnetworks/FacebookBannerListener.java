/*
 * Listener for the Facebook banner built by FacebookProvider.createBanner: an error becomes
 * onBannerFailed on the provider's callback, while load, click and impression events are ignored.
 */
package com.rentevio.monster.schools.adnetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final FacebookProvider provider;

    FacebookBannerListener(FacebookProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        provider.callback.onBannerFailed();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
