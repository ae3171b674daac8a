/* Stand-in for the Appnext SDK: not the real service; see README. */
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

/** The app never loads this banner, so it reports nothing to its listener. */
public class BaseBannerView extends FrameLayout {
    public BaseBannerView(Context context) {
        super(context);
    }

    /**
     * The SDK keeps these settings; this stub drops them.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener listener) {
    }
}
