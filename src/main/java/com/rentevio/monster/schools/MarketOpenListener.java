package com.rentevio.monster.schools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page through the market URI scheme.
 */
class MarketOpenListener implements DialogInterface.OnClickListener {
    final InstallActivity installActivity;

    MarketOpenListener(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + installActivity.getPackageName());
        Intent marketIntent = new Intent(
                Intent.ACTION_VIEW, uri);
        // If no installed app handles market URIs, this throws ActivityNotFoundException, which is
        // not caught here.
        installActivity.startActivity(marketIntent);
    }
}
