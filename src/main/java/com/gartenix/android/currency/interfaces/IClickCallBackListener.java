package com.gartenix.android.currency.interfaces;

/**
 * Callback of the login check dialogs: the slider check reports whether it passed, the picture
 * check reports the code the user typed.
 */
public interface IClickCallBackListener {

    /**
     * Called by the slider check with its pass or fail.
     */
    void onCallBack(boolean isCheck);

    void onCallBack(String value);
}
