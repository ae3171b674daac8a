/*
 * Reports a loaded Appnext interstitial to the provider's callback as onAdLoaded, ignoring the
 * banner id and creative type passed in.
 */
package com.rentevio.monster.schools.adnetworks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadedListener implements OnAdLoaded {
    final AppnextProvider provider;

    AppnextLoadedListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType type) {
        provider.callback.onAdLoaded();
    }
}
