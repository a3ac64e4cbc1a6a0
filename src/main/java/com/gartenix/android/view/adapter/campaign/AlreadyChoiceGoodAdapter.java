/*
 * Lists goods already chosen for a campaign, showing each one's image, name, stock, and purchase
 * and selling prices as styled spans. Tapping a row opens one shared centre dialog. It then hands
 * the goods id to a GoodsDetailDialogFragment found in the host activity's fragment manager, so
 * the context passed in must be an AppCompatActivity.
 */
package com.gartenix.android.view.adapter.campaign;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.glide.GlideUtils;
import com.gartenix.android.entiy.GoodsBean;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.fragment.GoodsDetailDialogFragment;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;

import java.util.List;

public class AlreadyChoiceGoodAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Created on the first row tap and reused for every later tap on any row, so all rows share
     * one dialog instance.
     */
    private BaseCenterDialog dialog;

    public AlreadyChoiceGoodAdapter(int layoutResId, @Nullable List<GoodsBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsBean item) {
        ImageView imageGood = helper.getView(R.id.imageGood);
        TextView tv_good_name = helper.getView(R.id.tv_good_name);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_input_price = helper.getView(R.id.tv_input_price);
        TextView tv_salse_price = helper.getView(R.id.tv_salse_price);
        GlideUtils.loadImage(imageGood, item.getImg());
        tv_good_name.setText(item.getName());
        // Both spans use the same 12dp size and colour, so stock reads as 库存: followed by the
        // number, e.g. 库存: 40.
        tv_num.setText(
                SpannableBuilder.with(mContext)
                        .append("库存: ", R.dimen.dp_12, R.color.color_888888)
                        .append(String.valueOf(item.getStock_num()), R.dimen.dp_12, R.color.color_888888)
                        .build()
        );
        // Each price line pairs a label in one colour with the amount, prefixed by ￥, in a second
        // colour. The selling price below follows the same pattern.
        tv_input_price.setText(
                SpannableBuilder.with(mContext)
                        .append("进价:", R.dimen.dp_12, R.color.color_272626)
                        .append("￥" + item.getPurchasing_price(), R.dimen.dp_12, R.color.color_FF6450)
                        .build()
        );
        tv_salse_price.setText(
                SpannableBuilder.with(mContext)
                        .append("售价:", R.dimen.dp_12, R.color.color_272626)
                        .append("￥" + item.getSelling_price(), R.dimen.dp_12, R.color.color_FF6450)
                        .build()
        );

        // The listener is reset on every bind, so a recycled view always acts on the item it
        // currently shows.
        helper.getView(R.id.relative_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog==null){
                    dialog = new BaseCenterDialog(
                            mContext,
                            R.layout.fragment_goods_detail_dialog, null,
                            1
                    );
                }
                dialog.show();
                // The lookup runs after show and goes through the activity's support fragment
                // manager. If no fragment has that id, the dialog still appears but nothing is
                // told which goods to load.
                GoodsDetailDialogFragment dialogFragment = (GoodsDetailDialogFragment)
                        ((AppCompatActivity)mContext)
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.goodsDetailDialogFragment);
                if(dialogFragment != null){
                    dialogFragment.show2(false,item.getId(),dialog);
                }
            }
        });
    }

}
