/*
 * Maps Facebook interstitial events onto the provider's callback: loaded becomes onAdLoaded, an
 * error becomes onInterstitialFailed and dismissal becomes onAdClosed; clicks, display and
 * impressions are ignored.
 */
package com.rentevio.monster.schools.adnetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookProvider provider;

    FacebookInterstitialListener(FacebookProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        provider.callback.onAdLoaded();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Only the error path catches exceptions thrown by the callback, printing them; a throw
        // from the loaded or dismissed path propagates to the SDK.
        try {
            provider.callback.onInterstitialFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        provider.callback.onAdClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
