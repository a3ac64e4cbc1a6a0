/*
 * Popup that shows a RecyclerView with a linear layout manager in the popup_custom layout, and
 * keeps a CouponGoodChoiceActivity reference. Before each show it sets up the list's adapter or
 * refreshes it.
 */
package com.gartenix.android.view.wiget.dialog;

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
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.flyco.dialog.widget.popup.base.BasePopup;

/**
 * 商品优惠券选择商品
 */

public class CouponChoiceGoodBrandPop extends BasePopup<CouponChoiceGoodBrandPop> {

    /**
     * Filled by ButterKnife.bind in onCreatePopupView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CouponGoodChoiceActivity activity;

    public CouponChoiceGoodBrandPop(Context context, CouponGoodChoiceActivity ac) {
        super(context);
        this.activity = ac;
    }


    private void setupAdapter() {
        // The layout manager and adapter are created on the first show only; later shows just call
        // notifyDataSetChanged.
        if (recyclerView.getAdapter() == null) {
            FullyLinearLayoutManager gridLayoutManager = new FullyLinearLayoutManager(mContext);
            PopupListAdapter adapter = new PopupListAdapter();
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setUiBeforShow() {
        setupAdapter();
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.popup_custom, null);
        // Binding fills recyclerView here, and setupAdapter needs it filled first.
        ButterKnife.bind(this, view);
        return view;
    }

    public class PopupListAdapter extends RecyclerView.Adapter {

        /**
         * Starts at -1, and setSelectedPosition rebinds all rows on every change.
         */
        private int selectedPosition = -1;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows inflate list_item_dialog with the parent passed for layout params but not
            // attached, as RecyclerView requires.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dialog, parent, false);
            SingleViewHolder viewHolder = new SingleViewHolder(inflate);
            return viewHolder;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        class SingleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvTitle)
            TextView tvTitle;

            /**
             * Binding fills tvTitle before the click listener is set on it.
             */
            SingleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvTitle.setOnClickListener(view1 -> {
                });
            }
        }
    }
}
