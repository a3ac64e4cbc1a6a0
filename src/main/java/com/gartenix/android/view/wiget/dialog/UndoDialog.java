/*
 * Shows a non-cancelable confirmation dialog for withdrawing either a coupon or a campaign, filled
 * from whatever object was passed to setData. The view lookups in initView end by calling
 * refreshContent, so the data must be set before the dialog's view is created. For a campaign with
 * time left, a per-second CountDownTimer rewrites the end-time text and posts an RxBus event when
 * it finishes. onDestroyView cancels that timer. The confirm button notifies the
 * OnClickDialogListenner and then dismisses.
 */
package com.gartenix.android.view.wiget.dialog;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CommonCampaignBean;
import com.gartenix.android.entiy.CouponStatusBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.countdowntime.Second2DateUtile;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.operation.AppBigDecimal;
import com.gartenix.android.utils.string.AppStringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class UndoDialog<T> extends BaseDialogFragment implements View.OnClickListener {

    private TextView titleView, endTimeView, nameView, describeView, timeView, numView, cancelView, sureView, endReasonView;

    protected OnClickDialogListenner dialogListener;

    private AutoRelativeLayout itemBgLayout;

    private ImageView tagImage;

    private T data;

    private CountDownTimer countDownTimer;

    /**
     * The branch is chosen by the runtime type of data. Anything that is not a
     * CouponStatusBean.DataBean is cast to CommonCampaignBean.DataBean, so any other type throws
     * ClassCastException. A null data also falls into the else branch and fails at the first
     * getter call.
     */
    private void refreshContent() {
        if (data instanceof CouponStatusBean.DataBean) {
            numView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            titleView.setText("撤销卡券");
            CouponStatusBean.DataBean dataBean = (CouponStatusBean.DataBean) data;
            nameView.setText(dataBean.getName());
            describeView.setText(dataBean.getIntroduce());

            // A coupon type other than 3 or 4 keeps whatever background and tag the layout already
            // has.
            if (dataBean.getType() == 3) {
                itemBgLayout.setBackgroundResource(R.mipmap.ic_coupon_cash_bg);
                tagImage.setImageResource(R.mipmap.ic_coupon_cash_tag);
            } else if (dataBean.getType() == 4) {
                itemBgLayout.setBackgroundResource(R.mipmap.ic_coupon_full_reduction_bg);
                tagImage.setImageResource(R.mipmap.ic_coupon_full_tag);
            }

            // The start and end times are multiplied by 1000L so the arithmetic is done in long.
            // In int arithmetic, 1,700,000,000 seconds times 1000 would overflow before it reached
            // DateUtils.
            timeView.setText(DateUtils.getDateToString(dataBean.getSend_start_time() * 1000L, "yyyy-MM-dd HH:mm") + "至" + DateUtils.getDateToString(dataBean.getSend_end_time() * 1000L, "yyyy-MM-dd HH:mm"));

            if (AppStringUtils.isEmpty(dataBean.getCreate_num())) {
                numView.setText("剩余:\t" + dataBean.getCreate_num());
            } else {
                // The remaining count is create_num minus send_num, worked on their string forms;
                // for example, 100 created and 30 sent shows 70.
                numView.setText("剩余:\t" + AppBigDecimal.subtract(String.valueOf(dataBean.getCreate_num()), String.valueOf(dataBean.getSend_num()), 0));
            }
        } else {
            titleView.setText("撤销活动");
            endReasonView.setVisibility(View.GONE);
            CommonCampaignBean.DataBean dataBean = (CommonCampaignBean.DataBean) data;
            // Campaign types map as follows: 1 uses the full-reduction artwork, 2 the cash
            // background with the spike tag, and 3 the discount artwork. Other types leave the
            // layout unchanged.
            if (dataBean.getType() == 1) {
                itemBgLayout.setBackgroundResource(R.mipmap.ic_coupon_full_reduction_bg);
                tagImage.setImageResource(R.mipmap.ic_coupon_full_tag);
            } else if (dataBean.getType() == 2) {
                itemBgLayout.setBackgroundResource(R.mipmap.ic_coupon_cash_bg);
                tagImage.setImageResource(R.mipmap.ic_campaign_spike);
            } else if (dataBean.getType() == 3) {
                itemBgLayout.setBackgroundResource(R.mipmap.ic_campaign_discount_bg);
                tagImage.setImageResource(R.mipmap.ic_campaign_discount_tag);
            }

            timeView.setVisibility(View.VISIBLE);
            nameView.setText(dataBean.getName());
            describeView.setText(dataBean.getContent());
            timeView.setText(dataBean.getStime() + "至" + dataBean.getOtime());
            endReasonView.setText("结束原因:" + dataBean.getStatus());


            endTimeView.setVisibility(View.VISIBLE);
            // The Long is unboxed in the comparison below, so a null over_time throws
            // NullPointerException.
            Long notStartTime = dataBean.getOver_time();
            endTimeView.setText(dataBean.getIs_audit());
            // With zero or negative time left, no timer starts and the label keeps only the
            // is_audit text set just above.
            if (notStartTime > 0) {
                // Counts down over_time seconds and ticks once per second. The timer is kept and
                // cancelled when the dialog's view is destroyed.
                countDownTimer = new CountDownTimer(notStartTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            // The remaining seconds are written back into the bean, so it tracks
                            // the countdown; for example, 5,500 ms left stores 5.
                            dataBean.setOver_time(millisUntilFinished / 1000);
                        }
                        endTimeView.setText(Second2DateUtile.formatDuration(millisUntilFinished / 1000, Second2DateUtile.defaultSeparators) + " " + dataBean.getIs_audit());
                    }

                    @Override
                    public void onFinish() {
                        endTimeView.setText("00:00:00" + dataBean.getIs_audit());
                        RxBusBean bean = new RxBusBean();
                        // Subscribers on the RxBus are told that the countdown ended through code
                        // 40001.
                        bean.code = 40001;
                        RxBus.getInstance().post(bean);
                    }
                }.start();
            }
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops further onTick and onFinish calls from writing into views that are
        // being torn down. Clearing the field lets a new view start a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getWindowAnimations() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_undo_layout;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_center;
    }

    @Override
    protected boolean isDialogCancelable() {
        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // the two buttons.
        return false;
    }

    @Override
    protected void initData() {
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses. Confirm calls the listener first, if one is set, and then
        // dismisses.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (dialogListener != null) {
                    dialogListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void initView(View view) {
        titleView = view.findViewById(R.id.tv_title);
        itemBgLayout = (AutoRelativeLayout) view.findViewById(R.id.relative_item_bg);
        endTimeView = view.findViewById(R.id.tv_end_time);
        tagImage = view.findViewById(R.id.image_tag);
        nameView = view.findViewById(R.id.tv_name);
        describeView = view.findViewById(R.id.tv_describe);
        timeView = view.findViewById(R.id.tv_time);
        numView = view.findViewById(R.id.tv_num);
        endReasonView = view.findViewById(R.id.tv_end_reson);
        cancelView = view.findViewById(R.id.tv_cancel);
        sureView = view.findViewById(R.id.tv_sure);
        // The content is filled only here, after every view field has been assigned.
        refreshContent();
    }

    public void setDialogListener(OnClickDialogListenner dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnClickDialogListenner {
        void onConfirm();
    }
}
