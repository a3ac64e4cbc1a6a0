/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * registry serves: the adapter whose rows have one layout per item type.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A {@link BaseQuickAdapter} whose items say their type; each type is inflated from the layout
 * registered for it with {@link #addItemType}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // A null item throws here; the library gives a null item a default type instead of reading
        // it.
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /** The adapter position of the expandable item that shows this item, or -1. */
    public int getParentPosition(T item) {
        int position = item == null ? -1 : mData.indexOf(item);
        for (int i = position - 1; i >= 0 && position >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable && ((IExpandable) candidate).getSubItems() != null
                    && ((IExpandable) candidate).getSubItems().contains(item)) {
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    /** The data position of the nearest expandable item above this data position, or -1. */
    public int getParentPositionInAll(int position) {
        for (int i = Math.min(position, mData.size()) - 1; i >= 0; i--) {
            if (mData.get(i) instanceof IExpandable) {
                return i;
            }
        }
        return -1;
    }
}
