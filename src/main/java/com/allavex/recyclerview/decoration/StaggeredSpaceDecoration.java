/*
 * Sets item insets for a StaggeredGridLayoutManager so that each span gets the same total
 * cross-axis inset and adjacent spans are separated by the configured spacing, with separate
 * insets at the outer edges. getItemOffsets re-reads the span count and adapter item count on
 * every call, then hands off to the vertical or horizontal routine by orientation. Each routine
 * splits the cross-axis inset between two mutually recursive helpers keyed by span index. On the
 * scroll axis each side gets half the spacing, replaced by an edge inset for the first and last
 * row of positions.
 */
package com.allavex.recyclerview.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both are refreshed in getItemOffsets before any offset helper reads them.
     */
    protected int spanCount;
    protected int itemCount;

    private int horizontalSpacing;
    private int verticalSpacing;

    private int leftEdge, rightEdge;
    private int topEdge, bottomEdge;

    public StaggeredSpaceDecoration(int horizontalSpacing, int verticalSpacing) {
        this(horizontalSpacing, verticalSpacing, 0, 0);
    }

    public StaggeredSpaceDecoration(int horizontalSpacing, int verticalSpacing, int leftEdge, int rightEdge) {
        this(horizontalSpacing, verticalSpacing, leftEdge, rightEdge, 0, 0);
    }

    public StaggeredSpaceDecoration(int horizontalSpacing, int verticalSpacing, int leftEdge, int rightEdge, int topEdge, int bottomEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With any other layout manager, outRect is left exactly as the caller passed it.
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredLayoutManager.getSpanCount();
            itemCount = parent.getAdapter().getItemCount();
            if (staggeredLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                applyVerticalOffsets(outRect, view, parent);
            } else {
                applyHorizontalOffsets(outRect, view, parent);
            }
        }
    }


    private void applyHorizontalOffsets(@NonNull Rect outRect, @NonNull View view,
                                        @NonNull RecyclerView parent) {
        int index = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        int rowSize = (int) ((verticalSpacing * (spanCount - 1) + topEdge + bottomEdge) * 1f / spanCount);
        int topOffset = getTopOffset(index, rowSize);
        int bottomOffset = getBottomOffset(index, rowSize);
        outRect.top = topOffset;
        outRect.bottom = bottomOffset;

        // Integer division: an odd spacing such as 5 gives 2 on each side, so neighbours end up 4
        // apart.
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;
        if (isFirstRow(position, index)) {
            outRect.left = leftEdge;
        }
        if (isLastRow(position)) {
            outRect.right = rightEdge;
        }
    }

    /**
     * Mirror of getLeftOffset and getRightOffset for the vertical axis, using rowSize and the top
     * and bottom edges.
     */
    private int getTopOffset(int index, int rowSize) {
        if (index == 0) {
            return topEdge;
        } else {
            if (index >= spanCount / 2) {
                return rowSize - getBottomOffset(index, rowSize);
            } else {
                return verticalSpacing - getBottomOffset(index - 1, rowSize);
            }
        }
    }

    private int getBottomOffset(int index, int rowSize) {
        if (index == spanCount - 1) {
            return bottomEdge;
        } else {
            if (index >= spanCount / 2) {
                return verticalSpacing - getTopOffset(index + 1, rowSize);
            } else {
                return rowSize - getTopOffset(index, rowSize);
            }
        }
    }

    /**
     * Only the adapter position is tested and index is not read, so the first spanCount positions
     * count as the first row whatever span they land in.
     */
    private boolean isFirstRow(int position, int index) {
        return position < spanCount;
    }

    /**
     * The last spanCount positions count as the last row, e.g. itemCount 10 and spanCount 3 gives
     * positions 7 to 9; with fewer items than spans every position qualifies.
     */
    private boolean isLastRow(int position) {
        return position >= itemCount - spanCount;
    }

    private void applyVerticalOffsets(@NonNull Rect outRect, @NonNull View view,
                                      @NonNull RecyclerView parent) {
        int index = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        // Total cross-axis inset given to each span, truncated to int. Example: spacing 12, three
        // spans and zero edges gives 24 / 3 = 8.
        int columnSize = (int) ((horizontalSpacing * (spanCount - 1) + leftEdge + rightEdge) * 1f / spanCount);

        int leftOffset = getLeftOffset(index, columnSize);
        int rightOffset = getRightOffset(index, columnSize);

        outRect.left = leftOffset;
        outRect.right = rightOffset;

        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;

        if (isFirstRow(position, index)) {
            outRect.top = topEdge;
        }
        if (isLastRow(position)) {
            outRect.bottom = bottomEdge;
        }
    }

    /**
     * Upper-half spans chain rightward to the last span, whose inset is rightEdge; lower-half
     * spans take what their own left inset leaves of columnSize. With the example above: right(0)
     * = 8 - 0 = 8, left(2) = 8 - 0 = 8, right(1) = 12 - 8 = 4, left(1) = 8 - 4 = 4, so every span
     * totals 8 and every gap is 12.
     */
    private int getRightOffset(int index, int columnSize) {
        if (index == spanCount - 1) {
            return rightEdge;
        } else {
            if (index >= spanCount / 2) {
                return horizontalSpacing - getLeftOffset(index + 1, columnSize);
            } else {
                return columnSize - getLeftOffset(index, columnSize);
            }
        }
    }

    /**
     * Span 0 takes leftEdge; the recursion always ends there or at the last span, because
     * lower-half indices step down and upper-half ones step up.
     */
    private int getLeftOffset(int index, int columnSize) {
        if (index == 0) {
            return leftEdge;
        } else {
            if (index >= spanCount / 2) {
                return columnSize - getRightOffset(index, columnSize);
            } else {
                return horizontalSpacing - getRightOffset(index - 1, columnSize);
            }
        }
    }

}
