package com.allavex.recyclerview.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 适用于{@link android.support.v7.widget.GridLayoutManager}布局的间隔分割线
 */

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Assigned once, on the first getItemOffsets call, and reused afterwards; a layout manager
     * swapped in later is never picked up.
     */
    protected GridLayoutManager layoutManager;    // RecyclerView的布局管理器，必须是GridLayoutManager的实例

    protected int spanCount;    // 几列布局

    /**
     * Re-read on every getItemOffsets call, so the first and last group checks follow items
     * added or removed later.
     */
    protected int itemCount; // 总共RecyclerView加载的条目

    private int horizontalSpacing;  // 列间隔
    private int verticalSpacing;    // 行间隔

    private int leftEdge;
    private int rightEdge;
    private int topEdge;
    private int bottomEdge;

    /**
     * Cleared after the first initialize; spanCount and itemCount are re-read on every call.
     */
    private boolean needsSetup = true;

    /**
     * @param horizontalSpacing 水平间隔
     * @param verticalSpacing   垂直间隔
     */
    public GridSpaceDecoration(int horizontalSpacing, int verticalSpacing) {
        this(horizontalSpacing, verticalSpacing, 0, 0);
    }

    /**
     * @param horizontalSpacing 水平间隔
     * @param verticalSpacing   垂直间隔
     * @param leftEdge          这个子item距离RecyclerView左边的距离
     * @param rightEdge         这个子item距离RecyclerView右边的距离
     */
    public GridSpaceDecoration(int horizontalSpacing, int verticalSpacing, int leftEdge, int rightEdge) {
        this(horizontalSpacing, verticalSpacing, leftEdge, rightEdge, 0, 0);
    }

    /**
     * @param horizontalSpacing 水平间隔
     * @param verticalSpacing   垂直间隔
     * @param leftEdge          这个子item距离RecyclerView左边的距离
     * @param rightEdge         这个子item距离RecyclerView右边的距离
     * @param topEdge           这个子item距离RecyclerView顶部的距离
     * @param bottomEdge        这个子item距离RecyclerView底部的距离
     */
    public GridSpaceDecoration(int horizontalSpacing, int verticalSpacing, int leftEdge, int rightEdge, int topEdge,
                               int bottomEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (needsSetup) {
            initialize(parent);
            needsSetup = false;
        }
        spanCount = getSpanCount();
        itemCount = parent.getAdapter().getItemCount();
        // Vertical grids spread horizontal spacing across columns; horizontal grids spread
        // vertical spacing across rows.
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent, state);
        } else {
            applyHorizontalOffsets(outRect, view, parent, state);
        }
    }

    // 首次计算偏移量时获取布局管理器、列数和条目总数
    private void initialize(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            // Thrown from inside layout, so attaching this decoration to a non-grid RecyclerView
            // fails on the first item measured.
            throw new IllegalArgumentException("LayoutManger must instance of GridLayoutManager while using GridSpaceDecoration");
        } else {
            layoutManager = (GridLayoutManager) lm;
            spanCount = getSpanCount();
            // The adapter must already be set when the first item is measured, or this
            // dereferences null.
            itemCount = parent.getAdapter().getItemCount();
        }
    }

    // 通过 SpanSizeLookup 获取指定位置的 span index
    protected int getSpanIndex(int childPos) {
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // Span index caching makes repeated lookups cheap, but a custom SpanSizeLookup must then
        // have its cache invalidated when spans change.
        lookup.setSpanIndexCacheEnabled(true);
        return lookup.getSpanIndex(childPos, spanCount);
    }

    // 是否是spanCount 的最后一个 也就是右边缘，即最大的 spanIndex
    protected boolean isRightmostSpan(GridLayoutManager.LayoutParams lp, int childPosition) {
        // True for an item whose span range ends at the last column, including a full-width item
        // that also starts at 0.
        return lp.getSpanIndex() + lp.getSpanSize() == spanCount;
    }

    // 是否是spanCount 的左边缘，即 spanIndex 等于 0
    protected boolean isLeftmostSpan(GridLayoutManager.LayoutParams lp, int childPosition) {
        return lp.getSpanIndex() == 0;
    }

    /**
     * 水平线性滚动处理
     *
     * @param outRect child view 的偏移量
     */
    private void applyHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取 GirdLayoutManager 要使用的 span 大小相关的一系列相关参数
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // child view 在 adapter 里的 position
        int position = parent.getChildAdapterPosition(view);
        int spanSize = layoutParams.getSpanSize(); // 每个 child view 跨越多少个 span
        int spanIndex = layoutParams.getSpanIndex();
        // Every row gets the same total inset, so all cells keep equal size. Example: spacing 10,
        // spanCount 3, edges 0 gives (10*2 + 0)/3 = 6 after truncation.
        int rowSize = (int) ((verticalSpacing * (spanCount - 1) + topEdge + bottomEdge) * 1f / spanCount);
        // 计算child view的上下左右偏移量offset
        outRect.top = getTopOffset(spanIndex, rowSize);
        // A full-span item covers every row, so its bottom inset is the bottom edge.
        if (spanSize == 0 || spanSize == spanCount) {
            outRect.bottom = bottomEdge;
        } else {
            // For a multi-span item the bottom inset comes from the last span it covers, not the
            // first.
            outRect.bottom = getBottomOffset(spanIndex + spanSize - 1, rowSize);
        }
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;

        // Compared by span group, so every item in the first column group gets the left edge, not
        // just position 0.
        if (isFirstGroup(position)) {
            outRect.left = leftEdge;
        }
        if (isInLastGroup(position)) {
            outRect.right = rightEdge;
        }
    }

    // 是否此 Child View 位于 spanCount 的最后一组里
    protected boolean isInLastGroup(int position) {
        // With no items no group can match, so neither edge inset is applied.
        if (itemCount <= 0) {
            return false;
        }
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // 检测 View 所属分组的位置是否和最后一个item所在分组位置相同
        return lookup.getSpanGroupIndex(position, spanCount)
                == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
    }

    /**
     * 水平滚动时
     */
    private int getTopOffset(int index, int rowSize) {
        // getTopOffset and getBottomOffset call each other: spans in the first half resolve from
        // index 0 downward, the second half from spanCount-1 upward, which ends the recursion.
        // Spacing between neighbours is bottom(i) + top(i+1) == verticalSpacing.
        if (index == 0) {
            return topEdge;
        } else {
            if (index >= spanCount / 2) {
                // Second half: top is whatever of rowSize this span's bottom inset leaves.
                return rowSize - getBottomOffset(index, rowSize);
            } else {
                // First half: top is what is left of verticalSpacing after the previous span's
                // bottom inset.
                return verticalSpacing - getBottomOffset(index - 1, rowSize);
            }
        }
    }

    /**
     * 水平滚动时
     */
    private int getBottomOffset(int index, int rowSize) {
        if (index == spanCount - 1) {
            return bottomEdge;
        } else {
            if (index >= spanCount / 2) {
                // Second half: bottom is what is left of verticalSpacing after the next span's top
                // inset.
                return verticalSpacing - getTopOffset(index + 1, rowSize);
            } else {
                // First half: bottom is whatever of rowSize this span's top inset leaves.
                return rowSize - getTopOffset(index, rowSize);
            }
        }
    }

    /**
     * 垂直向上滚动时处理
     */
    private void applyVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取 child view 的 layoutParams
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // 获取 child view 的列表位置
        int childPosition = parent.getChildAdapterPosition(view);
        // firstly, count the offset for each child view

        int columnSize = (int) ((horizontalSpacing * (spanCount - 1) + leftEdge + rightEdge) * 1f / spanCount);

        int spanSize = lp.getSpanSize(); // 每个 child view 跨越多少个 span
        int spanIndex = lp.getSpanIndex();
        // 设置item的四个方向上的内边距
        outRect.left = getLeftOffset(spanIndex, columnSize);
        // A full-width item reaches the last column, so its right inset is the right edge.
        if (spanSize == 0 || spanSize == spanCount) {
            outRect.right = rightEdge;
        } else {
            outRect.right = getRightOffset(spanIndex + spanSize - 1, columnSize);
        }
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;

        // secondly, count the edge if : firstItem(top), lastItem(bottom)
        if (isFirstGroup(childPosition)) {
            outRect.top = topEdge;
        }
        if (isInLastGroup(childPosition)) {
            outRect.bottom = bottomEdge;
        }
    }

    /**
     * 获取 RecyclerView 一行或一个 item 有几个单位。即 一行或一个item 可以被分成 几块。简单的就是：几列布局
     */
    protected int getSpanCount() {
        return layoutManager.getSpanCount();
    }


    /**
     * @param index       垂直向上滚动时，第几个单位视图
     * @param columnSize  每个view平均能占用的列宽
     * @return 相应index的单位view右侧的偏移量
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
     * Mirror of getRightOffset: first-half columns resolve from the left edge and second-half
     * columns from the right edge, and right(i) + left(i+1) == horizontalSpacing. Example: spacing
     * 10, spanCount 2, edges 0 gives columnSize 5, left 0/5 and right 5/0.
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

    /**
     * Offsets read this on the next layout pass; callers must request a relayout to see the
     * change.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public int getLeftEdge() {
        return leftEdge;
    }

    public void setLeftEdge(int leftEdge) {
        this.leftEdge = leftEdge;
    }

    public int getRightEdge() {
        return rightEdge;
    }

    public void setRightEdge(int rightEdge) {
        this.rightEdge = rightEdge;
    }

    public int getTopEdge() {
        return topEdge;
    }

    public void setTopEdge(int topEdge) {
        this.topEdge = topEdge;
    }

    public int getBottomEdge() {
        return bottomEdge;
    }

    public void setBottomEdge(int bottomEdge) {
        this.bottomEdge = bottomEdge;
    }

    // 是否是第一组
    protected boolean isFirstGroup(int position) {
        if (itemCount <= 0) {
            return false;
        } else {
            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            // Compared against the group of position 0 rather than 0 itself, so it also holds if
            // the lookup numbers groups differently.
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(0, spanCount);
        }
    }


}
