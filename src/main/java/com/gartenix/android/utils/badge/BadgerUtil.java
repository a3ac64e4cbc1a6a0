package com.gartenix.android.utils.badge;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Shows the count of unseen orders on the launcher icon; 0 removes the badge.
 */
public class BadgerUtil {

    public static void setBadgeCount(Context context, int count) {
        // Zero and negative counts both remove the badge; only a positive count is shown.
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }
}
