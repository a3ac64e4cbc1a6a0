/*
 * Shows one shop order's details. initView takes the "id" intent extra as the order number, and
 * requestOrderDetail sends it as "order_sn" through the CurrencyPresenter. The reply arrives in
 * onSuccess, which turns it into an OrderDeatilsBean by a JSON round trip and hands it to
 * showOrderInfo. showOrderInfo fills the buyer, payment type, address, goods rows, price
 * breakdown, time, order number and note, while onFailure only shows the message as a toast. The
 * params map is reused for every request, so initView creates it before the first call.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.OrderDeatilsBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class OrderDeatilsActivity extends BaseActivity implements ICurrrencyView
{
    @BindView(R.id.common_title_layout)
    CommonTitle   commonTitleLayout;
    @BindView(R.id.header)
    TextView      header;
    @BindView(R.id.order_name_txt)
    TextView      orderNameTxt;
    @BindView(R.id.order_pay_type)
    TextView      orderPayType;
    @BindView(R.id.order_num)
    TextView      orderNum;
    @BindView(R.id.order_address)
    TextView      orderAddress;
    @BindView(R.id.tvGoodsNum)
    TextView      tvGoodsNum;
    @BindView(R.id.headerIndicator)
    ImageView     headerIndicator;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.tvTitle)
    TextView      tvTitle;
    @BindView(R.id.tvPrice)
    TextView      tvPrice;
    @BindView(R.id.lyChild)
    LinearLayout  lyChild;
    @BindView(R.id.expansionLayout)
    ExpansionLayout expansionLayout;
    @BindView(R.id.order_good_price)
    TextView      orderGoodPrice;
    @BindView(R.id.order_good_coupon)
    TextView      orderGoodCoupon;
    @BindView(R.id.order_good_actvie)
    TextView      orderGoodActvie;
    @BindView(R.id.order_line)
    View          orderLine;
    @BindView(R.id.tvOrderPrice)
    TextView      tvOrderPrice;
    @BindView(R.id.order_good_time)
    TextView      orderGoodTime;
    @BindView(R.id.order_good_num)
    TextView      orderGoodNum;
    @BindView(R.id.order_good_content)
    TextView      orderGoodContent;
    // Order number from the "id" extra. It stays null if the extra is absent and is sent as it is.
    private String                           orderId;
    // Not assigned in this class, yet requestOrderDetail calls it, so it must be set before
    // initView runs.
    @PresenterVariable
    CurrencyPresenter                        presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // Latest parsed reply. It is replaced on every success with code 10045 and read only by
    // showOrderInfo.
    private OrderDeatilsBean orderBean;
    private Map<String, Object> params;
    
    @Override
    protected void initData()
    {
        initListeners();
    }
    
    @Override
    protected void initView()
    {
        orderId = getIntent().getStringExtra("id");
        AppLogMessage.log(orderId);
        if(params == null) params = new HashMap<>();
        requestOrderDetail();
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_order_deatils;
    }
    
    private void initListeners()
    {
        // 标题
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener()
        {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra)
            {
                // Only action 2 from the title bar is handled: it closes the screen, and other
                // actions do nothing.
                if(action == 2) finish();
            }
        });
    }
    
    @Override
    public void onFailure(String msg)
    {
        ToastUtils.showToast(activity, msg);
    }
    
    @Override
    public void onSuccess(Object o, int tag, int code)
    {
        // Only replies whose code is 10045, the same number requestOrderDetail passes to the
        // presenter, are shown; any other code is ignored.
        if(10045 == code)
        {
            KLog.json(JSONUtils.toJson(o));
            // Serializing the payload and parsing it again turns whatever object the presenter
            // delivered into an OrderDeatilsBean.
            orderBean = JSONUtils.fromJson(JSONUtils.toJson(o), OrderDeatilsBean.class);
            showOrderInfo();
        }
    }
    
    private void showOrderInfo()
    {
        orderNameTxt.setText(orderBean.getBuyer_name());
        orderPayType.setText(orderBean.getPaytype());
        orderAddress.setText(orderBean.getConsignee_address());
        // The label counts every goods item, e.g. three items give "商品(3)".
        tvGoodsNum.setText("商品(" + orderBean.getGoods_info().size() + ")");
        // Clears the rows added by an earlier reply so a repeated success does not append
        // duplicates; the first item's fixed views are overwritten instead.
        lyChild.removeAllViews();
        for(int i = 0; i < orderBean.getGoods_info().size(); i++)
        {
            OrderDeatilsBean.GoodsInfoBean goodsInfoBean = orderBean.getGoods_info().get(i);
            // The first item fills the fixed row views and each later item gets its own inflated
            // row in lyChild, so three items give the fixed row plus two added rows.
            if(i == 0)
            {
                ivImage.setImageURI(Uri.parse(goodsInfoBean.getImg()));
                tvTitle.setText(goodsInfoBean.getName());
                // Price and quantity go on two lines, e.g. price 12.50 and count 2 give "12.50"
                // then "x2".
                tvPrice.setText(String.format("%s\nx%s", goodsInfoBean.getGoods_price(), goodsInfoBean.getGoods_num()));
            }
            else
            {
                View view = UIUtils.inflateView(R.layout.list_item_order_goods);
                
                SimpleDraweeView iv = view.findViewById(R.id.ivImage);
                // These locals shadow the fields of the same names, so only the inflated row is
                // filled and the fixed row keeps item 0.
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                
                iv.setImageURI(Uri.parse(goodsInfoBean.getImg()));
                tvPrice.setText(String.format("%s\nx%s", goodsInfoBean.getGoods_price(), goodsInfoBean.getGoods_num()));
                
                lyChild.addView(view);
                tvTitle.setText(goodsInfoBean.getName());
            }
        }
        // Amounts are shown as received with a currency sign, and the coupon and activity amounts
        // get a leading minus as deductions.
        orderGoodPrice.setText("¥" + orderBean.getTotal_price());
        orderGoodCoupon.setText("-¥" + orderBean.getCoupon_price());
        orderGoodActvie.setText("-¥" + orderBean.getActivity());
        tvOrderPrice.setText("¥" + orderBean.getOrder_amount());
        orderGoodTime.setText(orderBean.getCreate_time());
        orderGoodNum.setText(orderBean.getOrder_sn());
        // A note that AppStringUtils.isEmpty rejects is replaced by placeholder text, so the field
        // is never left blank.
        if(AppStringUtils.isEmpty(orderBean.getUser_note()))
        {
            orderGoodContent.setText("暂无信息");
        }
        else
        {
            orderGoodContent.setText(orderBean.getUser_note());
        }
    }
    
    private void requestOrderDetail()
    {
        // The shared map is cleared first, so only order_sn is sent.
        params.clear();
        params.put("order_sn", orderId);
        presenter.setCurrencyParms(true, false, "http://mini.shop.example/api/v4/store/orderDetail", params, 10045, false, true);
    }
}
