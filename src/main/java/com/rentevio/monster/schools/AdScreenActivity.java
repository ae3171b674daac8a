/*
 * Gives each ad-carrying screen an interstitial waterfall. loadProviders reads the shared splash
 * config and splits its parallel name and id lists, then loadProvider builds the adapter for the
 * current index. A failure callback bumps providerIndex and calls loadProvider again, so the walk
 * ends either on a load, which sets adLoaded for showAd, or past the end of either list.
 * Subclasses call loadProviders from onCreate and send onAdClosed to their next screen.
 */
package com.rentevio.monster.schools;

import android.app.Activity;

import com.rentevio.monster.schools.adbase.AdProvider;
import com.rentevio.monster.schools.adbase.AdProviderCallback;
import com.rentevio.monster.schools.adnetworks.AdMobProvider;
import com.rentevio.monster.schools.adnetworks.AppnextProvider;
import com.rentevio.monster.schools.adnetworks.FacebookProvider;
import com.rentevio.monster.schools.adnetworks.StartAppProvider;
import com.rentevio.monster.schools.model.PanelEntity;

/**
 * A screen that loads one interstitial when it opens, over the config's providerNames and
 * providerIds as SplashActivity.loadProviders does: a failure tries the next network. Each screen
 * goes on in onAdClosed once the shown ad is closed.
 */
abstract class AdScreenActivity extends Activity implements AdProviderCallback {
    /**
     * Null until loadProviders finds a usable config.
     */
    String[] providerNames;
    private String[] providerIds;
    /**
     * Index into both lists at once. In this class it only grows: onInterstitialFailed increments
     * it and nothing resets it.
     */
    int providerIndex = 0;
    private AdProvider adapter;
    /**
     * Set true by onAdLoaded and not reset in this class.
     */
    private boolean adLoaded;

    /**
     * A null config, disabled ads or empty lists load nothing; providerNames then stays null.
     */
    void loadProviders() {
        PanelEntity panelConfig = SplashActivity.panelConfig;
        // Both lists must be non-null and non-empty. split keeps inner and leading empty entries,
        // so ",UNIT" gives ids ["", "UNIT"] and pairs name 0 with an empty id, while
        // "UNUSED,,UNUSED" gives three ids.
        if (panelConfig != null && panelConfig.isAdsEnabled() && panelConfig.getProviderNames() != null && !panelConfig.getProviderNames().equals("") && panelConfig.getProviderIds() != null && !panelConfig.getProviderIds().equals("")) {
            providerNames = panelConfig.getProviderNames().split(",");
            providerIds = panelConfig.getProviderIds().split(",");
            loadProvider();
        }
    }

    private void loadProvider() {
        // Past the last provider nothing is loaded.
        if (providerIndex >= providerNames.length || providerIndex >= providerIds.length) {
            // The shorter list bounds the walk: names "facebook" with ids ",UNUSED" stop at index
            // 1. adLoaded stays false, so later showAd calls throw.
            return;
        }
        switch (providerNames[providerIndex]) {
            case "facebook":
                adapter = new FacebookProvider();
                break;
            case "admob":
                adapter = new AdMobProvider();
                break;
            case "appnext":
                adapter = new AppnextProvider();
                break;
            case "startapp":
                adapter = new StartAppProvider();
                break;
            default:
                // An unknown name counts as a failure.
                onInterstitialFailed();
                // onInterstitialFailed has already advanced the index and tried the next pair, so
                // this return skips the adapter setup below.
                return;
        }
        // The callback is set before load so the adapter can report success or failure back to
        // this screen.
        adapter.callback = this;
        adapter.load(this, providerIds[providerIndex]);
    }

    /**
     * Shows the loaded interstitial. With none loaded yet it throws, so the caller's catch goes on
     * at once.
     */
    final void showAd(String adName) {
        if (!adLoaded) {
            throw new IllegalStateException("No interstitial loaded for " + adName);
        }
        adapter.show();
    }

    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onInterstitialFailed() {
        // Each failure moves to the next name/id pair. The recursion is at most as deep as the
        // shorter list.
        providerIndex++;
        loadProvider();
    }

    /**
     * Nothing to do here: this class loads only interstitials.
     */
    @Override
    public void onBannerFailed() {
    }
}
