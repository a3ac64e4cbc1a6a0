/*
 * Draws a single-colour table grid around grid items. Passing size as every spacing and edge to
 * the parent class makes its offsets reserve that gap around each cell and along the outer border.
 * onDraw then paints each child's reserved gap as four strips and fills the blank cells after the
 * last item. It reads the layoutManager and spanCount fields that the parent sets in
 * getItemOffsets, so drawing relies on offsets having been computed first.
 */
package com.allavex.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TableDecoration extends GridSpaceDecoration {

    /**
     * One ColorDrawable reused for every strip; its bounds are reset before each draw.
     */
    private Drawable divider;

    /**
     * Width of the filler strips in drawLastItemDividers; setDividerSize changes only these, not
     * the offsets fixed in the constructor.
     */
    private int dividerSize;

    /**
     * Scratch rect filled by getDecoratedBoundsWithMargins, reused so drawing allocates nothing.
     */
    private Rect decoratedBounds;


    public TableDecoration(@ColorInt int color, int size) {
        super(size, size, size, size, size, size);
        dividerSize = size;
        divider = new ColorDrawable(color);
        decoratedBounds = new Rect();
    }


    /**
     * 在ItemView上画四边分割线
     */
    private void drawItemDividers(Canvas canvas, RecyclerView parent, View child) {
        canvas.save();

        int childLeft = child.getLeft();
        int childRight = child.getRight();
        int childTop = child.getTop();
        int childBottom = child.getBottom();

        // 获取 child 的 translation X ，Y 值，并设置到以上位置
        final int translationX = Math.round(child.getTranslationX());
        final int translationY = Math.round(child.getTranslationY());
        // Adding the translation keeps the lines attached to the child while it is animated.
        childLeft += translationX;
        childRight += translationX;
        childTop += translationY;
        childBottom += translationY;

        // 获取child view 的边距
        parent.getDecoratedBoundsWithMargins(child, decoratedBounds);
        // Each strip runs from the decorated bound to the child's edge, so together they fill the
        // inset ring; the corners are painted twice in the same colour.
        drawLeftLine(canvas, decoratedBounds, childLeft);
        drawRightLine(canvas, decoratedBounds, childRight);
        drawTopLine(canvas, decoratedBounds, childTop);
        drawBottomLine(canvas, decoratedBounds, childBottom);

        canvas.restore();
    }

    /**
     * 画左边分割线
     */
    private void drawLeftLine(Canvas canvas, Rect decoratedBounds, int childLeft) {
        divider.setBounds(decoratedBounds.left, decoratedBounds.top, childLeft,
                decoratedBounds.bottom);
        divider.draw(canvas);
    }

    /**
     * 画右边分割线
     */
    private void drawRightLine(Canvas canvas, Rect decoratedBounds, int childRight) {
        divider.setBounds(childRight, decoratedBounds.top, decoratedBounds.right,
                decoratedBounds.bottom);
        divider.draw(canvas);
    }

    /**
     * 画上边分割线
     */
    private void drawTopLine(Canvas canvas, Rect decoratedBounds, int childTop) {
        divider.setBounds(decoratedBounds.left, decoratedBounds.top, decoratedBounds.right,
                childTop);
        divider.draw(canvas);
    }

    /**
     * 画下边分割线
     */
    private void drawBottomLine(Canvas canvas, Rect decoratedBounds, int childBottom) {
        divider.setBounds(decoratedBounds.left, childBottom, decoratedBounds.right,
                decoratedBounds.bottom);
        divider.draw(canvas);
    }


    public int getDividerSize() {
        return dividerSize;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    /**
     * ItemDecoration.onDraw runs before the children draw, so the strips sit beneath the item
     * views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // 在ItemView上画四边分割线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            drawItemDividers(c, parent, child);
        }

        // 为最后一个ItemView之后的空余区域补画分割线
        drawLastItemDividers(c, parent);
    }

    /**
     * 为最后一个ItemView之后的空余区域补画分割线
     * 最后一个ItemView没有占满到最后一列时，其后会有空余，需要在空余的方向上画分割线
     */
    private void drawLastItemDividers(Canvas canvas, RecyclerView parent) {
        // Uses the last attached child, not the last adapter item; with no children getChildAt
        // returns null and nothing is drawn.
        final int lastChildPosition = parent.getChildCount() - 1;
        final View lastChild = parent.getChildAt(lastChildPosition);
        if (lastChild == null) {
            return;
        }
        final int position = parent.getChildAdapterPosition(lastChild);
        final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) lastChild.getLayoutParams();
        // 如果已占满到最后一列，就不需要补画分割线了，所以直接终止
        if (isRightmostSpan(lp, position)) {
            return;
        }
        int childLeft = lastChild.getLeft();
        int childRight = lastChild.getRight();
        int childTop = lastChild.getTop();
        int childBottom = lastChild.getBottom();

        // 获取 child 的 translation X ，Y 值，并设置到以上位置
        int translationX = Math.round(lastChild.getTranslationX());
        int translationY = Math.round(lastChild.getTranslationY());
        childLeft += translationX;
        childRight += translationX;
        childTop += translationY;
        childBottom += translationY;

        parent.getDecoratedBoundsWithMargins(lastChild, decoratedBounds);
        canvas.save();
        // Vertical: extend the top strip from the child's decorated right edge to the parent's
        // inner right edge, then draw one dividerSize-wide line down the child's right side.
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // 补画最后一个 child 右侧的空余区域及其右边分割线
            int left = decoratedBounds.right; // 最后一个 child 的右侧边界
            int top = decoratedBounds.top;
            // 最后一个 child 的右侧到 parent 的右侧
            int right = parent.getRight() - parent.getPaddingRight() - Math.round(parent.getTranslationX());
            int bottom = childTop;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
            divider.setBounds(childRight, childTop, childRight + dividerSize, decoratedBounds.bottom);
            divider.draw(canvas);
        } else {
            // Horizontal: a dividerSize-tall line under the child across its decorated width, then
            // the left strip extended from the decorated bottom down to the parent's inner bottom.
            int left = decoratedBounds.left;
            int top = childBottom;
            int right = decoratedBounds.right;
            int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
            left = decoratedBounds.left;
            top = decoratedBounds.bottom;
            right = childLeft;
            bottom = parent.getBottom() - parent.getPaddingBottom() - Math.round(parent.getTranslationY());
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
