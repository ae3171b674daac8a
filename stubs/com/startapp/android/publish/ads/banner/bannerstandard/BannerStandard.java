/* Stand-in for the StartApp SDK: not the real service; see README. */
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.BannerListener;

/** The app never loads this banner, so it reports nothing to its listener. */
public class BannerStandard extends FrameLayout {
    public BannerStandard(Context context) {
        super(context);
    }

    /**
     * Drops the listener, which the SDK keeps.
     */
    public void setBannerListener(BannerListener listener) {
    }
}
