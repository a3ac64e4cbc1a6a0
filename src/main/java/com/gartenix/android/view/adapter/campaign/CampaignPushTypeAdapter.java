/*
 * Shows the campaign types a merchant can set up, styling each card by the item's id. Tapping a
 * card's set button opens PushCamPaignActivity with that id as the type.
 */
package com.gartenix.android.view.adapter.campaign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.CommonCampaignBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.manager.campaign.PushCamPaignActivity;

import java.util.List;

/**
 * 活动/设置/类型列表 适配器
 */
public class CampaignPushTypeAdapter extends BaseQuickAdapter<CommonCampaignBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public CampaignPushTypeAdapter(Context context, @Nullable List<CommonCampaignBean.DataBean> data) {
        super(R.layout.ad_campagin_push, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommonCampaignBean.DataBean item) {
        // Ids 1, 2 and 3 each choose a background, tag image and button text colour. Other ids set
        // none of these, so the card keeps whatever the layout or an earlier binding of a recycled
        // view left.
        if (item.getId() == 1) {
            helper.setBackgroundRes(R.id.item_campaign_layout, R.mipmap.ic_coupon_full_reduction_bg);
            helper.setImageResource(R.id.campaign_tag_imge, R.mipmap.ic_coupon_full_tag);
            helper.setTextColor(R.id.campaign_set_txt, UIUtils.getColor2(R.color.coupon_txt2));

        } else if (item.getId() == 2) {
            helper.setBackgroundRes(R.id.item_campaign_layout, R.mipmap.ic_coupon_cash_bg);
            helper.setImageResource(R.id.campaign_tag_imge, R.mipmap.ic_campaign_spike);
            helper.setTextColor(R.id.campaign_set_txt, UIUtils.getColor2(R.color.coupon_txt));

        } else if (item.getId() == 3) {
            helper.setBackgroundRes(R.id.item_campaign_layout, R.mipmap.ic_campaign_discount_bg);
            helper.setImageResource(R.id.campaign_tag_imge, R.mipmap.ic_campaign_discount_tag);
            helper.setTextColor(R.id.campaign_set_txt, UIUtils.getColor2(R.color.coupon_txt3));
        }
       // The listener is replaced on every bind and captures this item, so the id sent is the one
       // for the row now shown; for id 2 the bundle carries type 2.
       helper.getView(R.id.campaign_set_txt).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Bundle bundle = new Bundle();
               bundle.putInt("type", item.getId());
               JumpUtils.jump(mContext, PushCamPaignActivity.class, bundle, false);
           }
       });
        // Name goes into the price field and content into the intro field, whatever the id.
        helper.setText(R.id.campaign_price, item.getName())
                .setText(R.id.campaign_intro, item.getContent());
    }


}
