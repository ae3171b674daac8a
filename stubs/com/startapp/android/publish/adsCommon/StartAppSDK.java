/* Stand-in for the StartApp SDK: not the real service; see README. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /** The id last given to init; StartAppAd fills only when it is not empty. */
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        // Only stores the id, unlike the SDK.
        StartAppSDK.appId = appId;
    }
}
