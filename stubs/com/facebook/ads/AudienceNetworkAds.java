/* Stand-in for the Facebook Audience Network SDK: not the real service; see README. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the SDK starts its initialization.
     */
    public static void initialize(Context context) {
    }
}
