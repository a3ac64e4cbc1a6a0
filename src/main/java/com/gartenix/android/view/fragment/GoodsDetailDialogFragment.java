/*
 * Shows read-only details of one goods item in a dialog, loaded from the server by id. show2
 * stores the dialog and the mode, puts the id into the params map and sends a request with code
 * 20010. onSuccess parses the reply into a GoodsBean with Gson and fills the views through
 * fillDetail. A failure closes the dialog and shows the message, and the close button also
 * dismisses it.
 */
package com.gartenix.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.GoodsBean;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class GoodsDetailDialogFragment extends BaseFragment implements ICurrrencyView{
    @BindView(R.id.ivGoodsImg)
    SimpleDraweeView ivGoodsImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Named like edit fields but bound as plain TextView, since this dialog only displays these
     * values.
     */
    @BindView(R.id.edtIntoPrice)
    TextView edtIntoPrice;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvFormat)
    TextView tvFormat;
    @BindView(R.id.tvMakeFrom)
    TextView tvMakeFrom;
    @BindView(R.id.edtPrice)
    TextView edtPrice;
    @BindView(R.id.edtStock)
    TextView edtStock;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvActivity)
    TextView tvActivity;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.add_goods)
    ImageView addGoods;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.layout2)
    AutoLinearLayout layout2;
    @BindView(R.id.layout1)
    AutoLinearLayout layout1;


    @PresenterVariable
    private CurrencyPresenter presenter;

    /**
     * Stored by show2 and read by fillDetail; in either state, view1, view2, tvActivity and
     * tvCoupon end up hidden.
     */
    private boolean simplified;
    /**
     * Kept across calls, so a later show2 overwrites the id key instead of starting a new map.
     */
    private Map<String, Object> params = new HashMap<>();
    private GoodsBean goodsBean;
    private BaseCenterDialog dialog;


    /**
     * Needs goodsBean to be set, which onSuccess does just before calling this.
     */
    @SuppressLint("SetTextI18n")
    private void fillDetail() {

        if (simplified) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            tvActivity.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            tvActivity.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        }

        edtIntoPrice.setText(String.format("%s元", goodsBean.getPurchasing_price()));
        edtPrice.setText(String.format("%s元", goodsBean.getSelling_price()));
        // Stock is shown as a number, with the low-stock note appended when isStock_warning is
        // true; for example, 3 with the warning shows 3 followed by the note.
        edtStock.setText(goodsBean.getStock_num() + (goodsBean.isStock_warning() ? "(库存不足)" : ""));
        ivGoodsImg.setImageURI(Uri.parse(goodsBean.getImg()));
        tvTitle.setText(goodsBean.getName());
        tvGoodsPrice.setText(String.format("售价¥：%s", goodsBean.getSelling_price()));
        tvClassify.setText(goodsBean.getType_name());
        tvUnit.setText(goodsBean.getUnits());
        tvFormat.setText(goodsBean.getSpecification());
        tvMakeFrom.setText(goodsBean.getPlace_origin());
        tvActivity.setText(goodsBean.getDiscount());
        tvCoupon.setText(goodsBean.getCoupon());

    }

    @Override
    protected void initData() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_detail_goods;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFailure(String msg) {
        // Dismissing first closes the dialog, since no details were loaded.
        dialog.dismiss();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object json, int id, int method) {
        // Only the 20010 reply requested by show2 is handled; any other code is ignored.
        if (method == 20010) {
            JSONObject obj = JSONUtils.toJSONObject(json);
            goodsBean = ICGson.getGson().fromJson(obj.toString(), new TypeToken<GoodsBean>() {
            }.getType());
            fillDetail();
        }
    }


    /**
     * The dialog stored here is the one that onFailure and the close button dismiss, so show2 must
     * run before either of them.
     */
    public void show2(boolean simplified, int id, BaseCenterDialog dialog) {
        this.dialog = dialog;
        this.simplified = simplified;

        params.put("id", id);

        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreGoods/getOneInfo", params, 20010, true,true);
    }
}
