/*
 * Click handler on the splash screen that hides the close cross and the ad image, loads the splash
 * drawable into the logo view through Picasso, and shows the subscribe layout.
 */
package com.rentevio.monster.schools;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class SplashImageClickListener implements View.OnClickListener {
    final SplashActivity.PanelFetchTask fetchTask;
    final ImageView closeCrossView;
    final ImageView adView;
    final ImageView logoView;

    SplashImageClickListener(SplashActivity.PanelFetchTask fetchTask, ImageView closeCrossView, ImageView adView, ImageView logoView) {
        this.fetchTask = fetchTask;
        this.closeCrossView = closeCrossView;
        this.adView = adView;
        this.logoView = logoView;
    }

    @Override
    public void onClick(View v) {
        closeCrossView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.splash).into(logoView);
        // The subscribe layout is reached through the fetch task's activity reference rather than
        // a view passed in.
        fetchTask.splashActivity.subscribeLayout.setVisibility(View.VISIBLE);
    }
}
