/*
 * Stand-in for the video compressor library (com.iceteck.silicompressorr), which no registry
 * serves: it compresses nothing and hands back the source path unchanged.
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.net.URISyntaxException;

/**
 * Video compressor bound to a context.
 */
public class SiliCompressor {

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /** Returns the path of the video to upload: here the source, as no compression is done. */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return videoFilePath;
    }
}
