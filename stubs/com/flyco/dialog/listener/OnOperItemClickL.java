/*
 * Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: the listener of
 * an action sheet's items.
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/** Told which item of an action sheet was tapped. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
