/*
 * Dexter listener for a single permission request on the skins screen; each of its three callbacks
 * has an empty body, so a grant, a denial or a rationale prompt leaves the activity untouched.
 */
package com.rentevio.monster.schools;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class SkinsPermissionListener implements PermissionListener {
    final SkinsActivity activity;

    SkinsPermissionListener(SkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

    }
}
