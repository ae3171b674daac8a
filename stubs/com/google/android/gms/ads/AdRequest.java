/* Stand-in for the AdMob SDK (Google Mobile Ads): not the real service; see README. */
package com.google.android.gms.ads;

public class AdRequest {
    /** A load with an empty ad unit id fails with this code. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        /**
         * The device id is dropped, unlike the SDK's builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
