/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.banners;

import com.appnext.core.AppnextError;

/**
 * Only onError here; the SDK's listener has more callbacks.
 */
public class BannerListener {
    public void onError(AppnextError error) {
    }
}
