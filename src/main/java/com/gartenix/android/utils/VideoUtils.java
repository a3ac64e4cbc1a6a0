package com.gartenix.android.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

/**
 * Takes a still frame from a local video, scaled down to a thumbnail.
 */
public class VideoUtils {

    private static final int MAX_SIDE = 800;

    private final String tag;

    /**
     * @param tag names the caller in the log when a frame can't be read
     */
    public VideoUtils(String tag) {
        this.tag = tag;
    }

    /**
     * The first frame of the video at path, its longer side at most 800 px; null if the file
     * can't be read.
     */
    public Bitmap extractFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The time 0 is in microseconds. The default option returns the sync frame nearest the
            // start.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            int side = Math.max(frame.getWidth(), frame.getHeight());
            if (side <= MAX_SIDE) {
                return frame;
            }
            // A 1920×1080 frame gives a scale of 800/1920 ≈ 0.417 and an 800×450 thumbnail. The
            // float cast keeps the integer division from giving 0.
            float scale = (float) MAX_SIDE / side;
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                    Math.round(frame.getHeight() * scale), true);
        } catch (RuntimeException e) {
            Log.w(tag, "no frame from " + path, e);
            return null;
        } finally {
            // This runs on every path, including the early returns, so the native retriever is
            // always freed.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // newer platforms declare IOException here
            }
        }
    }
}
