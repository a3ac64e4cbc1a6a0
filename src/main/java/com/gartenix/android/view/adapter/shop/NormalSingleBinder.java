/*
 * Binds CheckBean items as checkbox tags and keeps a single-choice selection across them. Each
 * click flips the clicked item and its box. If the previously clicked holder differs, that holder
 * and its bean are unchecked. The clicked holder, bean and adapter position are then recorded as
 * the new selection.
 */
package com.gartenix.android.view.adapter.shop;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.gartenix.android.R;
import com.gartenix.android.entiy.CheckBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class NormalSingleBinder extends LwItemBinder<CheckBean> {
    /**
     * The adapter position of the last clicked tag. It is 0 before any click.
     */
    int selectedPosition;
    private LwViewHolder selectedHolder;
    private CheckBean selectedBean;

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.item_chek_tag, parent, false);
    }

    @Override
    protected void onBindViewHolder(@NonNull LwViewHolder holder, @NonNull CheckBean item) {
        holder.setText(R.id.tv_content, item.getContent());
        CheckBox checkBox=holder.getView(R.id.tag_chek);
        // Every bind starts the box from item.isChecked().
        checkBox.setChecked(item.isChecked());
        // Example: tapping A checks A; tapping B checks B and clears A; tapping B again only
        // unchecks B, and B stays recorded as the selection.
        holder.getItemView().setOnClickListener(v -> {
            holder.setChecked(R.id.tag_chek, !item.isChecked());
            item.setChecked(!item.isChecked());
            // only one tag stays checked: clear the previously clicked one
            if (selectedHolder != null && !selectedHolder.equals(holder)) {
                selectedHolder.setChecked(R.id.tag_chek, false);
                selectedBean.setChecked(false);
            }
            selectedHolder = holder;
            selectedBean = item;
            selectedPosition = holder.getAdapterPosition();
        });
    }
}
