/*
 * Turns a submitted search into a skin name: spaces are stripped, the name is stored on the
 * activity, and Picasso loads a full-body render of that skin into the activity's image view.
 */
package com.rentevio.monster.schools;

import androidx.appcompat.widget.SearchView;

import com.squareup.picasso.Picasso;

class SkinsSearchListener implements SearchView.OnQueryTextListener {
    final SkinsActivity activity;

    SkinsSearchListener(SkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // replaceAll reads the single space as a regex matching only a literal space, so tabs and
        // other whitespace stay in the name.
        activity.skinName = query.replaceAll(" ", "");
        try {
            Picasso.get().load("https://minecraftskinstealer.com/api/v1/skin/render/fullbody/" + activity.skinName).into(activity.skinImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
