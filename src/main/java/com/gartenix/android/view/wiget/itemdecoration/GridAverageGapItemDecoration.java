package com.gartenix.android.view.wiget.itemdecoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid list (sizes in dp) that keeps all cells equally wide: edgeSpacing at the
 * left and right ends of a row, horizontalSpacing between cells, verticalSpacing between rows.
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalSpacing;
    private final float verticalSpacing;
    private final float edgeSpacing;

    /**
     * Converts once, at the system display density, so later density changes are not picked up.
     */
    public GridAverageGapItemDecoration(float horizontalSpacingDp, float verticalSpacingDp, float edgeSpacingDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        horizontalSpacing = horizontalSpacingDp * density;
        verticalSpacing = verticalSpacingDp * density;
        edgeSpacing = edgeSpacingDp * density;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a GridLayoutManager is handled as one column.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same width: both edges plus the gaps, shared by the columns.
        float share = (2 * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount;
        // Example: 3 columns, edge 10, gap 5 gives share 10; columns get left/right 10/0, 5/5,
        // 0/10, so each gap adds up to 5.
        float left = edgeSpacing + column * (horizontalSpacing - share);
        // Rows after the first get verticalSpacing on top; nothing goes at the bottom. Offsets are
        // truncated to whole pixels.
        outRect.set((int) left, position >= spanCount ? (int) verticalSpacing : 0, (int) (share - left), 0);
    }
}
