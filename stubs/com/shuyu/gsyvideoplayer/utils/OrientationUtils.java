/*
 * Stand-in for the video player library (com.shuyu.gsyvideoplayer), which no registry serves: it
 * keeps the activity and player it is given; it does not follow the device's rotation.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Ties a player to its activity's screen orientation.
 */
public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer videoPlayer;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }
}
