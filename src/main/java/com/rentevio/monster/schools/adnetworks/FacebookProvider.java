/*
 * Wraps the Facebook audience SDK: load creates and requests an interstitial for the placement id,
 * show displays it once loaded, and createBanner builds a 50-high banner whose request is started
 * before it is returned.
 */
package com.rentevio.monster.schools.adnetworks;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.rentevio.monster.schools.adbase.AdProvider;

public class FacebookProvider extends AdProvider {
    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String id) {
        interstitial = new InterstitialAd(activity, id);
        interstitial.loadAd();
        interstitial.setAdListener(new FacebookInterstitialListener(this));
    }

    public View createBanner(Activity activity, String id) {
        AdView bannerView = new AdView(activity, id, AdSize.BANNER_HEIGHT_50);
        bannerView.loadAd();
        bannerView.setAdListener(new FacebookBannerListener(this));
        return bannerView;
    }

    @Override
    public void show() {
        // Skips silently when nothing is loaded, so a show before the load completes has no effect
        // and sends no callback.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }
}
