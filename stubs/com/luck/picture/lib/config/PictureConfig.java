/*
 * Stand-in for the gallery/camera picker library (com.luck.picture.lib), which no registry serves:
 * its request code constant.
 */
package com.luck.picture.lib.config;

/**
 * Picker constants.
 */
public final class PictureConfig {

    /** Request code of a gallery pick. */
    public static final int CHOOSE_REQUEST = 188;
}
