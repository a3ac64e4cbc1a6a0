package com.allavex.checkhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps which list items are checked, apart from the rows showing them. Single choice: checking
 * an item unchecks the one checked before (MultiCheckHelper lets several stay checked).
 */
public class CheckHelper {

    /**
     * Insertion-ordered and free of duplicates; items match by equals and hashCode, so one equal
     * to a checked item shows as checked.
     */
    protected final Set<Object> checked = new LinkedHashSet<>();

    /**
     * Binds a row to item: its first Checkable view shows the item's state, and a click on
     * clickView toggles it.
     */
    public void bind(Object item, RecyclerView.ViewHolder holder, View clickView) {
        // The row is drawn from the set, not from its old view state, so a recycled row gets the
        // state of the item it now shows.
        show(holder.itemView, checked.contains(item));
        clickView.setOnClickListener(v -> {
            // The item's new state: a click always flips it.
            boolean check = !checked.contains(item);
            // Only single choice clears the others, and only when something else is checked.
            if (check && !isMultiple() && !checked.isEmpty()) {
                checked.clear();
                // The row of the item unchecked here may be any other row: redraw them all.
                ((RecyclerView) holder.itemView.getParent()).getAdapter().notifyDataSetChanged();
            }
            // Added after the clear, so the redraw it triggered shows this item checked.
            if (check) {
                checked.add(item);
            } else {
                checked.remove(item);
            }
            // Shows the change at once rather than waiting for the redraw.
            show(holder.itemView, check);
        });
    }

    /** Whether several items may be checked at once. */
    protected boolean isMultiple() {
        return false;
    }

    /**
     * Depth first: only the first Checkable found is set. Returns whether one was found.
     */
    private static boolean show(View view, boolean check) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(check);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (show(group.getChildAt(i), check)) {
                    return true;
                }
            }
        }
        return false;
    }
}
