/*
 * A named TypeToken subclass whose generic superclass carries PanelEntity, letting Gson recover
 * that type at runtime; it also keeps a reference to a SplashActivity.PanelFetchTask.
 */
package com.rentevio.monster.schools;

import com.google.gson.reflect.TypeToken;
import com.rentevio.monster.schools.model.PanelEntity;

// Subclass that keeps the PanelEntity type argument available at runtime.
class SplashPanelTypeToken extends TypeToken<PanelEntity> {
    final SplashActivity.PanelFetchTask fetchTask;

    /**
     * The fetch task is only stored; nothing in this class reads it.
     */
    SplashPanelTypeToken(SplashActivity.PanelFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }
}
