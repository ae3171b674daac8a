/* Stand-in for the StartApp SDK: not the real service; see README. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /** Fills when the id last given to StartAppSDK.init is not empty; posted to the main looper. */
    public void loadAd(AdEventListener listener) {
        String appId = StartAppSDK.appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = appId != null && !appId.isEmpty();
            if (ready) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Nothing is displayed: the ad reports displayed, then hidden, posted to the main looper. */
    public void showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fires even when nothing is ready, and hidden follows at once, while the SDK hides
            // when the user closes the ad.
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
    }
}
