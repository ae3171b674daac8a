package com.rentevio.monster.schools;

import com.google.gson.reflect.TypeToken;
import com.rentevio.monster.schools.model.PanelEntity;

// Subclass that keeps the PanelEntity type argument available at runtime.
class SplashPanelBinder extends TypeToken<PanelEntity> {
    final SplashActivity.PanelFetchTask activity;

    /**
     * The fetch task is only stored; nothing in this class reads it.
     */
    SplashPanelBinder(SplashActivity.PanelFetchTask activity) {
        this.activity = activity;
    }
}
