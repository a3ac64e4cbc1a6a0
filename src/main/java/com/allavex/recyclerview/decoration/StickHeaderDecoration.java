package com.allavex.recyclerview.decoration;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分组Header悬停实现
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    // map：viewType ---- viewHolder
    private SparseArray<RecyclerView.ViewHolder> viewHolderCache;

    /**
     * Decides which adapter positions are headers for the pinned header and for spotting the next
     * header.
     */
    private StickProvider provider;

    public StickHeaderDecoration(StickProvider provider) {
        viewHolderCache = new SparseArray<>();
        this.provider = provider;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null)
            return;
        // Drawing only happens when a provider was passed to the constructor, since the header
        // checks go through it.
        if (provider == null)
            return;

        int itemCount = adapter.getItemCount();
        // A single item is treated as a lone header that needs no pinned copy.
        if (itemCount == 1) { // only head
            return;
        }

        // if no position found, skip drawing
        int position = findStickyPosition(parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Initial save canvas status
        c.save();

        // clipToPadding 时裁剪掉 padding 区域
        if (parent.getClipToPadding()) {
            // Keeps the pinned header out of the padding area, matching how clipped children are
            // drawn.
            c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom());
        }
        int viewType = adapter.getItemViewType(position);

        // get viewHolder already inflated
        RecyclerView.ViewHolder viewHolder = viewHolderCache.get(viewType);

        // create viewHolder with adapter, and save them to avoid duplicate inflate
        if (viewHolder == null) {
            // The cached holder never joins the RecyclerView's own views or pool, which keeps it
            // out of recycling and scrolling.
            viewHolder = adapter.createViewHolder(parent, viewType);
            // measure and layout view, or will display nothing
            measureAndLayout(viewHolder.itemView, parent);
            viewHolderCache.put(viewType, viewHolder);
        }

        // 查找下一个可见的 header
        RecyclerView.ViewHolder nextHolder = findNextHeaderHolder(parent, position);

        // calculate overlap distance for current head
        if (nextHolder != null) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            // 获取 header 绘制的 View 的底端的位置 + topMargin + height
            int stickyHeaderBottom = lp.topMargin + parent.getPaddingTop() + viewHolder.itemView.getMeasuredHeight();

            // 获取nextHolder 顶端位置
            int nextHeadTop = nextHolder.itemView.getTop();
            int distance = nextHeadTop - stickyHeaderBottom;

            // 下一个 header 与当前 header 重叠时，将当前 header 上推
            if (distance < 0 && nextHeadTop > 0) {
                // translate means current canvas origin (left-top point) to (canvasLeft+x, canvasTop+y)
                c.translate(0, distance);
            }
        }

        // binding data to header view
        adapter.bindViewHolder(viewHolder, position);
        // 平移到 header 的位置
        c.translate(viewHolder.itemView.getLeft(), viewHolder.itemView.getTop());

        // draw header view
        viewHolder.itemView.draw(c);

        // restore to initial status
        c.restore();
    }

    private RecyclerView.ViewHolder findNextHeaderHolder(RecyclerView parent, int position) {
        int count = parent.getChildCount();
        if (count == 1)
            return null;
        // Starts at child 1: child 0 is at or above the top, where the pinned header sits.
        for (int i = 1; i < count; i++) {
            View view = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(view);
            // 是否 header 并且 header 的位置大于position
            if (provider.isHeaderPosition(p) && p > position) {
                return parent.getChildViewHolder(view);
            }
        }
        return null;
    }


    // find out the header and is on top of parent, and return it's position
    private int findStickyPosition(RecyclerView parent) {
        int pos = RecyclerView.NO_POSITION;

        int itemCount = parent.getChildCount();

        // 在顶部 padding 之上的 view 中查找最后一个 header
        int topInset = parent.getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            // Children are in layout order, so the scan stops at the first child fully below the
            // top padding. The last header above that line wins.
            if (child.getTop() >= topInset) {
                break;
            }
            int p = parent.getChildAdapterPosition(child);
            if (provider.isHeaderPosition(p)) {
                pos = p;
            }
        }
        if (pos != RecyclerView.NO_POSITION) {
            return pos;
        }
        // go back to find backward from the first attached position
        pos = parent.getChildAdapterPosition(parent.getChildAt(0));
        // No header has scrolled above the top yet, so the search walks adapter positions backward
        // from the first attached child to find the header of its group.
        for (int i = pos - 1; i >= 0; i--) {
            if (provider.isHeaderPosition(i)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }


    /**
     * Measures the header the way its layout params ask and places it under the parent's top-left
     * padding plus margins. Called only when a holder is first created.
     */
    public void measureAndLayout(View headView, RecyclerView parent) {

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headView.getLayoutParams();

        int widthSpec;
        int heightSpec;

        // 计算宽度的 MeasureSpec
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.EXACTLY);
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so WRAP_CONTENT is in
            // practice unbounded.
            widthSpec = View.MeasureSpec.makeMeasureSpec(
                    (1 << 30) - 1,
                    View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(
                    layoutParams.width,
                    View.MeasureSpec.EXACTLY);
        }

        // 计算高度的 MeasureSpec
        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(),
                    View.MeasureSpec.EXACTLY);
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(
                    (1 << 30) - 1,
                    View.MeasureSpec.AT_MOST);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(
                    layoutParams.height,
                    View.MeasureSpec.EXACTLY);
        }


        // measure childView, 测量view 的原始尺寸
        headView.measure(widthSpec, heightSpec);

        // layout childView
        int left = parent.getPaddingLeft() + layoutParams.leftMargin;
        int top = parent.getPaddingTop() + layoutParams.topMargin;

        headView.layout(left, top,
                left + headView.getMeasuredWidth(),
                top + headView.getMeasuredHeight());
    }

    // 判断指定 adapter 位置是否为 header
    public interface StickProvider {
        boolean isHeaderPosition(int adapterIndex);
    }
}
