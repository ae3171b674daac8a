/*
 * Turns any Appnext interstitial error into onInterstitialFailed on the provider's callback; the
 * error text is dropped.
 */
package com.rentevio.monster.schools.adnetworks;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {
    final AppnextProvider provider;

    AppnextErrorListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adError(String error) {
        provider.callback.onInterstitialFailed();
    }
}
