/*
 * Stand-in for the jaaksi PickerView library (org.jaaksi.pickerview), which no registry serves: the
 * bar above a picker's wheels.
 */
package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

/** Gives the picker the bar's view and its title, confirm and cancel parts. */
public interface ITopBar {
    /** The bar's view; the others are found in it, so this is asked first. */
    View getTopBarView();

    TextView getTitleView();

    /** The confirm button. */
    View getBtnConfirm();

    /** The cancel button. */
    View getBtnCancel();
}
