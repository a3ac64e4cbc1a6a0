/*
 * Stand-in for the video player library (com.shuyu.gsyvideoplayer), which no registry serves: it
 * keeps the player last started and whether it is paused; it decodes nothing.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Tracks the current player for the screen's pause, resume and release.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer current;
    private static boolean paused;

    /** Makes the player the current one (called when it starts playing). */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
        paused = false;
    }

    /** Pauses the current player. */
    public static void onPause() {
        // Only sets a flag; GSY pauses the player.
        paused = true;
    }

    /** Resumes the current player. */
    public static void onResume() {
        paused = false;
    }

    /** Releases all players. */
    public static void releaseAllVideos() {
        current = null;
        paused = false;
    }
}
