/*
 * Popup listing the GoodFragment's brandList in a two-column grid, where tapping a row adds or
 * removes its id in the fragment's brandIds, the same list the fragment reads. Selections change
 * the fragment's state at once. Reset empties it, and Confirm marks the popup confirmed and
 * dismisses it, after which the dismiss listener sets the fragment's isRefresh flag and calls
 * lazyLoadIfReady. setUiBeforShow clears the confirmed flag and refreshes the grid before each
 * show, and the popup view is forced to the width passed in.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.gartenix.android.entiy.BrandBean;
import com.gartenix.android.view.fragment.GoodFragment;
import com.gartenix.android.view.wiget.layoutmanager.FullyGridLayoutManager;
import com.flyco.dialog.widget.popup.base.BasePopup;

/**
 * 品牌弹窗
 */

public class BrandPop extends BasePopup<BrandPop> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The fragment whose brandList and brandIds the popup reads and edits.
     */
    private GoodFragment fragment;
    @BindView(R.id.tvReset)
    View tvReset;
    @BindView(R.id.tvConfirm)
    View tvConfirm;
    /**
     * Set only by Confirm and cleared before each show, so dismissing any other way does not
     * reload the fragment.
     */
    private boolean confirmed;
    /**
     * Width in pixels applied to the popup's root view on its first draw.
     */
    private final int width;

    public BrandPop(Context context, GoodFragment fragment,int w) {
        super(context);
        this.fragment = fragment;
        this.width = w;
    }

    private void refreshList() {
        // The first call sets up the grid, adapter and spacing decoration; later calls only
        // notify, so the decoration is added once.
        if (recyclerView.getAdapter() == null) {
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext,2);
            PopupListAdapter adapter = new PopupListAdapter();
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new ItemSpaceDecoration());
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupListeners() {
        setOnDismissListener(di -> {
            if (confirmed) {
                fragment.isRefresh=true;
                fragment.lazyLoadIfReady();
            }
        });
        // Clears the fragment's set directly, so the reset stays even if the popup is then
        // dismissed without Confirm.
        tvReset.setOnClickListener(view ->{
            fragment.brandIds.clear();
            refreshList();
        });
        tvConfirm.setOnClickListener(view -> {
            confirmed = true;
            dismiss();
        });
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.popup_custom, null);
        ButterKnife.bind(this, view);
        // Runs once: it removes itself, sets the root's width, and returns false to cancel this
        // draw so the next pass uses the new width.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
                return false;
            }
        });
        // Listeners are attached here, once per created view, because the bound views exist only
        // after ButterKnife.bind.
        setupListeners();
        return view;
    }

    @Override
    public void setUiBeforShow() {
        confirmed = false;
        refreshList();
    }

    public class PopupListAdapter extends RecyclerView.Adapter {


        private int selectedPosition = -1;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null or empty brandList gives an empty grid.
            if (fragment.brandList != null && fragment.brandList.size() > 0) {
                return fragment.brandList.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SingleViewHolder) {
                SingleViewHolder viewHolder = (SingleViewHolder) holder;
                BrandBean bean = fragment.brandList.get(position);
                viewHolder.tvTitle.setText(bean.getName());
                // With nothing selected every row is plain; otherwise a row whose id is in
                // brandIds gets the primary colour, the tick and the line.
                if(fragment.brandIds.size()==0){
                    viewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_secondary));
                    viewHolder.ivTick.setVisibility(View.GONE);
                    viewHolder.line1.setVisibility(View.GONE);
                }else {
                    viewHolder.tvTitle.setTextColor(fragment.brandIds.contains(bean.getId()) ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.text_color_secondary));
                    viewHolder.ivTick.setVisibility(fragment.brandIds.contains(bean.getId()) ? View.VISIBLE : View.GONE);
                    viewHolder.line1.setVisibility(fragment.brandIds.contains(bean.getId()) ? View.VISIBLE : View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dialog_brand, parent, false);
            SingleViewHolder viewHolder = new SingleViewHolder(inflate);
            return viewHolder;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        class SingleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.ivTick)
            View ivTick;
            @BindView(R.id.line1)
            View line1;

            SingleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(view1 -> {
                    final int position = getAdapterPosition();
                    BrandBean bean = fragment.brandList.get(position);
                    // Toggles the tapped brand's id: an id already present is removed, any other
                    // is added.
                    if (fragment.brandIds.contains(bean.getId())) {
                        // The Integer box forces remove(Object); removewould remove by index
                        // instead.
                        fragment.brandIds.remove(Integer.valueOf(bean.getId()));
                    } else {
                        fragment.brandIds.add(bean.getId());
                    }
                    // Rebinds every row, since the adapter already exists.
                    refreshList();
                });
            }
        }
    }

    private class ItemSpaceDecoration extends RecyclerView.ItemDecoration{
        private int spacing;

        public ItemSpaceDecoration(){
            spacing=(int)mContext.getResources().getDimension(R.dimen.dp_20);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top=0;
            outRect.left=0;
            outRect.right=0;
            outRect.bottom=0;

            int pos = parent.getChildLayoutPosition(view);
            // Positions past the end of brandList get no spacing.
            if (pos >= fragment.brandList.size()){
                return;
            }
            // Odd positions, the right column, get left spacing and even ones, the left column,
            // get right spacing; if dp_20 resolves to, say, 40 pixels, items 0 and 1 are 80 pixels
            // apart.
            if (pos % 2 > 0){
                outRect.left=spacing;
            } else {
                outRect.right=spacing;
            }
        }
    }
}
