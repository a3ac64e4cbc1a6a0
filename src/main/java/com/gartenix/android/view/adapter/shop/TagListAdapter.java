/*
 * RecyclerView adapter for checkable tag rows, letting at most three tags be checked by clicking
 * rows. Its state is the labels list, a map from row position to checked flag, and a running
 * selectedCount. setData must run before the list is shown, because getItemCount and binding read
 * labels and the map. Each helper rewrites the map and count, then calls notifyDataSetChanged so
 * every row rebinds. getSelectedItems returns the checked labels in position order.
 */
package com.gartenix.android.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.entiy.TagListBean;
import com.gartenix.android.utils.toast.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品标签，最多可选三个
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.MyViewHolder> {

    private final Context context;
    private List<TagListBean> labels;
    /**
     * Counts checked tags; row clicks, setData, selectOnly, toggleAll and invertSelection keep
     * it in step, and the three-tag limit uses it.
     */
    private int selectedCount;
    /**
     * Keys are positions 0 to n-1, all filled by setData. Binding and clicks unbox get(position),
     * so every shown position needs an entry.
     */
    private final HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    /**
     * Rebuilt on every getSelectedItems call.
     */
    private List<TagListBean> selectedItems;

    public TagListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     */
    public void setData(List<TagListBean> labels) {
        // Entries from an earlier list are removed, and selectedCount is reset.
        this.labels = labels;
        checkedStates.clear();
        selectedCount = 0;
        for (int i = 0; i < this.labels.size(); i++) {
            checkedStates.put(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This local is not read afterwards.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chek_tag, parent, false);
        return new MyViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.labelView.setText(labels.get(position).getLabel_name());
        // Relies on setData having stored a flag for this position.
        final boolean isChecked = checkedStates.get(position);
        holder.checkBox.setChecked(isChecked);

        // The position captured at bind time is used on click. Every change calls
        // notifyDataSetChanged, so listeners are rebound with current positions.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkedStates.get(position)) {
                    // The limit applies only when checking a new tag; unchecking is always
                    // allowed. With three checked, clicking a fourth shows a toast and returns;
                    // clicking one of the three unchecks it and the count drops to 2.
                    if (selectedCount >= 3) {
                        ToastUtils.show(context, "标签最多选择三个");
                        return;
                    }
                }
                checkedStates.put(position, !checkedStates.get(position));
                // The count moves by one toward the new state.
                selectedCount = checkedStates.get(position) ? selectedCount + 1 : selectedCount - 1;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Caches the label, checkbox and clickable layout so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        private TextView labelView;
        private CheckBox checkBox;
        private AutoRelativeLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;
            labelView = ((TextView) view.findViewById(R.id.tag_txt));
            checkBox = (CheckBox) view.findViewById(R.id.tag_chek);
            itemLayout = (AutoRelativeLayout) view.findViewById(R.id.item_layout);
        }
    }

    /**
     * 只选中指定位置
     */
    public void selectOnly(int pos) {
        // Clears every existing entry before pos is set.
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(false);
        }
        // Only pos ends up checked, so selectedCount becomes one.
        checkedStates.put(pos, true);
        selectedCount = 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 帮助方法
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 有未选中的则全部选中，否则全部取消
     */
    public void toggleAll() {
        // If any flag is false, everything becomes checked; otherwise everything is cleared. With
        // 5 tags and 2 checked, all 5 end up checked and the count is 5. With all 5 checked, the
        // count goes to 0. An empty map gives false and a count of 0.
        boolean uncheckExists = false;
        Set<Map.Entry<Integer, Boolean>> entries = checkedStates.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entries) {
            if (!entry.getValue()) {
                uncheckExists = true;
                break;
            }
        }
        for (Map.Entry<Integer, Boolean> entry : entries) {
            entry.setValue(uncheckExists);
        }
        // This bypasses the three-tag check, which applies only to row clicks.
        selectedCount = uncheckExists ? checkedStates.size() : 0;
        notifyDataSetChanged();
    }

    public void invertSelection() {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(!entry.getValue());
        }
        // Every flag flips, so the new count is the old unchecked count: 5 tags with 2 checked
        // become 3 checked.
        selectedCount = checkedStates.size() - selectedCount;
        notifyDataSetChanged();
    }

    public List<TagListBean> getSelectedItems() {
        selectedItems = new ArrayList<>();
        // Walks keys 0 to size-1, which depends on the contiguous keys setData creates.
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selectedItems.add(labels.get(i));
            }
        }
        return selectedItems;
    }
}
