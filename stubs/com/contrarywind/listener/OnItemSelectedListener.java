/*
 * Stand-in for the WheelView library (com.contrarywind), which no registry serves: the wheel's
 * selection listener.
 */
package com.contrarywind.listener;

/** Told the index of the item the wheel has settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
