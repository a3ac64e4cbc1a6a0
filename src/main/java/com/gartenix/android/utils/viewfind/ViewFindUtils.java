package com.gartenix.android.utils.viewfind;

import android.view.View;

/**
 * Finds a child view by id, typed as the caller needs it.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // The cast isn't checked here. A wrong T fails at the caller's assignment, and an unknown
        // id gives null.
        return (T) view.findViewById(id);
    }
}
