/*
 * Forwards the Appnext interstitial's close event to the provider's callback as onAdClosed;
 * registered by AppnextProvider.load.
 */
package com.rentevio.monster.schools.adnetworks;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextClosedListener implements OnAdClosed {
    final AppnextProvider provider;

    AppnextClosedListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdClosed() {
        provider.callback.onAdClosed();
    }
}
