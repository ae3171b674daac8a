/*
 * Handles the install screen's main button, reading its state from InstallActivity fields at click
 * time. In "INSTALL" mode, a premium user who has not yet seen the splash is sent to
 * SplashActivity and the install screen is closed. Otherwise the install request matching the
 * activity's type is started. In any other mode it shows the interstitial for the current
 * provider, and falls back to proceedToSkins if that throws.
 */
package com.rentevio.monster.schools;

import android.content.Intent;
import android.view.View;

class InstallClickListener implements View.OnClickListener {
    final boolean splashShown;
    final InstallActivity installActivity;

    InstallClickListener(InstallActivity installActivity, boolean splashShown) {
        this.installActivity = installActivity;
        this.splashShown = splashShown;
    }

    @Override
    public void onClick(View v) {
        if (installActivity.buttonMode.equals("INSTALL")) {
            if (installActivity.premium && !this.splashShown) {
                Intent splash = new Intent(installActivity, SplashActivity.class);
                installActivity.startActivity(splash);
                installActivity.finish();
            } else {
                // Any type other than these three does nothing.
                switch (installActivity.type) {
                    case "MAPA":
                        installActivity.requestMapInstall();
                        break;
                    case "BLOCKLAUNCHER":
                        installActivity.requestDownload();
                        break;
                    case "MOD":
                        installActivity.requestPackInstall();
                        break;
                }
            }
        } else {
            // Any exception from the array lookup or from showAd goes to proceedToSkins, for
            // example a null providerNames or a providerIndex equal to its length.
            try {
                installActivity.showAd(installActivity.providerNames[installActivity.providerIndex]);
            } catch (Exception e) {
                installActivity.proceedToSkins();
            }
        }
    }
}
