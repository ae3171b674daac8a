package com.rentevio.monster.schools;

import android.view.View;

class SplashRetryClickListener implements View.OnClickListener {
    final SplashActivity.PanelFetchTask activity;

    SplashRetryClickListener(SplashActivity.PanelFetchTask activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loading becomes visible before loadProviders runs, so the screen reflects the retry
        // straight away.
        activity.splashActivity.loadingLayout.setVisibility(View.VISIBLE);
        activity.splashActivity.subscribeLayout.setVisibility(View.GONE);
        activity.splashActivity.loadProviders();
    }
}
