/*
 * Shows one card per coupon push type in the ad_new_coupon layout, and tapping a card's top area
 * opens NewPushCouponActivity for that type. The tag icon and background are picked by comparing
 * the type's name, and the card shows the name and remark.
 */
package com.gartenix.android.view.adapter.coupon.news;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.NewCouponPushTypeBean;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.manager.coupon.news.NewPushCouponActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class NewCouponPushTypeAdapter extends BaseQuickAdapter<NewCouponPushTypeBean, BaseViewHolder> {

    private int[] tagIcons = {
            R.mipmap.ic_coupon_tag,R.mipmap.ic_coupon_tag2
    };

    private int[] backgroundIcons = {
            R.mipmap.ic_coupon_bg,R.mipmap.ic_coupon_bg2
    };

    /**
     * Overwritten on each convert call, so they hold the views of the row bound last.
     */
    private ImageView tagImage;
    private AutoRelativeLayout topLayout;


    public NewCouponPushTypeAdapter(Context context, @Nullable List<NewCouponPushTypeBean> data) {
        super(R.layout.ad_new_coupon,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCouponPushTypeBean item) {
        tagImage = helper.getView(R.id.coupon_tag_type);
        topLayout = helper.getView(R.id.top_layout);
        // Only an exact name match takes the first icon and background; any other name takes the
        // second, and a null name throws NullPointerException here.
        if (item.getName().equals("抵用券")){
            tagImage.setImageResource(tagIcons[0]);
            topLayout.setBackgroundResource(backgroundIcons[0]);
        }else {
            tagImage.setImageResource(tagIcons[1]);
            topLayout.setBackgroundResource(backgroundIcons[1]);
        }
        helper.setText(R.id.coup_name_txt,item.getName())
              .setText(R.id.coup_content_txt,item.getRemark());
        helper.getView(R.id.top_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The push type's id goes under the "type" key, the same key
                // NewCommonCouponAdapter fills with a coupon's type when republishing.
                bundle.putInt("type",item.getId());
                JumpUtils.startActivity(mContext, NewPushCouponActivity.class, bundle, false);
            }
        });
    }
}
