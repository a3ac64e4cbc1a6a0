package com.gartenix.android.basedialog;

/**
 * Told which button of a ConfirmDialog was pressed.
 */
public interface OnCliciDialogBtnListenner {

    /**
     * Called for the confirm button; cancel only when that button is shown.
     */
    void confirm();

    void cancel();
}
