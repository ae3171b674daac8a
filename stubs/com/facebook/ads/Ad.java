/* Stand-in for the Facebook Audience Network SDK: not the real service; see README. */
package com.facebook.ads;

/**
 * Declares nothing here; the SDK's Ad has loadAd and destroy.
 */
public interface Ad {
}
