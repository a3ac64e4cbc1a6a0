/*
 * Shows a popup list of the classify entries held by a ShopDataFragment and lets the user pick
 * one. The popup keeps no copy of its own: it reads the fragment's classifyList and classifyId
 * whenever rows are counted or bound. onCreatePopupView inflates and binds the layout.
 * setUiBeforShow builds the adapter on the first showing and only refreshes it on later ones. A
 * row click writes the chosen id back into the fragment, sets its refreshing flag, asks it to
 * load, and closes the popup.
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

public class DataGoodsClassifyPop extends BasePopup<DataGoodsClassifyPop> {
    private ShopDataFragment fragment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public DataGoodsClassifyPop(Context context, ShopDataFragment fragment) {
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
     * On later showings the existing adapter and layout manager are reused, and
     * notifyDataSetChanged makes the rows re-read the fragment's current list and classifyId.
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
         * Starts at -1 and is changed only through setSelectedPosition; row colouring in
         * onBindViewHolder goes by fragment.classifyId, not by this value.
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
                // Each row position maps straight onto the same index in fragment.classifyList.
                // The row whose id equals fragment.classifyId gets the primary colour and every
                // other row gets the secondary text colour, so with classifyId 5 only the entry
                // with id 5 is highlighted.
                ClassifyBean bean = fragment.classifyList.get(position);
                singleViewHolder.tvTitle.setText(bean.getName());
                singleViewHolder.tvTitle.setTextColor(fragment.classifyId == bean.getId() ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.text_color_secondary));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the popup shows empty instead of failing; an
            // empty list also yields 0.
            return fragment.classifyList != null && fragment.classifyList.size() > 0 ? fragment.classifyList.size() : 0;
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
                    // The position is read when the click happens rather than when the row was
                    // bound, so it matches the row even after the holder has been recycled for
                    // another position.
                    int adapterPosition = getAdapterPosition();
                    ClassifyBean bean = fragment.classifyList.get(adapterPosition);
                    fragment.classifyId = bean.getId();
                    // Set before lazyLoadIfReady so the fragment treats this load as a refresh for the
                    // new classify id.
                    fragment.refreshing = true;
                    fragment.lazyLoadIfReady();
                    // The popup closes only after the new id and the load request have reached the
                    // fragment.
                    dismiss();
                });
            }
        }
    }
}
