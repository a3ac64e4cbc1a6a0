/*
 * Shows a popup list of a GoodFragment's sort options and writes the tapped option back into that
 * fragment. The popup keeps no copy of the options: the adapter reads fragment.sortOptions and
 * fragment.sortType on every bind, so the fragment must fill sortOptions before the popup is
 * shown. A tap sets sortType, flags a refresh, asks the fragment to load and closes the popup.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.gartenix.android.entiy.BrandBean;
import com.gartenix.android.view.fragment.GoodFragment;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.flyco.dialog.widget.popup.base.BasePopup;

public class SortPop extends BasePopup<SortPop> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lyControl)
    View lyControl;
    private GoodFragment fragment;

    public SortPop(Context mContext, GoodFragment fragment) {
        super(mContext);
        this.fragment = fragment;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.popup_custom, null);
        ButterKnife.bind(this, inflate);
        // lyControl is hidden so that only the list shows.
        lyControl.setVisibility(View.GONE);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter is created on the first show only. Later shows reuse it and call
        // notifyDataSetChanged, so highlights follow the current sortType.
        if (recyclerView.getAdapter() == null) {
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
            PopupListAdapter adapter = new PopupListAdapter();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    public class PopupListAdapter extends RecyclerView.Adapter {
        /**
         * Starts at View.NO_ID (-1), meaning no row; setSelectedPosition redraws every row.
         */
        private int selectedPosition = View.NO_ID;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Null or empty options give zero rows, so the list renders empty instead of failing.
            if (fragment.sortOptions != null && fragment.sortOptions.size() > 0) {
                return fragment.sortOptions.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SingleViewHolder) {
                SingleViewHolder vh = (SingleViewHolder) holder;
                BrandBean bean = fragment.sortOptions.get(position);
                vh.tvTitle.setText(bean.getName());
                // The row whose id equals fragment.sortType is drawn in colorPrimary and all
                // others in text_color_secondary. With options of ids 3 and 7 and a sortType of 7,
                // only the second row is highlighted.
                if (fragment.sortType == bean.getId()) {
                    vh.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                } else {
                    vh.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_secondary));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dialog, parent, false);
            return new SingleViewHolder(inflate);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        class SingleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvTitle)
            TextView tvTitle;

            SingleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                tvTitle.setOnClickListener(v -> {
                    // The position is read at tap time, so it reflects the row's current place in
                    // the adapter, not the one it was bound with.
                    int position = getAdapterPosition();
                    BrandBean brandBean = fragment.sortOptions.get(position);

                    // isRefresh is set before lazyLoadIfReady, so the flag is already true when
                    // that call runs.
                    fragment.sortType = brandBean.getId();
                    fragment.isRefresh = true;
                    fragment.lazyLoadIfReady();
                    dismiss();
                }
                );
            }
        }
    }
}
