/*
 * Keeps a list of category strings, the owning CouponGoodChoiceActivity and a selected row index.
 * Each view holder inflates list_item_classify and gets its title view through Butter Knife's
 * generated binding class.
 */
package com.gartenix.android.view.adapter.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.gartenix.android.view.activity.manager.coupon.CouponGoodChoiceActivity;

import java.util.List;

public class CouponChoiceGoodClassifyListAdapter extends RecyclerView.Adapter {

    /**
     * -1 means nothing is selected, since row positions start at 0.
     */
    private int selectedPosition = -1;
    private List<String> items;
    private Context context;
    private CouponGoodChoiceActivity activity;

    public CouponChoiceGoodClassifyListAdapter(CouponGoodChoiceActivity activity, List<String> items) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Triggers a full rebind so that every row can redraw its selection state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_classify, parent, false);
        // Captured from the first parent seen and kept for all later holders.
        if (context == null) {
            context = parent.getContext();
        }
        SingleViewHolder singleViewHolder = new SingleViewHolder(view);
        return singleViewHolder;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Butter Knife fills this field by id through the generated binding, which needs it to be
         * non-private.
         */
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public SingleViewHolder(View itemView) {
            super(itemView);

            // Looks up and runs the generated SingleViewHolder binding, which assigns tvTitle from
            // this item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
