/*
 * Closes the dialog it is attached to when its button is pressed; onClick never reads the stored
 * InstallActivity.
 */
package com.rentevio.monster.schools;

import android.content.DialogInterface;

class InstallCancelListener implements DialogInterface.OnClickListener {
    final InstallActivity installActivity;

    InstallCancelListener(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
