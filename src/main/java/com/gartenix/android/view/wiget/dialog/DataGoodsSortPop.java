/*
 * Shows a popup list of the sort options held by a ShopDataFragment and lets the user pick one.
 * Rows are drawn straight from the fragment's sortList and sortId, so they reflect whatever the
 * fragment holds when the list is laid out. setUiBeforShow creates the adapter on the first
 * showing and only refreshes it afterwards. A row click stores the chosen id in the fragment, sets
 * its refreshing flag, triggers a load, and dismisses the popup.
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
import com.gartenix.android.entiy.ClassifyBean;
import com.gartenix.android.view.fragment.subordinate.data.ShopDataFragment;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.flyco.dialog.widget.popup.base.BasePopup;

public class DataGoodsSortPop extends BasePopup<DataGoodsSortPop> {
    private ShopDataFragment fragment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public DataGoodsSortPop(Context context, ShopDataFragment fragment) {
        super(context);
        this.fragment = fragment;
    }


    @Override
    public View onCreatePopupView() {
        View inflate = View.inflate(mContext, R.layout.popup_list, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setupAdapter();
    }

    /**
     * Later showings reuse the adapter and call notifyDataSetChanged, so rows are rebound from the
     * fragment's current sortList and sortId.
     */
    private void setupAdapter() {
        if (recyclerView.getAdapter() == null) {
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
            PopupListAdapter adapter = new PopupListAdapter();
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public class PopupListAdapter extends RecyclerView.Adapter {
        /**
         * Starts at -1 and is changed only through setSelectedPosition; the highlight in
         * onBindViewHolder is driven by fragment.sortId instead.
         */
        private int selectedPosition = -1;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dialog, parent, false);
            return new SingleViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SingleViewHolder) {
                SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
                // Row positions index straight into fragment.sortList. Only the entry whose id
                // equals fragment.sortId is drawn in the primary colour, and all others use the
                // secondary text colour; with sortId 2, only the id-2 row stands out.
                ClassifyBean bean = fragment.sortList.get(position);
                singleViewHolder.tvTitle.setText(bean.getName());
                singleViewHolder.tvTitle.setTextColor(fragment.sortId == bean.getId() ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.text_color_secondary));
            }
        }

        @Override
        public int getItemCount() {
            // A null sortList gives zero rows rather than an exception, and an empty one gives 0
            // as well.
            return fragment.sortList != null && fragment.sortList.size() > 0 ? fragment.sortList.size() : 0;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }


        class SingleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvTitle)
            TextView tvTitle;

            SingleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvTitle.setOnClickListener(v -> {
                    // The position is taken at click time, so a recycled holder still resolves to
                    // the row it currently shows.
                    int adapterPosition = getAdapterPosition();
                    ClassifyBean bean = fragment.sortList.get(adapterPosition);
                    fragment.sortId = bean.getId();
                    // 获取数据
                    fragment.refreshing = true;
                    fragment.lazyLoadIfReady();
                    // Closing comes last, after the new sort id and the load request have been
                    // handed to the fragment.
                    dismiss();
                });
            }
        }
    }
}
