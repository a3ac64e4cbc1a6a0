/*
 * Item binder for rows of plain strings. It inflates item_chek_tag, writes the string into
 * tag_txt, and passes the item, holder and row view to the CheckHelper it was given. Checked state
 * is therefore handled by that helper rather than by this binder.
 */
package com.gartenix.android.view.adapter.shop;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartenix.android.R;
import com.allavex.checkhelper.CheckHelper;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class TagChekBinder extends LwItemBinder<String> {

    /**
     * One helper, supplied by the caller and shared by every row this binder binds.
     */
    private CheckHelper checkHelper;

    public TagChekBinder(@NonNull CheckHelper checkHelper) {
        this.checkHelper = checkHelper;
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.item_chek_tag,parent,false);
    }

    @Override
    protected void onBindViewHolder(@NonNull LwViewHolder holder, @NonNull String item) {
        holder.setText(R.id.tag_txt,item);
        // Called after the text is set, with the string itself as the item handed to the helper.
        checkHelper.bind(item,holder,holder.itemView);
    }
}
