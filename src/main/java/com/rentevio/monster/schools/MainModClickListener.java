/*
 * Reacts to a tap on a mod card in the main list: stores the card position on the main activity,
 * then asks the activity to show an interstitial from its current provider.
 */
package com.rentevio.monster.schools;

import android.view.View;

import com.rentevio.monster.schools.modcards.ModCardAdapter;

class MainModClickListener implements ModCardAdapter.OnCardClickListener {
    final MainActivity activity;

    MainModClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        // Stored before the ad attempt, so the position is already set on the activity whichever
        // branch runs next.
        activity.selectedIndex = position;
        try {
            activity.showAd(activity.providerNames[activity.providerIndex]);
        } catch  (Exception e) {
            // Any exception, including a bad providerIndex, opens the item screen directly.
            activity.openItemScreen();
        }
    }
}
