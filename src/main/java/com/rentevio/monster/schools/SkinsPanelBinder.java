package com.rentevio.monster.schools;

import com.rentevio.monster.schools.model.PanelEntity;

// Subclass that keeps the PanelEntity type argument available at runtime.
class SkinsPanelBinder extends b.c.b.c.a_2<PanelEntity> {
    final SkinsActivity activity;

    /**
     * The activity is only stored; nothing in this class reads it.
     */
    SkinsPanelBinder(SkinsActivity activity) {
        this.activity = activity;
    }
}
