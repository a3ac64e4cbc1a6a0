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
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {
        CurrencyPresenter.class
})
public class GoodsEditDialogFragment extends BaseFragment implements ICurrrencyView, TextWatcher {


    @BindView(R.id.ivGoodsImg)
    SimpleDraweeView ivGoodsImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvCurrentPrice)
    TextView tvCurrentPrice;
    @BindView(R.id.tvCurrentStock)
    TextView tvCurrentStock;
    @BindView(R.id.edtPrice)
    EditText edtPrice;
    @BindView(R.id.edtStock)
    EditText edtStock;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @PresenterVariable
    private CurrencyPresenter presenter;
    private GoodsBean goods;
    private GoodFragment goodsListFragment;
    private BaseCenterDialog dialog;



    // Needs goods and the bound views to be non-null. Once the watchers are attached, clearing
    // both inputs re-runs afterTextChanged, which disables confirm until something is typed.
    private void fillViews() {
        edtPrice.setText("");
        edtStock.setText("");
        ivGoodsImg.setImageURI(Uri.parse(goods.getImg()));
        tvTitle.setText(goods.getName());
        tvPrice.setText(String.format("售价\t%s", goods.getSelling_price()));
        tvCurrentPrice.setText(
                SpannableBuilder.create(context).append("当前售价\t\t", R.dimen.sp_12, R.color.text_color_primary)
                        .append("¥" + goods.getSelling_price(), R.dimen.sp_12, R.color.colorPrimary).build()
        );
        tvCurrentStock.setText(
                SpannableBuilder.create(context).append("当前库存\t\t", R.dimen.sp_12, R.color.text_color_primary)
                        .append(goods.getStock_num() + "", R.dimen.sp_12, android.R.color.holo_green_dark).build()
        );

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_goods;
    }


    @Override
    protected void initData() {
        // A blank field is left out of the request, so only the edited values are sent. The goods
        // id is always sent.
        tvConfirm.setOnClickListener(v -> {
            String moneyStr = edtPrice.getText().toString().trim();
            String stockStr = edtStock.getText().toString().trim();
            Map<String, Object> params = new HashMap<>();
            if (moneyStr.length() > 0) {
                params.put("selling_price", moneyStr);
            }
            if (stockStr.length() > 0) {
                params.put("stock_num", stockStr);
            }
            params.put("id", goods.getGoods_id());
            // Action code 10010 is what onSuccess matches to finish the edit.
            presenter.setCurrencyParms(true, false, "http://mini.shop.example/api/v4/StoreGoods/editInfo", params, 10010, false, true);
        });
        edtPrice.addTextChangedListener(this);
        edtStock.addTextChangedListener(this);
        // setup may run before or after the views are bound. Whichever of the two happens second
        // fills the views.
        if (goods != null) {
            fillViews();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(Object object, int powerType, int actionType) {
        if (actionType == 10010) {
            Toast.makeText(context, "编辑成功", Toast.LENGTH_SHORT).show();

            // The local goods is updated from the current input text, not from the params map that
            // was sent.
            String moneyStr = edtPrice.getText().toString().trim();
            String stockStr = edtStock.getText().toString().trim();
            if (moneyStr.length() > 0) {
                String formatStr = RetentionDigitUtils.formatTwoDecimalsFromString(moneyStr);
                goods.setSelling_price(formatStr);
            }
            if (stockStr.length() > 0) {
                // Stock text must parse as an int; Integer.valueOf throws NumberFormatException
                // otherwise.
                goods.setStock_num(Integer.valueOf(stockStr));
            }

            if (goodsListFragment.recyclerViewGoods.getAdapter() != null) {

                goodsListFragment.recyclerViewGoods.getAdapter().notifyDataSetChanged();
            }
            dialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String moneyStr = edtPrice.getText().toString().trim();
        String stockStr = edtStock.getText().toString().trim();

        // A lone "." is cleared so it never counts as a price. The setText call re-enters this
        // watcher once, and that second pass sees "" and stops.
        if (moneyStr.equals(".")) {
            edtPrice.setText("");
            moneyStr = "";
        }
        // Confirm is enabled while at least one of the two fields has text.
        tvConfirm.setEnabled(stockStr.length() > 0 || moneyStr.length() > 0);
    }

    public void setup(GoodFragment goodsListFragment, GoodsBean goods, BaseCenterDialog dlg) {
        this.goodsListFragment = goodsListFragment;
        this.goods = goods;
        this.dialog = dlg;
        // This branch only runs when the views are already bound; otherwise initData fills them
        // later.
        if (ivGoodsImg != null) {
            fillViews();
        }
    }
}
