/*
 * Measures and empties the app's internal and external cache folders. folderSize walks each tree
 * adding file lengths, and formatSize turns the byte total into a short text. deleteContents
 * removes everything below a folder, deepest first, and leaves the folder itself.
 */
package com.gartenix.android.currency.manager;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders (internal and external) for the settings screen, and their
 * clearing.
 */
public class CacheDataManager {

    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir may return null when external storage is unavailable; that folder
        // then counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children go first, so a folder is empty when delete runs on it.
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // 1536 bytes gives 1.50KB and 1023 gives 1023B; sizes past GB stay in GB, e.g. 5 TB shows
        // 5120.00GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
