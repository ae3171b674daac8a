/*
 * Wraps StartApp: load initialises the SDK with the given id and requests an interstitial whose
 * result StartAppAdListener reports, show displays it once ready with a new display listener, and
 * createBanner returns a standard banner.
 */
package com.rentevio.monster.schools.adnetworks;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.rentevio.monster.schools.adbase.AdProvider;

public class StartAppProvider extends AdProvider {
    private StartAppAd startAppAd;

    @Override
    public void load(Activity activity, String id) {
        StartAppSDK.init(activity, id, true);
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new StartAppAdListener(this));
    }

    public View createBanner(Activity activity, String id) {
        // The SDK is initialised in both load and createBanner, so either can be called first.
        StartAppSDK.init(activity, id, true);
        BannerStandard bannerView = new Banner(activity);
        bannerView.setBannerListener(new StartAppBannerListener(this));
        return bannerView;
    }

    @Override
    public void show() {
        // startAppAd is set only by load; before that nothing is shown.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new StartAppDisplayListener(this));
        }
    }
}
