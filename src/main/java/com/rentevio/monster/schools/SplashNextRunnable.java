/*
 * Runs on the UI thread after the splash delay and picks the next step from the shared panel
 * config: an interstitial from the current provider when ads are enabled, otherwise the main
 * activity.
 */
package com.rentevio.monster.schools;

class SplashNextRunnable implements Runnable {
    final SplashDelayRunnable delayRunnable;

    SplashNextRunnable(SplashDelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    @Override
    public void run() {
        if (SplashActivity.panelConfig.isAdsEnabled()) {
            delayRunnable.delayTask.splashActivity.showAd(delayRunnable.delayTask.splashActivity.providerNames[delayRunnable.delayTask.splashActivity.providerIndex]);
        } else {
            delayRunnable.delayTask.splashActivity.openMainActivity();
        }
    }
}
