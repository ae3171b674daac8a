/* Stand-in for the StartApp SDK: not the real service; see README. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
