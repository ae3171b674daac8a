/*
 * Opens the store page for the package named in the shared panel config, trying the store app's
 * market scheme first and falling back to the web store page.
 */
package com.rentevio.monster.schools;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SplashMarketClickListener implements View.OnClickListener {
    final SplashActivity.PanelFetchTask fetchTask;

    SplashMarketClickListener(SplashActivity.PanelFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onClick(View v) {
        // If no app handles the market scheme, startActivity throws and the catch retries with the
        // https address; an exception thrown inside the catch is not handled.
        try {
            Uri uri = Uri.parse("market://details?id=" + SplashActivity.panelConfig.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fetchTask.splashActivity.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SplashActivity.panelConfig.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fetchTask.splashActivity.startActivity(intent);
        }
    }
}
