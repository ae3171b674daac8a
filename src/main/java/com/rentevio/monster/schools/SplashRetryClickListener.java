/*
 * Retry button on the splash screen: shows the loading layout, hides the subscribe layout and
 * calls the activity's loadProviders again.
 */
package com.rentevio.monster.schools;

import android.view.View;

class SplashRetryClickListener implements View.OnClickListener {
    final SplashActivity.PanelFetchTask fetchTask;

    SplashRetryClickListener(SplashActivity.PanelFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onClick(View v) {
        fetchTask.splashActivity.loadingLayout.setVisibility(View.VISIBLE);
        fetchTask.splashActivity.subscribeLayout.setVisibility(View.GONE);
        fetchTask.splashActivity.loadProviders();
    }
}
