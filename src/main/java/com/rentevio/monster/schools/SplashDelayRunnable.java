/*
 * Background job that sleeps for the given milliseconds, then posts SplashNextRunnable to the
 * splash activity's UI thread, where the next step is chosen.
 */
package com.rentevio.monster.schools;

class SplashDelayRunnable implements Runnable {
    final SplashActivity.DelayTask delayTask;
    final int delayMillis;

    SplashDelayRunnable(SplashActivity.DelayTask delayTask, int delayMillis) {
        this.delayTask = delayTask;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the sleep early and is only printed; the next step is still
            // posted.
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        delayTask.splashActivity.runOnUiThread(new SplashNextRunnable(this));
    }
}
