/*
 * Binds coupon records to cards in the ad_new_coupon layout, in one of three modes set by the type
 * passed in. Each card's tag icon and top background depend on the coupon's own type. The mode
 * decides the action label, the count and deadline text, and what tapping the action does: modes 1
 * and 2 call back into the owning NewCouponCommonFragment with the coupon id, and any other mode
 * opens NewPushCouponActivity to publish the coupon again.
 */
package com.gartenix.android.view.adapter.coupon.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.NewCouponCommonBean;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.manager.coupon.news.NewPushCouponActivity;
import com.gartenix.android.view.fragment.subordinate.coupon.news.NewCouponCommonFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class NewCommonCouponAdapter extends BaseQuickAdapter<NewCouponCommonBean.DataBean, BaseViewHolder> {

    /**
     * List mode, fixed at construction: 1, 2, or anything else, and every branch in convert tests
     * it.
     */
    private int type;

    private int[] tagIcons = {
            R.mipmap.ic_coupon_tag,R.mipmap.ic_coupon_tag2
    };

    private int[] backgroundIcons = {
            R.mipmap.ic_coupon_bg,R.mipmap.ic_coupon_bg2
    };

    /**
     * Reassigned on every convert call, so these hold the views of whichever row was bound last.
     */
    private ImageView tagImage;
    private AutoRelativeLayout topLayout;

    private NewCouponCommonFragment fragment;

    public NewCommonCouponAdapter(NewCouponCommonFragment fragments, @Nullable List<NewCouponCommonBean.DataBean> data, int type) {
        super(R.layout.ad_new_coupon, data);
        this.type=type;
        this.fragment=fragments;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCouponCommonBean.DataBean item) {
        tagImage = helper.getView(R.id.coupon_tag_type);
        topLayout = helper.getView(R.id.top_layout);
        // Coupon type 5 takes the first icon and background; every other type, including an
        // unknown one, takes the second.
        if (item.getType() ==5){
            tagImage.setImageResource(tagIcons[0]);
            topLayout.setBackgroundResource(backgroundIcons[0]);
        }else {
            tagImage.setImageResource(tagIcons[1]);
            topLayout.setBackgroundResource(backgroundIcons[1]);
        }

        helper.setText(R.id.coup_name_txt,item.getName())
                .setText(R.id.coup_content_txt,item.getIntroduce());

        if (type==1){
            helper.setText(R.id.coup_intent_txt,"撤销卡券");
            // A create count of 0 is shown as the no-limit label instead of a number. The ternary
            // yields an Object, so either branch joins the text the same way.
            helper.setText(R.id.coup_count_txt,"发布数量："+(item.getCreate_num()==0?"不限":item.getCreate_num()));
        }else if (type==2){
            helper.setText(R.id.coup_intent_txt,"下架");
            if (item.getCreate_num()==0){
                helper.setText(R.id.coup_count_txt,"剩余数量："+"无限领取\t\t\t已领取："+item.getSend_num()+"\t\t\t已使用："+item.getUse_num() );
            }else {
                // Remaining is the create count minus the sent count; for example, 100 created and
                // 30 sent shows 70.
                helper.setText(R.id.coup_count_txt,"剩余数量："+(item.getCreate_num()-item.getSend_num())+"\t\t\t已领取："+item.getSend_num()+"\t\t\t已使用："+item.getUse_num() );
            }

            helper.setText(R.id.coup_times_txt,"截止时间："+item.getSend_end_time());
        }else{
            helper.setText(R.id.coup_intent_txt,"再次发布");
            // Builds the same count text as mode 2; only the action label set above differs.
            if (item.getCreate_num()==0){
                helper.setText(R.id.coup_count_txt,"剩余数量："+"无限领取\t\t\t已领取："+item.getSend_num()+"\t\t\t已使用："+item.getUse_num() );
            }else {
                helper.setText(R.id.coup_count_txt,"剩余数量："+(item.getCreate_num()-item.getSend_num())+"\t\t\t已领取："+item.getSend_num()+"\t\t\t已使用："+item.getUse_num() );

            }
            helper.setText(R.id.coup_times_txt,"截止时间："+item.getSend_end_time());
        }

        // The listener is set again on every bind, so a recycled row drops the previous coupon's
        // action and captures this item instead.
        if (type==1){
            helper.getView(R.id.coup_intent_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                           fragment.repeal(item.getId());
                }
            });
        }else if (type==2){
            helper.getView(R.id.coup_intent_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.soldOut(item.getId());
                }
            });
        }else {
            helper.getView(R.id.coup_intent_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Marks the push screen as a republish of an existing coupon; the id is sent
                    // as a string and the coupon's kind as an int.
                    bundle.putBoolean("is_agin", true);
                    bundle.putString("id", String.valueOf(item.getId()));
                    bundle.putInt("type", item.getType());
                    JumpUtils.startActivity(mContext, NewPushCouponActivity.class, bundle, false);
                }
            });
        }
    }


}
