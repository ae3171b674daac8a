/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.core;

public enum AppnextAdCreativeType {
    /**
     * Only STATIC here; the SDK also has VIDEO.
     */
    STATIC
}
