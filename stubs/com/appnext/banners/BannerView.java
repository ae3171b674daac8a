/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.banners;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
