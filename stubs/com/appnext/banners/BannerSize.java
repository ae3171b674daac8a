/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.banners;

public enum BannerSize {
    /**
     * Only BANNER here; the SDK has larger sizes.
     */
    BANNER
}
