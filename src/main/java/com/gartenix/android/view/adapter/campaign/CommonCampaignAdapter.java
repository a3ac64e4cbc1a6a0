/*
 * Binds the coupon and campaign list for one tab, with mode telling which tab it is. Each card is
 * styled by the item's type. Its times line, button label and audit text then depend on mode.
 * Ended items offer republishing through PushCamPaignActivity, while other modes offer cancelling
 * through an UndoDialog that calls back into the owning CommonCampaignFragment.
 */
package com.gartenix.android.view.adapter.campaign;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.CommonCampaignBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.manager.campaign.PushCamPaignActivity;
import com.gartenix.android.view.fragment.subordinate.campaign.CommonCampaignFragment;
import com.gartenix.android.view.wiget.dialog.UndoDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券/列表 适配器
 */
public class CommonCampaignAdapter extends BaseQuickAdapter<CommonCampaignBean.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * The owning fragment, used both to host the undo dialog in its child fragment manager and to
     * run cancelCoupon on confirm.
     */
    private CommonCampaignFragment fragment;

    private AutoRelativeLayout campaignLayout;
    private TextView timesText;
    /**
     * Fixed at construction. 3 selects the ended-campaign behaviour; any other value selects the
     * active one, with 2 taking its own branch below.
     */
    private int mode; // 3已结束


    Map<String, Object> extras = new HashMap<>();
    private ArrayList<CountDownTimer> timers;

    public CommonCampaignAdapter(Context context, @Nullable List<CommonCampaignBean.DataBean> data, int mode, CommonCampaignFragment fragment) {
        super(R.layout.ad_common_campaign, data);
        this.mode = mode;
        mContext = context;
        this.fragment = fragment;
        timers = new ArrayList<>();
    }

    /**
     * Cancels all timers and then sets the list to null, so cancelTimers has no list afterwards;
     * release belongs at the end of the adapter's life.
     */
    public void release() {
        cancelTimers();
        timers = null;
    }

    /**
     * Stops each timer, then empties the list so new timers can be added.
     */
    public void cancelTimers() {
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        if (null != timers) {
            timers.clear();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommonCampaignBean.DataBean item) {
        campaignLayout = helper.getView(R.id.item_campaign_layout);

        // Same type-to-style mapping as the campaign type list: 1, 2 and 3 pick background, tag
        // image and button colour, and other types set none.
        if (item.getType() == 1) {
            helper.setBackgroundRes(R.id.item_campaign_layout, R.mipmap.ic_coupon_full_reduction_bg);
            helper.setImageResource(R.id.campaign_tag_imge, R.mipmap.ic_coupon_full_tag);
            helper.setTextColor(R.id.campaign_set_txt, UIUtils.getColor2(R.color.coupon_txt2));


        } else if (item.getType() == 2) {
            helper.setBackgroundRes(R.id.item_campaign_layout, R.mipmap.ic_coupon_cash_bg);
            helper.setImageResource(R.id.campaign_tag_imge, R.mipmap.ic_campaign_spike);
            helper.setTextColor(R.id.campaign_set_txt, UIUtils.getColor2(R.color.coupon_txt));

        } else if (item.getType() == 3) {
            helper.setBackgroundRes(R.id.item_campaign_layout, R.mipmap.ic_campaign_discount_bg);
            helper.setImageResource(R.id.campaign_tag_imge, R.mipmap.ic_campaign_discount_tag);
            helper.setTextColor(R.id.campaign_set_txt, UIUtils.getColor2(R.color.coupon_txt3));
        }
        helper.setText(R.id.campaign_price, item.getName())
                .setText(R.id.campaign_intro, item.getContent());

        // Made visible in every mode, including 3, where this method sets no text on it.
        helper.getView(R.id.tv_audit_state).setVisibility(View.VISIBLE);

        // Ended items show 再次发布 and the end reason taken from status. Other modes show 活动时间:
        // followed by stime, 至 and otime, plus the 撤销 button.
        if (mode == 3) {
            helper.setText(R.id.campaign_set_txt, "再次发布");
            helper.setText(R.id.campaign_times, "结束原因:" + item.getStatus());
        } else {
            if (item.getType() == 2) {
                helper.setText(R.id.campaign_times, "活动时间:" + item.getStime() + "至" + item.getOtime());
            } else {
                helper.setText(R.id.campaign_times, "活动时间:" + item.getStime() + "至" + item.getOtime());
            }
            helper.setText(R.id.campaign_set_txt, "撤销");

            if (mode == 2) {
                Long endTime = Long.valueOf(item.getOver_time());
                 helper.setText(R.id.tv_audit_state, item.getIs_audit());
            } else {
                helper.setText(R.id.tv_audit_state, item.getIs_audit());

            }
        }

        // The branch is chosen at click time from mode. In mode 3 the jump passes the type, plus
        // the id as a string under activity_id; a type 1 item with id 7 sends type 1 and "7".
        helper.setOnClickListener(R.id.campaign_set_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", item.getType());
                    bundle.putString("activity_id", item.getId() + "");
                    JumpUtils.jump(mContext,PushCamPaignActivity.class,bundle,false);
                } else {
                    // A new UndoDialog is made per click. Only confirming calls cancelCoupon with
                    // this item's id.
                    UndoDialog dialog = new UndoDialog();
                    dialog.setData(item);
                    dialog.setDialogListener(new UndoDialog.OnClickDialogListenner() {
                        @Override
                        public void onConfirm() {
                            fragment.cancelCoupon(item.getId());
                        }
                    });
                    dialog.show(fragment.getChildFragmentManager(),null);
                }
            }
        });
    }
}
