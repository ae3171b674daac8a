/* Stand-in for the Facebook Audience Network SDK: not the real service; see README. */
package com.facebook.ads;

/**
 * No error code or message here, unlike the SDK's AdError.
 */
public class AdError {
    /** The error that a load with an empty placement id reports. */
    static final AdError NO_FILL = new AdError();
}
