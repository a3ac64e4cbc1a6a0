/*
 * Stand-in for the hot fix SDK (com.taobao.sophix), which no registry serves: it loads no patches,
 * it only records that it was initialised.
 */
package com.taobao.sophix;

/**
 * Hot fix manager singleton.
 */
public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();
    private boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }
}
