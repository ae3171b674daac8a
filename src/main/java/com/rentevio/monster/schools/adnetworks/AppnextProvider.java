/*
 * Wraps Appnext: load initialises the SDK, creates an interstitial for the placement id, requests
 * it and attaches error, loaded and closed listeners that forward to the callback; show displays
 * it only once loaded, and createBanner builds a standard banner.
 */
package com.rentevio.monster.schools.adnetworks;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.appnext.base.Appnext;
import com.rentevio.monster.schools.adbase.AdProvider;

public class AppnextProvider extends AdProvider {
    private Interstitial interstitial;

    @Override
    public void load(Activity activity, String id) {
        // Initialisation runs on every load, before the interstitial is built from the same
        // activity.
        Appnext.init(activity);

        interstitial = new Interstitial(activity, id);
        interstitial.loadAd();
        interstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
        interstitial.setOnAdLoadedCallback(new AppnextLoadedListener(this));
        interstitial.setOnAdClosedCallback(new AppnextClosedListener(this));
    }

    @Override
    public void show() {
        // Before load, or while the request is still pending, show does nothing and no callback
        // fires.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.showAd();
        }
    }

    public View createBanner(Activity activity, String id) {
        // The placement id is set on the banner, but no banner load is started here.
        BaseBannerView bannerView = new BannerView(activity);
        bannerView.setPlacementId(id);
        bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.setBannerListener(new AppnextBannerListener(this));
        return bannerView;
    }
}
