/*
 * Binds coupon entries to rows in one of three modes, fixed by the type given at construction.
 * Mode 3 rows show a re-publish action and the end reason, and both the row and the action open
 * FullReductionActivity with the coupon's kind and id. In modes 1 and 2 rows show remaining counts
 * and the active period, and the action opens an UndoDialog whose confirmation asks the owning
 * fragment to revoke that coupon. Each item's own kind (3 or 4) separately picks the row's
 * background, text color and tag icon.
 */
package com.gartenix.android.view.adapter.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.CouponStatusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.operation.AppBigDecimal;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.activity.manager.coupon.FullReductionActivity;
import com.gartenix.android.view.fragment.subordinate.coupon.CouponCommonFragment;
import com.gartenix.android.view.wiget.dialog.UndoDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonCouponAdapter extends BaseQuickAdapter<CouponStatusBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private int type;
    private AutoRelativeLayout itemLayout;
    private TextView pushText;
    private Activity activity;
    private CouponCommonFragment fragment;
    /**
     * The context is kept in this class's own field, which the click handlers use to start
     * activities.
     */
    public CommonCouponAdapter(Context context, @Nullable List<CouponStatusBean.DataBean> data, int type,CouponCommonFragment fragment) {
        super(R.layout.ad_common_coupon, data);
        this.mContext = context;
        this.type = type;
        this.fragment = fragment;
        AppLogMessage.debug("CommonCouponAdapter"+this.type);
    }

    private Map<String, Object> params = new HashMap<>();

    @Override

    protected void convert(final BaseViewHolder baseViewHolder, final CouponStatusBean.DataBean item) {
        // These fields are reassigned on every bind and used at once to attach listeners, so they
        // refer only to the row being bound.
        itemLayout = baseViewHolder.getView(R.id.item_coupon_layout);
        pushText = baseViewHolder.getView(R.id.coupon_push_txt);
        // An item kind other than 3 or 4 changes none of the three styles, so the row keeps the
        // layout defaults or those of the item it last showed.
        if (item.getType() == 3) {
            baseViewHolder.setBackgroundRes(R.id.item_coupon_layout, R.mipmap.ic_coupon_cash_bg);
            baseViewHolder.setTextColor(R.id.coupon_push_txt, UIUtils.getColor(R.color.coupon_txt));
            baseViewHolder.setImageResource(R.id.coupon_tag_imge, R.mipmap.ic_coupon_cash_tag);
        } else if (item.getType() == 4) {
            baseViewHolder.setBackgroundRes(R.id.item_coupon_layout, R.mipmap.ic_coupon_full_reduction_bg);
            baseViewHolder.setTextColor(R.id.coupon_push_txt, UIUtils.getColor(R.color.coupon_txt2));
            baseViewHolder.setImageResource(R.id.coupon_tag_imge, R.mipmap.ic_coupon_full_tag);
        }
        // Mode 3 relabels the action as re-publish and shows the state as the end reason instead
        // of counts and dates.
        if (type == 3) {
            pushText.setText("再次发布");
            baseViewHolder.setText(R.id.coupon_times, "结束原因:" + item.getState());
        } else {
            // When create_num counts as empty the raw value is printed; otherwise remaining is
            // create_num minus send_num, e.g. 100 created and 30 sent shows 70 remaining.
            boolean aB = AppStringUtils.isEmpty(item.getCreate_num());
            if (type == 1) {
                if (aB) {
                    // Mode 1 shows remaining and claimed counts, separated by tabs.
                    baseViewHolder.setText(R.id.tv_num, "剩余:" +"\t"+ item.getCreate_num()+"\t\t" + "已领取:" +"\t"+ item.getSend_num());
                } else {
                    baseViewHolder.setText(R.id.tv_num, "剩余:" +"\t"+ AppBigDecimal.subtract(String.valueOf(item.getCreate_num()), String.valueOf(item.getSend_num()), 0)+"\t\t" + "已领取:" +"\t"+ item.getSend_num());
                }

            } else if (type == 2) {
                if (aB) {
                    // Mode 2 shows only the remaining count.
                    baseViewHolder.setText(R.id.tv_num, "剩余:" +"\t"+ item.getCreate_num());
                } else {
                    baseViewHolder.setText(R.id.tv_num, "剩余:" +"\t"+ AppBigDecimal.subtract(String.valueOf(item.getCreate_num()), String.valueOf(item.getSend_num()), 0));
                }
            }
            pushText.setText("撤销卡券");
            // Times are multiplied by 1000L to turn seconds into milliseconds in long arithmetic;
            // 1600000000 × 1000 would overflow an int.
            baseViewHolder.setText(R.id.coupon_times, "活动日期:" + DateUtils.getDateToString(item.getSend_start_time() * 1000L, "yyyy-MM-dd HH:mm") + "至" + DateUtils.getDateToString(item.getSend_end_time() * 1000L, "yyyy-MM-dd HH:mm"));
        }
        baseViewHolder.setText(R.id.coupon_price, item.getName());
        baseViewHolder.setText(R.id.coupon_type_intro, item.getIntroduce());

        // Only mode 3 rows react to a row tap; in the other modes the tap does nothing.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_id", item.getType());
                    bundle.putString("id", "" + item.getId());

                    JumpUtils.startActivity(mContext, FullReductionActivity.class,
                            bundle, false);
                }
            }
        });
        pushText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_id", item.getType());
                    bundle.putString("id", "" + item.getId());
                    JumpUtils.startActivity(mContext, FullReductionActivity.class,
                            bundle, false);
                } else {
                    // Opens a new dialog for each tap, carrying the coupon being shown.
                    UndoDialog undoDialog = new UndoDialog();
                    undoDialog.setData(item);
                    undoDialog.setDialogListener(new UndoDialog.OnClickDialogListenner() {

                        @Override
                        public void onConfirm() {
                            // The revoke request goes through the fragment passed at construction,
                            // using this row's coupon id.
                            fragment.backoutCoupon(item.getId());
                        }
                    });
                    // Shown through the fragment's child fragment manager, so the dialog is tied
                    // to that fragment's lifecycle.
                    undoDialog.show(fragment.getChildFragmentManager(), null);

                }
            }
        });

    }


}
