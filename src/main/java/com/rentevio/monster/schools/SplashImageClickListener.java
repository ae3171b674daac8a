package com.rentevio.monster.schools;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Replaces both panel images with the splash logo and reveals the subscribe layout.
 */
class SplashImageClickListener implements View.OnClickListener {
    final SplashActivity.PanelFetchTask activity;
    final ImageView firstView;
    final ImageView secondView;
    final ImageView logoView;

    SplashImageClickListener(SplashActivity.PanelFetchTask activity, ImageView firstView, ImageView secondView, ImageView logoView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.logoView = logoView;
    }

    @Override
    public void onClick(View v) {
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        // Loading into logoView through Picasso replaces whatever it showed, including an image
        // still loading from an earlier request.
        Picasso.get().load(R.drawable.splash).into(logoView);
        activity.splashActivity.subscribeLayout.setVisibility(View.VISIBLE);
    }
}
