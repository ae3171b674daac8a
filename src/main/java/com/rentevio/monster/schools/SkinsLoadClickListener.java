package com.rentevio.monster.schools;

import android.view.View;

import com.rentevio.monster.schools.model.PanelEntity;

class SkinsLoadClickListener implements View.OnClickListener {
    final SkinsActivity activity;

    SkinsLoadClickListener(SkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a search has stored a non-empty name.
        if (activity.skinName == null || activity.skinName.equals("")) {
            return;
        }

        PanelEntity panelConfig = SplashActivity.panelConfig;
        // A null config counts as disabled, so the download starts at once without an ad, as it
        // does with no interstitial provider listed or once every one has failed.
        if (panelConfig != null && panelConfig.isAdsEnabled() && activity.providerNames != null && activity.providerIndex < activity.providerNames.length) {
            activity.showAd(activity.providerNames[activity.providerIndex]);
        } else {
            activity.startSkinDownload();
        }
    }
}
