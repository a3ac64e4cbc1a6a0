/*
 * Shows GoodFragment's goods as one of three row kinds, chosen for the whole list by a mode
 * string: selling management, adding goods, or everything else as taken-down goods. The adapter
 * keeps no copy of the data; it reads and writes fragment.goodsList and updates the fragment's
 * counter, check-all box and take-down button. Row buttons open centered dialogs, each built once
 * and reused, whose inner fragment is looked up in the hosting activity and given the row's goods.
 * setMode only swaps the string, so the caller must refresh the list for the new row kind to
 * appear.
 */
package com.gartenix.android.view.adapter.goods;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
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
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.GoodsBean;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.fragment.GoodFragment;
import com.gartenix.android.view.fragment.GoodsAddDialogFragment;
import com.gartenix.android.view.fragment.GoodsDetailDialogFragment;
import com.gartenix.android.view.fragment.GoodsEditDialogFragment;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;

public class GoodsListAdapter extends RecyclerView.Adapter {
    private String label;
    private Context context;
    private GoodFragment fragment;
    private String mode;
    /**
     * The three dialogs are created on first use and reused afterwards.
     */
    private BaseCenterDialog detailDialog;
    private BaseCenterDialog addDialog;
    private BaseCenterDialog editDialog;
    /**
     * Starts at -1 and is returned unchanged by getSelectedPosition.
     */
    private int selectedPosition = -1;

    private final int VIEW_TYPE_SELL = 0;
    private final int VIEW_TYPE_ADD = 1;
    private final int VIEW_TYPE_DOWN = 2;

    public GoodsListAdapter(Context context, GoodFragment fragment, String mode) {
        this.context = context;
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * The context must be an AppCompatActivity. If no fragment with this id is found, the dialog
     * still shows but gets no goods.
     */
    private void showDetailDialog(int position) {
        if (detailDialog == null) {
            detailDialog = new BaseCenterDialog(context, R.layout.fragment_goods_detail_dialog, null, 1);
        }
        detailDialog.show();

        GoodsDetailDialogFragment goodsDetailDialogFragment = (GoodsDetailDialogFragment)
                ((AppCompatActivity)context).getSupportFragmentManager().findFragmentById(R.id.goodsDetailDialogFragment);

        if (goodsDetailDialogFragment != null) {
            // Passes whether the fragment has a couponActivity, plus the goods id at this
            // position.
            goodsDetailDialogFragment.show2(fragment.couponActivity != null, fragment.goodsList.get(position).getGoods_id(), detailDialog);
        }
    }

    /**
     * Used by both the add row's button and the taken-down row's button. The context must be a
     * MajorActivity.
     */
    private void showAddDialog(int position) {
        if (addDialog == null) {
            addDialog = new BaseCenterDialog(context, R.layout.fragment_goods_add_dialog, null, 1);
        }
        addDialog.show();

        GoodsAddDialogFragment fragment1 = (GoodsAddDialogFragment)
                ((MajorActivity)context).getSupportFragmentManager().findFragmentById(R.id.goodsAddDialogFragment);
        if (fragment1 != null) {
            fragment1.setup(fragment, fragment.goodsList.get(position), addDialog);
        }

        // The close listener is set again on each show, replacing the previous one.
        addDialog.findViewById(R.id.ivClose).setOnClickListener(view -> addDialog.dismiss());
    }

    private void showEditDialog(int position) {
        if (editDialog == null) {
            editDialog = new BaseCenterDialog(context, R.layout.fragment_goods_edit_dialog, null, 1);
        }
        editDialog.show();

        GoodsEditDialogFragment fragment2 = (GoodsEditDialogFragment)
                ((MajorActivity)context).getSupportFragmentManager().findFragmentById(R.id.goodsEditDialogFragment);
        if (fragment2 != null) {
            fragment2.setup(fragment, fragment.goodsList.get(position), editDialog);
        }

        editDialog.findViewById(R.id.ivClose).setOnClickListener(view -> editDialog.dismiss());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (fragment.goodsList != null) {
            return fragment.goodsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The position is ignored: every row gets the same type. It is chosen by comparing mode
        // with localized string resources.
        if (mode.equals(context.getString(R.string.sell_manage))) {
            return VIEW_TYPE_SELL;
        } else if (mode.equals(context.getString(R.string.add_goods))) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_DOWN;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are filled by holder class, which onCreateViewHolder picked from the view type.
        if (holder instanceof GoodsSellViewHolder) {
            GoodsSellViewHolder gsvh = (GoodsSellViewHolder) holder;

            GoodsBean goods = fragment.goodsList.get(position);
            gsvh.cxbGoodsMng.setChecked(goods.isCheck());
            gsvh.ivImage.setImageURI(Uri.parse(goods.getImg()));
            gsvh.tvTitle.setText(goods.getName());
            int stock = goods.getStock_num();
            // With a warning, a stock of 5 gives "5（商品库存不足）"; without one, just "5".
            String tip = goods.isStock_warning() ? (stock + "（商品库存不足）") : String.valueOf(stock);
            gsvh.tvStock.setText(String.format("库存："+"%s",tip));
            gsvh.tvStock.setTextColor(goods.isStock_warning() ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.text_color_secondary));
            String intoPrice = "\u00A5" + goods.getPurchasing_price();

            gsvh.tvIntoPrice.setText(SpannableBuilder.with(context)
                    .append("进价：", R.dimen.f9, R.color.text_color_primary)
                    .append(intoPrice, R.dimen.f9, android.R.color.holo_green_dark)
                    .build());
            String goodsPrice = "\u00A5" + goods.getSelling_price();
            gsvh.tvPrice.setText(SpannableBuilder.with(context)
                    .append("售价：", R.dimen.f9, R.color.text_color_primary)
                    .append(goodsPrice, R.dimen.f9, android.R.color.holo_green_dark)
                    .build());
        } else if (holder instanceof GoodsAddViewHolder) {
            GoodsAddViewHolder gavh = (GoodsAddViewHolder) holder;

            GoodsBean goods = fragment.goodsList.get(position);
            // Goods that already exist get a disabled button in one color; others get an enabled
            // button in the other color.
            gavh.tvAdd.setEnabled(!goods.isGoodsExists());
            gavh.tvAdd.setTextColor(Color.parseColor(goods.isGoodsExists() ? "#8a000000" : "#ff6b4a"));
            gavh.ivImage.setImageURI(Uri.parse(goods.getImg()));
            gavh.tvTitle.setText(goods.getName());
            AppLogMessage.log("编号" + goods.getProduct_id());
            gavh.tvNum.setText(String.format("编号:"+"%s",goods.getProduct_id()));
            gavh.tvSpec.setText(SpannableBuilder.with(context)
                    .append("商品规格：", R.dimen.f9, R.color.text_color_primary)
                    .append(goods.getSpecification(), R.dimen.f9, android.R.color.holo_green_dark)
                    .build());
        } else if (holder instanceof GoodsDownViewHolder) {
            GoodsDownViewHolder gdvh = (GoodsDownViewHolder) holder;
            GoodsBean goods = fragment.goodsList.get(position);
            gdvh.cxbDownMng.setChecked(goods.isCheck());
            gdvh.ivImage.setImageURI(Uri.parse(goods.getImg()));
            gdvh.tvTitle.setText(goods.getName());
            gdvh.tvStock.setText(String.format("库存："+"%s",goods.getStock_num()));
            gdvh.tvDownTime.setText(String.format("下架时间：" + "%s", goods.getLower_time()));
            gdvh.tvWhyDown.setText(String.format("下架原因：" + "%s", goods.getOut_reason()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced by the parent's context; the dialogs later cast it to an
        // activity.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_SELL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_goods_manage, parent, false);
            GoodsSellViewHolder vh = new GoodsSellViewHolder(view);
            return vh;

        } else if (viewType == VIEW_TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_goods_add, parent, false);
            GoodsAddViewHolder vh = new GoodsAddViewHolder(view);
            return vh;

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_goods_down, parent, false);
            GoodsDownViewHolder vh = new GoodsDownViewHolder(view);
            return vh;
        }
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    class GoodsSellViewHolder extends RecyclerView.ViewHolder {

        /**
         * Refers to the same view as the inherited itemView field.
         */
        View itemView;

        @BindView(R.id.btnCheckItem)
        CheckBox cxbGoodsMng;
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

        GoodsSellViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
            // Checked once when the holder is created. Reused rows keep this visibility even if
            // couponActivity changes later.
            if(fragment.couponActivity != null){
                tvEdit.setVisibility(View.GONE);
            }
            tvEdit.setOnClickListener(view -> {
                int pos = getAdapterPosition();


                showEditDialog(pos);
            });
            // Tapping the checkbox updates the list through onItemChecked; tapping anywhere else
            // on the row opens the details.
            cxbGoodsMng.setOnClickListener(view -> {
                onItemChecked(cxbGoodsMng, getAdapterPosition());
            });

            // item点击查看详细信息
            itemView.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                showDetailDialog(pos);
            });
        }
    }

    class GoodsAddViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.ivImage)
        SimpleDraweeView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvSpec)
        TextView tvSpec;


        GoodsAddViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);

            // Opens the add dialog for the goods at the row's current position.
            tvAdd.setOnClickListener(view -> {
                int pos = getAdapterPosition();

                showAddDialog(pos);
            });
        }
    }

    class GoodsDownViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvUp)
        TextView tvUp;
        @BindView(R.id.ivImage)
        SimpleDraweeView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStock)
        TextView tvStock;
        @BindView(R.id.tvWhyDown)
        TextView tvWhyDown;
        @BindView(R.id.tvDownTime)
        TextView tvDownTime;
        @BindView(R.id.btnCheckItem)
        CheckBox cxbDownMng;


        GoodsDownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Putting goods back on sale reuses the add dialog with that row's goods.
            tvUp.setOnClickListener(view -> {
                int pos = getAdapterPosition();

                showAddDialog(pos);
            });
            cxbDownMng.setOnClickListener(view -> {
                onItemChecked(cxbDownMng, getAdapterPosition());
            });
        }
    }

    /**
     * Hidden checkboxes are ignored. When uiType is 2, only one item can be checked: all flags are
     * cleared, the clicked one takes the checkbox state, and every row is redrawn so the others
     * show as unchecked. Otherwise the flags are counted, and check-all turns on only when every
     * item is checked: 3 of 3 turns it on, 2 of 3 turns it off. Either way, the take-down button
     * is enabled only while at least one item is checked.
     */
    private void onItemChecked(CheckBox cb, int position) {
        if (cb.getVisibility() == View.GONE) {
            return;
        }

        int checkedNum = 0;
        // in this UI type only a single item may be checked
        if (fragment.uiType == 2) {
            for (GoodsBean goods : fragment.goodsList) {
                goods.setCheck(false);
            }

            fragment.goodsList.get(position).setCheck(cb.isChecked());
            checkedNum = cb.isChecked() ? 1 : 0;
            fragment.tvDownNum.setText(String.format("选择数量：" + "%s", String.valueOf(checkedNum)));
            // The other rows' flags changed in the data, so all rows must be rebound to show it.
            notifyDataSetChanged();
        } else {
            fragment.goodsList.get(position).setCheck(cb.isChecked());
            for (GoodsBean goods : fragment.goodsList) {
                if (goods.isCheck()) {
                    checkedNum++;
                }
            }

            fragment.tvDownNum.setText(String.format("选择数量：" + "%s", String.valueOf(checkedNum)));
            if (checkedNum == fragment.goodsList.size()) {
                fragment.btnCheckAll.setChecked(true);
            } else {
                fragment.btnCheckAll.setChecked(false);
            }
        }

        // Zero checked items disable the take-down button.
        if (checkedNum > 0) {
            fragment.tvDownGoods.setEnabled(true);
        } else {
            fragment.tvDownGoods.setEnabled(false);
        }
    }
}
