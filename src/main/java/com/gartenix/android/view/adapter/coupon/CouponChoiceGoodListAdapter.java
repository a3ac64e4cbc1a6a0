/*
 * RecyclerView adapter for goods rows in coupon goods selection. onCreateViewHolder inflates the
 * goods-manage row layout and wraps it in a GoodsSellViewHolder, whose constructor hands the row
 * to ButterKnife to fill its annotated view fields. The activity passed in is held for as long as
 * the adapter lives, and the two-argument constructor leaves mode at 0.
 */
package com.gartenix.android.view.adapter.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.view.activity.manager.coupon.CouponGoodChoiceActivity;

public class CouponChoiceGoodListAdapter extends RecyclerView.Adapter {

    private Context context;

    private int mode;
    private CouponGoodChoiceActivity activity;

    private int selectedPosition = -1;

    public CouponChoiceGoodListAdapter(Context context, CouponGoodChoiceActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public CouponChoiceGoodListAdapter(Context context, CouponGoodChoiceActivity activity, int mode) {
        this.context = context;
        this.activity = activity;
        this.mode = mode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the context given to the constructor with the RecyclerView's own, so once the
        // first row is created the field refers to the parent's context.
        context = parent.getContext();
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // using the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_goods_manage, parent, false);
        return new GoodsSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class GoodsSellViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnCheckItem)
        CheckBox btnCheckItem;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.ivImage)
        SimpleDraweeView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStock)
        TextView tvStock;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvIntoPrice)
        TextView tvIntoPrice;

        GoodsSellViewHolder(View view) {
            super(view);
            // This must run before the listener below, because btnCheckItem is null until binding
            // fills it.
            ButterKnife.bind(this, view);
            btnCheckItem.setOnClickListener(v -> {
            });
        }
    }
}
