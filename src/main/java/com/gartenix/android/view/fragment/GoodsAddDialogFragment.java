/*
 * Shows one goods item in an editable form and sends either an add request or a put-back-on-sale
 * request with the edited purchase price, selling price and stock. setup hands in the list
 * fragment, the goods and the dialog. initData wires the confirm button and makes this class the
 * text watcher of the three inputs, which keeps the button enabled while any of them has text.
 * onSuccess receives the request code that was sent, then closes the dialog; after re-listing it
 * also removes the goods from the list fragment.
 */
package com.gartenix.android.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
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
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)

public class GoodsAddDialogFragment extends BaseFragment implements ICurrrencyView, TextWatcher {

    @PresenterVariable
    private CurrencyPresenter presenter;
    /**
     * Set only in setup and read by fillForm, the confirm click and onSuccess, so setup must run
     * before any of them is used.
     */
    private GoodsBean goodsBean;
    private GoodFragment goodFragment;
    private BaseCenterDialog dialog;
    @BindView(R.id.ivGoodsImg)
    SimpleDraweeView ivGoodsImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtIntoPrice)
    EditText edtIntoPrice;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvFormat)
    TextView tvFormat;
    @BindView(R.id.tvMakeFrom)
    TextView tvMakeFrom;
    @BindView(R.id.edtPrice)
    EditText edtPrice;
    @BindView(R.id.edtStock)
    EditText edtStock;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;

    /**
     * Needs goodsBean to be set. If the watchers are already registered, each setText here also
     * runs afterTextChanged.
     */
    private void fillForm() {

        edtIntoPrice.setText("");
        edtPrice.setText("");
        edtStock.setText("");

        ivGoodsImg.setImageURI(Uri.parse(goodsBean.getImg()));
        edtIntoPrice.setText(goodsBean.getPurchasing_price());
        edtPrice.setText(goodsBean.getSelling_price());
        // stock defaults to 100 when the goods have none
        int num = goodsBean.getStock_num() > 0 ? goodsBean.getStock_num() : 100;
        edtStock.setText(String.valueOf(num));
        tvTitle.setText(goodsBean.getName());
        tvGoodsNum.setText(String.format("商品编号：%s", goodsBean.getProduct_id()));
        tvClassify.setText(goodsBean.getType_name());
        tvUnit.setText(goodsBean.getUnits());
        tvFormat.setText(goodsBean.getSpecification());
        tvMakeFrom.setText(goodsBean.getPlace_origin());

        // Uses the same lower-time check as the confirm click, so the label matches the request
        // that will be sent.
        tvConfirm.setText(AppStringUtils.isEmpty(goodsBean.getLower_time()) ? "确定添加" : "确定上架");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Re-reads all three fields, so the button reflects the whole form and not only the field
        // just edited.
        String intoPrice = edtIntoPrice.getText().toString().trim();
        String price = edtPrice.getText().toString().trim();
        String stock = edtStock.getText().toString().trim();

        // A lone dot is emptied, and that setText re-enters this method once with an empty field.
        // The selling price is checked only when the purchase price is not a lone dot.
        if (intoPrice.equals(".")) {
            edtIntoPrice.setText("");
            intoPrice = "";
        } else if (price.equals(".")) {
            edtPrice.setText("");
            price = "";
        }

        // For example, a stock of "5" alone keeps the button enabled, while all three fields empty
        // disables it.
        tvConfirm.setEnabled(intoPrice.length() > 0 || stock.length() > 0 || price.length() > 0);
    }

    @Override
    protected void initData() {
        tvConfirm.setOnClickListener(v -> {

            String intoPrice = edtIntoPrice.getText().toString().trim();
            String price = edtPrice.getText().toString().trim();
            String stock = edtStock.getText().toString().trim();

            // Empty fields are left out rather than sent blank. For example, purchase price "",
            // price "12" and stock "" send just selling_price plus the id.
            Map<String, Object> params = new HashMap<>();
            if (intoPrice.length() > 0) params.put("purchasing_price", intoPrice);
            if (price.length() > 0) params.put("selling_price", price);
            if (stock.length() > 0) params.put("stock_num", stock);

            // goods without a lower time are added, the others are put back on sale
            if (AppStringUtils.isEmpty(goodsBean.getLower_time())) {
                // Adding keys the goods as goods_id and re-listing keys it as id; onSuccess
                // matches on the codes 10010 and 20000 passed here.
                params.put("goods_id", goodsBean.getGoods_id());
                presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreGoods/addShopGoods", params, 10010, false,true);
            } else {
                params.put("id", goodsBean.getGoods_id());
                presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreGoods/againxUp", params, 20000, false,true);
            }
        });
        edtPrice.addTextChangedListener(this);
        edtStock.addTextChangedListener(this);
        edtIntoPrice.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_goods;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object json, int id, int method) {

        if (method == 10010) {
            Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

        if (method == 20000) {
            Toast.makeText(context, "上架成功", Toast.LENGTH_SHORT).show();
            // Removes the goods from the list fragment's list by equals, then refreshes that
            // list's adapter only if one is set.
            goodFragment.goodsList.remove(goodsBean);
            if (goodFragment.recyclerViewGoods.getAdapter() != null) {
                goodFragment.recyclerViewGoods.getAdapter().notifyDataSetChanged();
            }
            dialog.dismiss();
        }

    }

    /**
     * Fills the form at once only if the views are bound; while ivGoodsImg is null, the form is
     * left as it is.
     */
    public void setup(GoodFragment goodFragment, GoodsBean goodsBean, BaseCenterDialog dialog) {
        this.goodFragment = goodFragment;
        this.goodsBean = goodsBean;
        this.dialog = dialog;

        if (ivGoodsImg != null) fillForm();
    }
}
