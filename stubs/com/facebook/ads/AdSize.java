/* Stand-in for the Facebook Audience Network SDK: not the real service; see README. */
package com.facebook.ads;

public enum AdSize {
    /**
     * Only this size here; the SDK has more.
     */
    BANNER_HEIGHT_50
}
