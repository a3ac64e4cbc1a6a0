package com.gartenix.android.currency.hotfix;

import android.app.Application;

import com.taobao.sophix.SophixManager;

/**
 * Starts the hot-fix service before the other SDKs, so that a patch loads before their code runs.
 */
public class FixManager {

    public static void init(Application application) {
        // Call first in the application's start, before other SDK set-up.
        SophixManager.getInstance().initialize();
    }
}
