/*
 * Reserves divider space through getItemOffsets and paints the theme's list-divider drawable into
 * exactly that space in onDraw. onDraw calls getItemOffsets for each visible child, so the painted
 * lines always match the gaps that were reserved. The column count comes from a GridLayoutManager;
 * with any other layout manager every item counts as its own row.
 */
package com.gartenix.android.view.wiget.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines between the cells of a grid list, drawn with the theme's list divider: a line
 * right of every cell but the last in its row, and below every cell but those in the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once from the context's theme and reused for every line and every cell.
     */
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Resolves the theme's listDivider attribute; the TypedArray must be recycled once the
        // drawable has been read from it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private int size() {
        // A drawable with no intrinsic height reports -1, so the gap falls back to 1 px and never
        // becomes zero or negative.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 3 spans, positions 2, 5 and 8 close their rows and get no right gap; with a single
        // span every item does, so no vertical lines appear.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row holds (count-1)%span+1 items: with count 7 and span 3 that is 1, so only
        // position 6; with count 6 it is 3, so positions 3 to 5.
        boolean lastRow = position >= count - ((count - 1) % spanCount + 1);
        outRect.set(0, 0, lastColumn ? 0 : size(), lastRow ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Recomputed per child so an item with no reserved gap on a side gets no line there.
            getItemOffsets(offsets, child, parent, state);
            if (offsets.right > 0) {
                // The vertical line runs on through the bottom gap so the corner where the two
                // lines cross is filled.
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom);
                divider.draw(c);
            }
            if (offsets.bottom > 0) {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + offsets.bottom);
                divider.draw(c);
            }
        }
    }
}
