/*
 * Countdown for the splash screen whose only effect comes at the end: when the time runs out, the
 * close icon over the subscribe image becomes visible; ticks do nothing.
 */
package com.rentevio.monster.schools;

import android.os.CountDownTimer;
import android.view.View;

class SplashCountdownTimer extends CountDownTimer {
    final SplashActivity.PanelFetchTask fetchTask;

    SplashCountdownTimer(SplashActivity.PanelFetchTask fetchTask, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fetchTask = fetchTask;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        fetchTask.splashActivity.closeSubscribeImage.setVisibility(View.VISIBLE);
    }
}
