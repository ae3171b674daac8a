/*
 * Display listener handed to showAd each time an interstitial is shown; only hiding the ad is
 * reported, as onAdClosed, so a click, a display or an ad that is never displayed sends nothing.
 */
package com.rentevio.monster.schools.adnetworks;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppProvider provider;

    StartAppDisplayListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        provider.callback.onAdClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
