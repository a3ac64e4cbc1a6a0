package com.gartenix.android.currency.interfaces;

import android.os.Bundle;

/**
 * Callback that hands the values of a tapped item over in a bundle.
 */
public interface IClickCallBackListeners {

    /**
     * The bundle's keys are set by each caller.
     */
    void onCallBack(Bundle bundle);
}
