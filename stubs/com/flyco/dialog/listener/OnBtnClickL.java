/*
 * Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: a dialog button's
 * click listener.
 */
package com.flyco.dialog.listener;

/** Told when a dialog button is tapped. */
public interface OnBtnClickL {
    void onBtnClick();
}
