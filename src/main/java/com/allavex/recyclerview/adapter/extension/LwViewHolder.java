/*
 * Row holder for LwItemBinder rows that looks each child view up by id at most once while it is
 * found and keeps it in a sparse array, so repeated binds of a reused row skip the view-tree
 * search; the setters go through that lookup and return the holder for chaining.
 */
package com.allavex.recyclerview.adapter.extension;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * Row holder that finds its child views by id once and sets their text or checked state.
 */
public class LwViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public LwViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The row's view. */
    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        // An id that is not found is stored as null, so it is searched again on the next call. The
        // cast is unchecked: asking for the wrong view type fails with ClassCastException where
        // the result is assigned.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public LwViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public LwViewHolder setChecked(@IdRes int id, boolean checked) {
        Checkable view = getView(id);
        view.setChecked(checked);
        return this;
    }
}
