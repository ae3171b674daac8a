/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Does nothing here; the SDK sets itself up.
     */
    public static void init(Context context) {
    }
}
