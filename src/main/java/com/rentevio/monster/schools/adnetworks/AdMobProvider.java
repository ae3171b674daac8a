/*
 * Wraps AdMob: load creates an interstitial for the given unit id and starts a request, show
 * displays it only once loaded, and createBanner builds a smart banner whose failures reach the
 * same callback. Loaded and closed events arrive through AdMobInterstitialListener.
 */
package com.rentevio.monster.schools.adnetworks;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rentevio.monster.schools.adbase.AdProvider;

public class AdMobProvider extends AdProvider {
    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String id) {
        // Each load replaces the previous interstitial, so show acts only on the newest one.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(id);

        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdMobInterstitialListener(this));
    }

    /**
     * The returned banner has its unit id and listener set, but no request is started here.
     */
    public View createBanner(Activity activity, String id) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(id);
        adView.setAdListener(new AdMobBannerListener(this));
        return adView;
    }

    @Override
    public void show() {
        // Does nothing until load has run and isLoaded() returns true.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
