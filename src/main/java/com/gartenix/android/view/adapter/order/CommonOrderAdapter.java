/*
 * Renders one row per merchant order. The tab code is fixed at construction (1 awaiting
 * acceptance, 2 delivering, 3 completed, 4 refund, 5 awaiting pickup, 6 rejected, per the branch
 * comments), and it decides which sections, icons and buttons each row shows. convert is the
 * per-row entry point: it wires click listeners, applies the tab-driven visibility, starts a
 * delivery countdown, and fills in goods, prices, notes and timestamps. Button actions are usually
 * confirmed in a dialog and then passed to the owning OrderCommonFragment with the order id. Each
 * CountDownHolder keeps its own timer, so a recycled row can cancel the previous order's countdown
 * before starting a new one.
 */
package com.gartenix.android.view.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.CommonOrderBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.fragment.OrderRefundDialogFragment;
import com.gartenix.android.view.fragment.subordinate.order.OrderCommonFragment;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;
import com.gartenix.android.view.wiget.verfication.VerficationCode2;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Description:多订单适配
 */
public class CommonOrderAdapter extends BaseQuickAdapter<CommonOrderBean.DataBean, CommonOrderAdapter.CountDownHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The list passed to the base adapter; onItemChildClick reads order ids from it by position.
     */
    private List<CommonOrderBean.DataBean> orderList;
    private Context mContext;
    private OrderCommonFragment orderFragment;
    /**
     * Created by the first countdown tick of any row and then shared by every row's timer.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Tab code this adapter was built for; the visibility rules in convert and setStatusIcon
     * compare against it rather than against the order's own status text.
     */
    private int orderStatus;
    /**
     * Adapter header, cached once the pickup-code input is wired; a non-null value stops
     * setStatusIcon from wiring it again.
     */
    private LinearLayout headerLayout;
    /**
     * 接口回调
     */
    private OnItemCallbakInfoListener itemBackListener;
    /**
     * 创建适配器
     */
    public CommonOrderAdapter(Context context, @Nullable List<CommonOrderBean.DataBean> orderList, int index, OrderCommonFragment fragment) {
        // Rows inflate ad_common_order; index becomes orderStatus, and fragment receives the ids
        // of confirmed actions.
        super(R.layout.ad_common_order, orderList);
        this.orderList=orderList;
        this.mContext =context;
        this.orderStatus =index;
        this.orderFragment =fragment;

    }

    /**
     * 配送方式
     */
    private void setSelfMentionText(BaseViewHolder holder, CommonOrderBean.DataBean item) {
        // A distribut_type of 1 means merchant delivery; every other value, including unknown
        // codes, is shown as customer pickup.
        if (item.getDistribut_type()==1){//商家配送
            holder.setText(R.id.order_self_mention_txt,"商家配送");
        }else {//用户自提
            holder.setText(R.id.order_self_mention_txt,"用户自取");
        }
    }
    /**
     * 设置退款弹框
     */
    private BaseCenterDialog refundDialog;
    /**
     * The dialog is built on first use and reused for every row; each call shows it again and
     * points the OrderRefundDialogFragment at the new order id. mContext must be an
     * AppCompatActivity for the fragment-manager cast to succeed.
     */
    private void showRefundDialog(int order_id) {
        if (refundDialog == null) {

            refundDialog = new BaseCenterDialog(mContext,
                    R.layout.fragment_cancel_refund_dialog,
                    null, 1);
        }
        refundDialog.show();
        OrderRefundDialogFragment orderRefundDialogFragment = (OrderRefundDialogFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.orderRefundDialogFragment);
        // If no fragment with that id is found, the dialog still shows but is not bound to this
        // order.
        if (orderRefundDialogFragment != null) {
            orderRefundDialogFragment.setup(orderFragment, order_id, refundDialog);
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only ivPayDetail and ivRefundDetail are registered through addOnClickListener in
        // bindClickListeners, so those are the ids handled here; the position indexes orderList.
        int order_id = orderList.get(position).getOrder_id();
        switch (view.getId()) {
            case R.id.ivPayDetail://支付详情
                openOrderDetail(order_id, "付款详情" );
                break;
            case R.id.ivRefundDetail://退款详情
                openOrderDetail(order_id, "退款详情" );
                break;
        }
    }
    /**
     * 列表item 点击事件回调
     */
    public void setOnItemBackClickListener(OnItemCallbakInfoListener itemBackListener) {
        this.itemBackListener=itemBackListener;
    }
    @Override
        protected void convert(CountDownHolder holder, CommonOrderBean.DataBean item) {

        // Listeners are rebound on every bind so that their captured bean is the row's current
        // order, not the one the recycled view showed before.
        bindClickListeners(holder, item);

        // Visibility depends only on the tab: score block on tab 3, delivery time on tabs 1 and 6,
        // accept/reject bar on tab 1, countdown on tab 2, cancel reason on tabs 4 and 6, and store
        // type on every tab except 1 and 2.
        holder.getView(R.id.lyScore).setVisibility(orderStatus == 3 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.order_times).setVisibility(orderStatus == 1||orderStatus==6 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.order_bottom_status_layout).setVisibility(orderStatus == 1 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.tvOverTime).setVisibility(orderStatus == 2 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.lyCancelText).setVisibility(orderStatus == 6||orderStatus==4 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.tvSourceType).setVisibility(orderStatus == 1||orderStatus==2 ? View.GONE : View.VISIBLE);
        View loat = holder.getView(R.id.order_urgent_status);

        // Urgency, reminder and timeout markers depend on both the tab and the order's own fields.
        setUrgentStatus(holder, loat, item);

        setStatusIcon(item, holder);

        ScaleRatingBar ratingBar = (ScaleRatingBar) holder.getView(R.id.comment_shop_score);
        ratingBar.setRating(item.getScore());

        holder.setText(R.id.tvSourceType, item.getStore_type());

        // 配送截止时间（秒）与当前时间之差，换算为毫秒
        long remainingTime = (item.getDistribut_end_time() - System.currentTimeMillis() / 1000) * 1000;
        AppLogMessage.log("remainingTime"+remainingTime);
        // A negative value means the deadline has passed, e.g. an end time 30 s ago gives -30000.
        // The old timer is cancelled and a timer with that duration is started, which Android's
        // CountDownTimer finishes at once, so onFinish writes 已超时.
        if (remainingTime < 0) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.countDownTimer = new CustomCountDown(remainingTime, 1000, (TextView) holder.getView(R.id.tvOverTime));
            holder.countDownTimer.start();
        } else {
            // Cancel before replacing; otherwise a recycled holder's previous timer would keep
            // ticking and write another order's time into this row.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }

            // Reached only when remainingTime is exactly 0, because negative values took the
            // branch above; no timer is kept.
            if (remainingTime <= 0) {
                holder.countDownTimer = null;
                holder.setText(R.id.tvOverTime,"倒计时结束");
            } else {

                // Shows whole seconds rounded up: 1500 ms gives 1 + 1 = 2s, and 90000 ms gives
                // 90s.
                holder.setText(R.id.tvOverTime, String.format(Locale.getDefault(), "%1$ss", remainingTime / 1000 + (remainingTime % 1000 == 0 ? 0 : 1)));
                holder.countDownTimer = new CustomCountDown(remainingTime, 1000, (TextView) holder.getView(R.id.tvOverTime));
                holder.countDownTimer.start();
            }
            // This colour and text apply to zero and positive values alike; a running timer's
            // onTick overwrites the text on every tick.
            holder.setTextColor(R.id.tvOverTime, UIUtils.getColor(R.color.text_color_secondary));
            holder.setText(R.id.tvOverTime,"剩余时间："+ DateUtils.secToTime((int) remainingTime));
        }
        holder.setText(R.id.order_status_txt, item.getStatus());
        holder.setText(R.id.order_times, "配送时间："+item.getDistribut_time());
        holder.setText(R.id.order_user_name, item.getBuyer_name());
        holder.setText(R.id.tvBuyCount, "第" + item.getSum() + "次下单");
        holder.setText(R.id.order_address, item.getConsignee_address());

        // The audit label and refund-confirm bar appear only on tab 4; setAuditStatus then narrows
        // them by the order's is_audit value.
        holder.getView(R.id.tvAuditStatus).setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.lyRefundConfirm).setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);

        if (orderStatus == 4) {
            setAuditStatus(holder, item.getIs_audit());
        }

        // The goods list must be non-null. Its size fills the header; e.g. 3 items give 商品（3）,
        // because the template's single 0 is replaced.
        List<CommonOrderBean.DataBean.OrderGoodsBean> order_goods = item.getOrder_goods();
        holder.setText(R.id.goods_num, "商品（0）".replace("0", String.valueOf(order_goods.size())));
        LinearLayout ly = (LinearLayout) holder.getView(R.id.lyChild);
        // Clearing first stops extra goods rows from piling up when a recycled holder is rebound.
        ly.removeAllViews();
        for (int i = 0; i < order_goods.size(); i++) {
            CommonOrderBean.DataBean.OrderGoodsBean child = order_goods.get(i);
            // The first item fills the fixed views of the row layout. Each further item gets its
            // own inflated list_item_main_order_goods view appended to lyChild, so an order with 4
            // goods shows 1 fixed row plus 3 added ones.
            if (i == 0) {
                ((SimpleDraweeView) holder.getView(R.id.ivImage)).setImageURI(Uri.parse(child.getGoods_cover()));
                holder.setText(R.id.tvTitle, child.getGoods_name());
                holder.setText(R.id.tvPrice, "¥" + child.getGoods_price());
                // The quantity is cast to int before display, dropping any fractional part.
                holder.setText(R.id.tvNum, "x" + (int) child.getGoods_num());
            } else {
                @SuppressLint("InflateParams") View view = UIUtils.inflate(R.layout.list_item_main_order_goods);
                SimpleDraweeView iv = view.findViewById(R.id.ivImage);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                TextView tvNum = view.findViewById(R.id.tvNum);
                iv.setImageURI(Uri.parse(child.getGoods_cover()));
                tvTitle.setText(child.getGoods_name());
                tvPrice.setText(String.format("¥%s", child.getGoods_price()));
                tvNum.setText(String.format("x%s", (int) child.getGoods_num()));
                ly.addView(view);
            }
        }

        // The price is drawn as a small ¥ followed by the amount in a larger primary-colour span.
        holder.setText(R.id.tvOrderPrice, SpannableBuilder.create(mContext).append("¥", R.dimen.dp_12, R.color.text_color_primary).append(item.getOrder_amount(), R.dimen.dp_14, R.color.colorPrimary).build());
        String user_note = item.getUser_note();
        // An empty or missing note shows 无备注内容 instead of a blank.
        holder.setText(R.id.tvUserNote, StringUtils.isEmpty((CharSequence) user_note) ? "无备注内容" : user_note);
        // On the rejected tab the reason is fixed text for automatic rejection by a busy merchant;
        // other tabs show the order's reject_reason.
        holder.setText(R.id.tvCancelNote, orderStatus == 6?"商家繁忙，自动拒绝":item.getReject_reason());

        holder.getView(R.id.refund_status_layout).setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
        // The refund amount is written only when the order carries a non-empty one.
        if (!StringUtils.isEmpty((CharSequence) item.getRefund_money()))
            holder.setText(R.id.tvRefund, SpannableBuilder.create(mContext).append("¥", R.dimen.dp_12, R.color.text_color_primary).append(item.getRefund_money(), R.dimen.dp_14, R.color.colorPrimary).build());
        holder.setText(R.id.tvCreateTime, "下单时间："+DateUtils.getDateToString10(item.getCreate_time(),"yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tvOrderSN, "订单编号："+item.getOrder_sn());
    }

    /**
     * Wires the pickup-code search in the adapter header, which must already be added because its
     * views are looked up through getHeaderLayout(). Completion state lives in the search view's
     * tag: the input listener sets it to the full code or clears it, and a tap while the tag is
     * null shows a toast instead of searching. The search itself reads the code from the input
     * view.
     */
    private void initDeliveryCodeInput() {
        headerLayout=getHeaderLayout();
        View ClickView = headerLayout.findViewById(R.id.group_buy_delivery_code);
        VerficationCode2 code = headerLayout.findViewById(R.id.input_delivery_code);
        ClickView.setOnClickListener(v -> {
            if (v.getTag() == null) {
                ToastUtils.showToast(mContext,"请输入完整提货码");
                return;
            }
            orderFragment.searchByDeliveryCode(code.getPhoneCode());
        });
        code.setOnInputListener(new VerficationCode2.OnInputListener() {
            @Override
            public void onCodeComplete(String code) {
                ClickView.setTag(code);
            }

            @Override
            public void onCodeIncomplete() {
                ClickView.setTag(null);
            }
        });
    }


    /**
     * Picks the status icon by tab code, and tabs 3 and 5 also adjust other views. Tab 4 only sets
     * the status text, so that row keeps whatever icon the recycled view last showed.
     */
    private void setStatusIcon(CommonOrderBean.DataBean item, BaseViewHolder holder) {
        if (orderStatus == 1) {//待接单
            holder.setImageResource(R.id.ivStatus, R.drawable.icon_order_wait_confirm);
        } else if (orderStatus == 2){//配送中
            holder.setImageResource(R.id.ivStatus, R.drawable.icon_order_delivery);
        } else if (orderStatus == 3){//已完成
            holder.setImageResource(R.id.ivStatus, R.drawable.icon_order_finish);
            // setGone with false hides the phone button on completed orders, and the delivery-type
            // label is shown in its place.
            holder.setGone(R.id.order_phone, false);
            holder.setVisible(R.id.order_self_mention_txt, true);
            setSelfMentionText(holder, item);
        } else if (orderStatus == 5){//待自提
            holder.setImageResource(R.id.ivStatus, R.drawable.icon_order_wait_take);
            //自提码
            if (headerLayout==null)
            initDeliveryCodeInput();
        } else if (orderStatus == 4){//退款/货
            holder.setText(R.id.order_status_txt,"退货/款");
        } else if (orderStatus == 6){//已拒单
            holder.setImageResource(R.id.ivStatus,R.drawable.icon_order_cancel_red);
        }
    }

    /**
     * Shows the reminder icon when is_reminder is set, and shows the urgent badge unless is_urgent
     * equals 未加急 exactly (a null keeps it visible). The tip icon starts visible only on tab 2; a
     * status_sort of 2 picks the warning icon, 5 picks the timeout icon, and any other value hides
     * it on every tab.
     */
    private void setUrgentStatus(BaseViewHolder holder, View loat, CommonOrderBean.DataBean item) {
        ImageView ivOrderTip = (ImageView) holder.getView(R.id.ivOrderTip);
        ImageView ivReminder = (ImageView) holder.getView(R.id.ivReminder);
        ivReminder.setVisibility(item.getIs_reminder() ? View.VISIBLE : View.GONE);
        loat.setVisibility(orderStatus == 2 || orderStatus == 3 ? View.VISIBLE : View.GONE);
        loat.setVisibility("未加急".equals(item.getIs_urgent()) ? View.GONE : View.VISIBLE);
        ivOrderTip.setVisibility(orderStatus == 2 ? View.VISIBLE : View.GONE);
        switch (item.getStatus_sort()) {
            case 2:
                ivOrderTip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_order_warn));
                break;
            case 5:
                ivOrderTip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_order_time_out));
                break;
            default:
                ivOrderTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps is_audit codes 1–7 to refund-progress labels, and any other code hides the label. The
     * refund-confirm bar shows only for code 1, merchant review.
     */
    private void setAuditStatus(BaseViewHolder holder, int isAudit) {
        holder.setVisible(R.id.tvAuditStatus, true);
        holder.getView(R.id.lyRefundConfirm).setVisibility(isAudit == 1 ? View.VISIBLE : View.GONE);
        switch (isAudit) {
            case 1:
                holder.setText(R.id.tvAuditStatus, "商家审核中");
                break;
            case 2:
                holder.setText(R.id.tvAuditStatus, "退款成功");
                break;
            case 3:
                holder.setText(R.id.tvAuditStatus,"商家拒绝退款");
                break;
            case 4:
                holder.setText(R.id.tvAuditStatus, "退款中");
                break;
            case 5:
                holder.setText(R.id.tvAuditStatus, "平台审核中");
                break;
            case 6:
                holder.setText(R.id.tvAuditStatus, "平台拒绝退款");
                break;
            case 7:
                holder.setText(R.id.tvAuditStatus, "用户取消退款");
                break;
            default:
                holder.setGone(R.id.tvAuditStatus, false);
        }
    }

    /**
     * Passes the order id and the dialog title chosen in onItemChildClick to the fragment.
     */
    private void openOrderDetail(int order_id, String title) {
        orderFragment.showOrderPriceDetail(order_id, title);
    }
    /**
     * 操作确认
     */
    private void handleConfirmAction(int id,CommonOrderBean.DataBean bean) {
        // Two ids reach this method from bindClickListeners: the print button goes straight to
        // getInvoice with the id as a string, while the refund-confirm button takes the else
        // branch and asks for confirmation first.
        if (id==R.id.order_print_confirmation) {//配送单打印
            orderFragment.getInvoice(String.valueOf(bean.getOrder_id()));
        } else {//退货
            MaterialDialog materialDialog = new MaterialDialog(mContext);
            materialDialog.btnNum(1)
                    .content("确认退货退款？")
                    .btnText(new String[]{"确定"})
                    .showAnim(null)
                    .dismissAnim(null)
                    .show();
            // The refund request is sent from the dialog's single button, which then closes the
            // dialog.
            materialDialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                orderFragment.refundSure(String.valueOf(bean.getOrder_id()));
                materialDialog.dismiss();
            }});
        }
    }
    /**
     * Builds one listener per bind that captures this row's bean, so each button acts on the order
     * shown now. Refund cancel opens the shared refund dialog, and refund confirm and print go
     * through handleConfirmAction. The phone button dials the buyer. Deliver, reject and busy each
     * show a one-button confirmation before calling the fragment with the order id.
     */
    private void bindClickListeners( final BaseViewHolder holder,  final CommonOrderBean.DataBean bean) {
        // 统一的点击事件处理
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tvRefundCancel: // 退款取消
                    showRefundDialog(bean.getOrder_id()); // 传递订单 ID 给退款弹窗
                    break;
                case R.id.tvRefundConfirm:case R.id.order_print_confirmation: // 退款确认或打印确认
                    handleConfirmAction(v.getId(),bean); // 根据 item 的相关数据处理对应操作
                    break;
                case R.id.order_phone: // 拨打电话
                    orderFragment.dial(bean.getBuyer_mobile()); // 动态传递 item 的电话号码
                    break;
                case R.id.delivery_txt: // 确认配送
                    MaterialDialog deliveryDialog = new MaterialDialog(mContext);
                    deliveryDialog.btnNum(1)
                            .content("确定配送？")
                            .btnText(new String[]{"确定"})
                            .showAnim(null)
                            .dismissAnim(null)
                            .show();
                    deliveryDialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                        orderFragment.deliverGoods(bean.getOrder_id()); // 将订单 ID 传递给方法
                        deliveryDialog.dismiss();
                    }});
                    break;
                case R.id.tvCancel: // 拒绝操作
                    MaterialDialog cancelDialog = new MaterialDialog(mContext);
                    cancelDialog.btnNum(1)
                            .content("确定拒绝？")
                            .btnText(new String[]{"确定"})
                            .showAnim(null)
                            .dismissAnim(null)
                            .show();
                    cancelDialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                        orderFragment.refuseOrder(bean.getOrder_id()); // 将订单 ID 传递给方法
                        cancelDialog.dismiss();
                    }});
                    break;
                case R.id.tvBusy: // 设置繁忙
                    MaterialDialog busyDialog = new MaterialDialog(mContext);
                    busyDialog.btnNum(1)
                            .content("设置繁忙？")
                            .btnText(new String[]{"确定"})
                            .showAnim(null)
                            .dismissAnim(null)
                            .show();
                    busyDialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                        orderFragment.getOrderMessage(bean.getOrder_id()); // 将订单 ID 传递给方法
                        busyDialog.dismiss();
                    }});
                    break;
                default:
                    break;
            }
        };
        // These two ids are registered with the base adapter instead, so their taps reach
        // onItemChildClick with the row position.
        holder.addOnClickListener(R.id.ivPayDetail);
        holder.addOnClickListener(R.id.ivRefundDetail);
        // 批量设置监听器
        holder.getView(R.id.tvRefundCancel).setOnClickListener(listener);
        holder.getView(R.id.tvRefundConfirm).setOnClickListener(listener);
        View printConfirmation = holder.getView(R.id.order_print_confirmation);
        printConfirmation.setOnClickListener(listener);
        // The print button is shown only on tab 1.
        printConfirmation.setVisibility(orderStatus == 1? View.VISIBLE: View.GONE);
        holder.getView(R.id.order_phone).setOnClickListener(listener);
        holder.getView(R.id.delivery_txt).setOnClickListener(listener);
        holder.getView(R.id.tvCancel).setOnClickListener(listener);
        holder.getView(R.id.tvBusy).setOnClickListener(listener);
    }
    /**
     * Formats epoch milliseconds as HH:mm:ss in the device's default time zone and drops the date;
     * e.g. 3,661,000 ms past local midnight gives 01:01:01.
     */
    public static String formatTime(long time) {
        Calendar calendar =Calendar.getInstance();
        calendar.setTimeInMillis(time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(calendar.getTime());
    }
    /**
     * Counts down in steps of the given interval (convert uses 1000 ms). It writes the remaining
     * time into one row's countdown text, then 已超时 when it ends.
     */
    private class CustomCountDown extends CountDownTimer {
        private TextView timeText;

        public CustomCountDown(long remainingTime, long i, TextView textView) {
            super(remainingTime,i);
            this.timeText = textView;
        }

        @Override
        public void onFinish() {
            timeText.setText("已超时");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The format object lives in the adapter field, so the first tick of any row creates
            // it for all.
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("HH:mm:ss");
            }
            // Remaining milliseconds are truncated to whole seconds, so 59999 ms is passed on as
            // 59.
            int s=(int) (millisUntilFinished / 1000);
            timeText.setText("剩余时间："+ DateUtils.secToTime(s));
        }
    }

    /**
     * Row holder that keeps its running countdown, so convert can cancel it when the view is
     * rebound to another order.
     */
    public class CountDownHolder extends BaseViewHolder {
        private  CountDownTimer countDownTimer;
        public CountDownHolder(View itemView) {
            super(itemView);
        }
    }
}
