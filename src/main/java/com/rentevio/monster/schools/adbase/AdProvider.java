/*
 * Common base for the ad networks: load then show an interstitial, reporting events through
 * callback.
 */
package com.rentevio.monster.schools.adbase;

import android.app.Activity;

public abstract class AdProvider {
    public abstract void show();

    public abstract void load(Activity activity, String id);

    public AdProviderCallback callback = null;
}
