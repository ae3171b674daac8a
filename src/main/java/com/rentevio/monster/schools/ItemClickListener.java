package com.rentevio.monster.schools;

import android.view.View;

/**
 * Tries the interstitial first; any failure falls through to the install screen instead.
 */
class ItemClickListener implements View.OnClickListener {
    final ItemActivity activity;

    ItemClickListener(ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // An out-of-range providerIndex or any exception from showAd lands in the catch, so
            // the install screen still opens.
            activity.showAd(activity.providerNames[activity.providerIndex]);
        } catch  (Exception e) {
            activity.openInstallScreen();
        }
    }
}
