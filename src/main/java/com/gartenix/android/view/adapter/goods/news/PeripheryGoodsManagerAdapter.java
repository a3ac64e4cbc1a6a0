/*
 * RecyclerView adapter for a goods management list whose rows carry checkboxes that are shown only
 * in edit mode. Selection lives in checkedStates, keyed by row position and reset to all-false by
 * setDataList; selectAll, invertSelection and selectSingle rewrite it and refresh, and
 * getSelectedIds turns it back into goods ids. Binding reads the first entry of each row's img
 * JSON array to show either a picture or a video snapshot with a play badge. Clicking a row opens
 * the edit screen for that goods id with request code 20014.
 */
package com.gartenix.android.view.adapter.goods.news;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.PeripheryGoodsManagerBean;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.manager.goods.AddGoodsActivity2;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeripheryGoodsManagerAdapter extends RecyclerView.Adapter<PeripheryGoodsManagerAdapter.MyViewHolder> {
    public List<PeripheryGoodsManagerBean.DataBean> dataList = new ArrayList<>();
    private Context context;

    /**
     * This list and selectedIds are reused: getSelectedIds clears and refills both, so a list it
     * returned earlier changes on the next call.
     */
    private List<PeripheryGoodsManagerBean.DataBean> selectedGoods = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Overwritten during binding with the id of the most recently bound row whose img JSON parsed
     * far enough.
     */
    String lastGoodId = "";
    /**
     * Row position to checked flag; setDataList creates keys 0..size-1, and the checkbox listener
     * and selectSingle write into it.
     */
    private final HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Only controls checkbox visibility; selection flags are kept when edit mode is turned off.
     */
    private boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public PeripheryGoodsManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Toggles everything. If every flag is true, all become false; otherwise all become true. For
     * example {0:true, 1:false} is not all selected, so both end true, while {0:true, 1:true} ends
     * all false.
     */
    public void selectAll() {
        Set<Map.Entry<Integer, Boolean>> entries = checkedStates.entrySet();

        boolean isAllSelected = true;
        Iterator<Map.Entry<Integer, Boolean>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            if (!entry.getValue()) {
                isAllSelected = false;
                break;
            }
        }

        // 反转全选状态
        isAllSelected = !isAllSelected;

        // 更新所有的复选框状态
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(isAllSelected);
        }
        // 更新界面
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Walks keys 0..size-1, so it depends on the keys setDataList created. For example, flags
     * {0:false, 1:true, 2:true} over rows with ids 7, 8 and 9 return ["8","9"], and selectedGoods
     * holds rows 1 and 2.
     */
    public List<String> getSelectedIds() {
        selectedIds.clear();
        selectedGoods.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selectedGoods.add(dataList.get(i));
                selectedIds.add(dataList.get(i).getId() + "");
            }
        }
        return selectedIds;
    }

    /**
     * Flips each flag: {0:true, 1:false} becomes {0:false, 1:true}.
     */
    public void invertSelection() {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            boolean isChecked = entry.getValue();
            entry.setValue(!isChecked); // 反转选中状态
        }
        notifyDataSetChanged(); // 通知适配器更新UI
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (editMode) {
            holder.selectedChekBtn.setVisibility(View.VISIBLE);
        } else {
            holder.selectedChekBtn.setVisibility(View.GONE);
        }

        // Removing the listener first stops setChecked on a recycled holder from firing the
        // listener of the position it last showed and writing that row's flag.
        holder.selectedChekBtn.setOnCheckedChangeListener(null);
        // Unboxes the stored flag, so setDataList must already have created a key for this
        // position.
        holder.selectedChekBtn.setChecked(checkedStates.get(position));
        holder.selectedChekBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes under the position captured at bind time.
            checkedStates.put(position, isChecked);
        });

        try {
            String img = dataList.get(position).getImg();
            // The img field is a JSON array; only its first element is used. Malformed JSON or an
            // empty array is caught, and the row's media is cleared.
            JSONArray j = new JSONArray(img);
            JSONObject obj = (JSONObject) j.get(0);
            String s = obj.optString("url");
            lastGoodId = dataList.get(position).getId() + "";
            // Only a url containing "http" is loaded, which also covers "https"; otherwise this
            // block leaves the image and play badge as they are.
            if (s.contains("http") || s.contains("https")) {
                // Type 1 is loaded as a picture. Any other type is treated as video: a query
                // asking the storage service for a snapshot frame is appended to the url, and the
                // play badge is shown.
                if (obj.optInt("type") == 1) {
                    holder.ivPlay.setVisibility(View.GONE);
                    FrescoUtils.loadImage(holder.goodsImge, s);
                } else {
                    FrescoUtils.loadImage(holder.goodsImge, s + "?x-oss-process=video/snapshot,t_10000,m_fast");
                    holder.ivPlay.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            holder.ivPlay.setVisibility(View.GONE);
            holder.goodsImge.setImageURI((Uri) null);
        }
        holder.goodsTitle.setText(dataList.get(position).getName());
        holder.goodsPrice.setText("¥"+dataList.get(position).getPrice());
        holder.itemTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("itemTopLayout", dataList.get(position).getId() + "");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putString("goodId", dataList.get(position).getId() + "");
                // The context is cast to Activity, so the adapter must be built with an Activity;
                // the edit screen's result comes back to it under request code 20014.
                JumpUtils.startActivityForResult((Activity) context, AddGoodsActivity2.class, 20014, bundle, false);
            }
        });
        // Any nonzero is_recommend shows the recommended tag.
        if (dataList.get(position).getIs_recommend() != 0) {
            holder.itemImgeTag.setVisibility(View.VISIBLE);
        } else {
            holder.itemImgeTag.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_periphery_goods_manager, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * The list must be non-null. Every row's flag is reset to false, one key per row, so this must
     * run before rows are bound.
     */
    public void setDataList(List<PeripheryGoodsManagerBean.DataBean> dataList) {
        this.dataList = dataList;
        AppLogMessage.log("PeripheryGoodsManagerBean" + this.dataList.size());
        checkedStates.clear();
        for (int i = 0; i < this.dataList.size(); i++) {
            checkedStates.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves exactly one row checked. For example, selectSingle(2) on four rows gives {false,
     * false, true, false}.
     */
    public void selectSingle(int position) {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(false);
        }
        checkedStates.put(position, true);
        notifyDataSetChanged();
    }

    /**
     * The fields are package-visible so the generated binding class can assign them during
     * ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selected_chek_btn)
        CheckBox selectedChekBtn;
        @BindView(R.id.goods_imge)
        SimpleDraweeView goodsImge;
        @BindView(R.id.goods_title)
        TextView goodsTitle;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.item_top_layout)
        AutoRelativeLayout itemTopLayout;
        @BindView(R.id.item_imge_tag)
        ImageView itemImgeTag;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
