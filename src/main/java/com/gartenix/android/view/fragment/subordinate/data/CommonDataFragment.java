/*
 * Shows three store figures for one period: the order_amount, order_sum and user_count values. The
 * period arrives as the "dataType" string argument. setArguments captures it and onAttach turns it
 * into the number 1 or 2, which goes to the adapter and to each request. Every visit sends request
 * 20004. onSuccess parses the reply into AllData, whose three values replace the adapter's rows.
 */
package com.gartenix.android.view.fragment.subordinate.data;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.AllData;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.view.adapter.data.CommonDataAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class CommonDataFragment extends BaseFragment implements ICurrrencyView {

    @PresenterVariable
    CurrencyPresenter presenter;

    @BindView(R.id.data_recy)
    RecyclerView dataRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CommonDataAdapter adapter;

    private String dataTypeName;
    /**
     * 1 when the argument equals the dataDay string resource, 2 for any other non-null value, and
     * 0 if no "dataType" argument was given.
     */
    private int dataType;

    private List<String> values = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();



    public static CommonDataFragment newInstance(Bundle bundle) {
        CommonDataFragment fragment = new CommonDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void requestData() {
        params.clear();
        params.put("type", dataType);
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/StoreData/dayData",
                params, 20004, true, true);
    }

    @Override
    protected void initData() {

        if (adapter == null) {
            // The adapter gets the dataType value current at this point and is built only once.
            adapter = new CommonDataAdapter(activity, null, dataType);
            dataRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            dataRecy.setAdapter(adapter);
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        requestData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (dataTypeName != null) {
            // This mapping is done here rather than in setArguments because getString reads
            // resources, which needs the fragment attached to its host.
            dataType = dataTypeName.equals(getString(R.string.dataDay)) ? 1 : 2;
        }
    }

    @Override
    public void onSuccess(Object result, int statusCode, int requestCode) {
        if (requestCode == 20004) {
            JSONObject data = JSONUtils.toJSONObject(result);
            showData(data);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // newInstance calls this before the fragment is attached, so only the raw name is
            // stored here and it is converted in onAttach.
            dataTypeName = args.getString("dataType");
        }
    }

    private void showData(JSONObject data) {
        AllData allData = ICGson.getGson().fromJson(data.toString(), new TypeToken<AllData>() {
        }.getType());

        // The list is cleared first, so each reply shows exactly three rows, always in this order.
        values.clear();
        values.add(allData.getOrder_amount());
        values.add(allData.getOrder_sum());
        values.add(allData.getUser_count());
        adapter.setNewData(values);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_common_data;
    }
}
