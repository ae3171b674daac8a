/*
 * Immutable value object for one catalogue entry. Every field is final and set only by the
 * constructor, and each getter returns its field unchanged.
 */
package com.rentevio.monster.schools.model;

/**
 * One catalogue entry. type is "MAPA" (a map), "MOD" (a pack) or "BLOCKLAUNCHER" (a BlockLauncher
 * mod); file is the asset that installs it.
 */
public class Mod {
    private final String title;
    private final int imageResId;
    private final String type;
    /**
     * The name of the file in the app's assets, which InstallActivity also uses as the saved
     * file's name.
     */
    private final String file;

    public Mod(String title, int imageResId, String type, String file) {
        this.title = title;
        this.imageResId = imageResId;
        this.type = type;
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getType() {
        return type;
    }

    public String getFile() {
        return file;
    }
}
