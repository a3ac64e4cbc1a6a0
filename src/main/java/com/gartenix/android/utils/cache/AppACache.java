package com.gartenix.android.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's file cache, kept in an "ACache" folder under the cache directory.
 */
public class AppACache {

    private final File cacheDir;

    private AppACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static AppACache get(Context context) {
        // Builds a new handle on each call; the folder is not created here.
        return new AppACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * Deletes every cached file.
     */
    public void clear() {
        // listFiles gives null when the folder does not exist yet.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // delete fails on a non-empty sub-folder, so only plain files and empty folders
                // go; failures are ignored.
                file.delete();
            }
        }
    }
}
