/*
 * A named TypeToken subclass whose generic superclass carries PanelEntity, so Gson can read the
 * type reflectively at runtime; it also holds a SkinsActivity reference.
 */
package com.rentevio.monster.schools;

import com.google.gson.reflect.TypeToken;
import com.rentevio.monster.schools.model.PanelEntity;

// Subclass that keeps the PanelEntity type argument available at runtime.
class SkinsPanelTypeToken extends TypeToken<PanelEntity> {
    final SkinsActivity activity;

    /**
     * The activity is only stored; nothing in this class reads it.
     */
    SkinsPanelTypeToken(SkinsActivity activity) {
        this.activity = activity;
    }
}
