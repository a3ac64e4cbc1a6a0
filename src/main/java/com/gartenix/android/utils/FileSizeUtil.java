package com.gartenix.android.utils;

import java.io.File;

/**
 * Reads the size of a file in a chosen unit: 1 bytes, 2 KB, 3 MB, 4 GB.
 */
public class FileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * The size of the file at path in the given unit; a missing file has size 0.
     */
    public static double getFileSize(String path, int sizeType) {
        long bytes = new File(path).length();
        switch (sizeType) {
            case SIZETYPE_KB:
                // Units are binary: 1536 bytes gives 1.5 KB. The 1024.0 keeps the division in
                // floating point.
                return bytes / 1024.0;
            case SIZETYPE_MB:
                return bytes / (1024.0 * 1024);
            case SIZETYPE_GB:
                return bytes / (1024.0 * 1024 * 1024);
            default:
                // SIZETYPE_B and any unknown type both land here and return plain bytes.
                return bytes;
        }
    }
}
