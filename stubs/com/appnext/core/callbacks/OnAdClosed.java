/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
