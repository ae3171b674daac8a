/* Stand-in for the AdMob SDK (Google Mobile Ads): not the real service; see README. */
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Only SMART_BANNER here, with no dimensions.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
