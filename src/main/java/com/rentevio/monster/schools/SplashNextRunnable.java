package com.rentevio.monster.schools;

/**
 * Runs on the UI thread after the splash delay: ad first when enabled, otherwise straight to main.
 */
class SplashNextRunnable implements Runnable {
    final SplashDelayRunnable delayTask;

    SplashNextRunnable(SplashDelayRunnable delayTask) {
        this.delayTask = delayTask;
    }

    @Override
    public void run() {
        // panelConfig is read without a null check, so it must be set before this runs.
        if (SplashActivity.panelConfig.isAdsEnabled()) {
            delayTask.activity.splashActivity.showAd(delayTask.activity.splashActivity.providerNames[delayTask.activity.splashActivity.providerIndex]);
        } else {
            delayTask.activity.splashActivity.openMainActivity();
        }
    }
}
