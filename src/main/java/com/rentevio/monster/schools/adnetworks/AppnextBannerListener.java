/*
 * Reports Appnext banner errors to the provider's callback as onBannerFailed, after the base
 * listener's own onError runs.
 */
package com.rentevio.monster.schools.adnetworks;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class AppnextBannerListener extends BannerListener {
    final AppnextProvider provider;

    AppnextBannerListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(AppnextError error) {
        super.onError(error);
        provider.callback.onBannerFailed();
    }
}
