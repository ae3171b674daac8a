package com.rentevio.monster.schools;

import android.view.View;

class SplashSubscribeClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashSubscribeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The product id comes from resources and is handed to the billing helper's subscribe.
        String id = activity.getResources().getString(R.string.subscription_id);
        activity.billingHelper.subscribe(activity, id);
    }
}
