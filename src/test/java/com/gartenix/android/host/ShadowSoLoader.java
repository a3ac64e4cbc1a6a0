package com.gartenix.android.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native-library folder for the app: Fresco's native loader is told it is set up,
 * and decoding goes through the platform's Java paths.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Does nothing, so no native library is looked up and the flags are ignored.
     */
    @Implementation
    public static void init(Context context, int flags) {
    }
}
