/*
 * Lists store goods data page by page, under a header whose two buttons open a category pop-up and
 * a sort pop-up. lazyLoadIfReady builds request 20005 from the page counter and the public filter
 * fields classifyId, sortId and searchKey. Refresh, load-more and each visit call it, and the
 * refreshing flag chooses page 1 or the next page. showGoods merges each goods reply into
 * goodsList, and the reply then triggers request 20006, whose result replaces classifyList. The
 * shared params map is cleared before each goods request.
 */
package com.gartenix.android.view.fragment.subordinate.data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.ClassifyBean;
import com.gartenix.android.entiy.DataGoods;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.data.ShopDataAdapter;
import com.gartenix.android.view.wiget.dialog.DataGoodsClassifyPop;
import com.gartenix.android.view.wiget.dialog.DataGoodsSortPop;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class ShopDataFragment extends BaseFragment implements ICurrrencyView {

    @PresenterVariable
    CurrencyPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView dataRecy;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    public static ShopDataFragment newInstance(Bundle bundle) {
        ShopDataFragment fragment = new ShopDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ShopDataAdapter adapter;
    private View headerView;

    private DataGoodsClassifyPop classifyPop;
    private DataGoodsSortPop sortPop;

    /**
     * Public flag read by lazyLoadIfReady and showGoods: true restarts at page 1 and clears the
     * list, false appends the next page.
     */
    public boolean refreshing;

    private int page;
    private List<DataGoods> goodsList = new ArrayList<>();
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public List<ClassifyBean> sortList = new ArrayList<>();
    /**
     * Each entry is a sort id, a comma, then its label. initData splits them into sortList, so the
     * only ids it builds for sorting are 1, 2, 5 and 6.
     */
    private String[] sortLabels = new String[]{
            "1,销量降序",
            "2,销量升序",
            "5,价格降序",
            "6,价格升序",
    };

    /**
     * Public filter state, read only when lazyLoadIfReady builds the next request.
     */
    public int classifyId;
    public int sortId;
    public String searchKey;

    private Map<String, Object> params = new HashMap<>();

    private void requestTypes() {
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/StoreData/getType", null, 20006, false,
                true);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                // The header is closed after a fixed two seconds, whatever the reply; onSuccess
                // does not finish it.
                refreshLayout.finishRefresh(2000);
                lazyLoadIfReady();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                refreshLayout.finishLoadMore(2000);
                lazyLoadIfReady();
            }
        });

        // Each pop-up opens below its own header button, found again by id at click time.
        headerView.findViewById(R.id.lyClassify).setOnClickListener(v -> {
            classifyPop.dimEnabled(true)
                    .showAnim(null)
                    .dismissAnim(null)
                    .alignCenter(true)
                    .anchorView(headerView.findViewById(R.id.lyClassify))
                    .offset(0, 0)
                    .alignCenter(false)
                    .gravity(Gravity.BOTTOM)
                    .show();
        });

        headerView.findViewById(R.id.lySort).setOnClickListener(v -> {
            sortPop.dimEnabled(true)
                    .showAnim(null)
                    .dismissAnim(null)
                    .alignCenter(true)
                    .anchorView(headerView.findViewById(R.id.lySort))
                    .offset(0, 0)
                    .alignCenter(false)
                    .gravity(Gravity.BOTTOM)
                    .show();
        });
    }

    @Override
    protected void initData() {
        // Turns each label into a ClassifyBean: the entry starting with 5 gives id 5, with the
        // text after the comma as its name.
        for (String sortLabel : sortLabels) {
            ClassifyBean classifyBean = new ClassifyBean();
            String[] temp = sortLabel.split(",");
            classifyBean.setId(Integer.parseInt(temp[0]));
            classifyBean.setName(temp[1]);
            sortList.add(classifyBean);
        }

        classifyPop = new DataGoodsClassifyPop(context, this);
        sortPop = new DataGoodsSortPop(context, this);

        if (adapter == null) {
            headerView = UIUtils.inflateView(R.layout.view_head_data);
            adapter = new ShopDataAdapter(activity, goodsList);
            dataRecy.setAdapter(adapter);
            dataRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            dataRecy.setAdapter(adapter);
            // The header holds the lyClassify and lySort buttons that bindListeners looks up, so
            // it must be added before bindListeners runs.
            adapter.addHeaderView(headerView);
        }
        bindListeners();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Every visit restarts from page 1.
        refreshing = true;
        lazyLoadIfReady();
    }

    public void lazyLoadIfReady() {
        params.clear();
        // Example: after pages 1 and 2, a load-more sends page 3; a refresh sends page 1.
        page = refreshing ? 1 : page + 1;
        params.put("page", page);
        params.put("pageSize", 10);
        // Category ids of 1 or less send no type, so the list is not filtered by category;
        // likewise a sortId of 0 sends no sort.
        if (classifyId > 1) {
            params.put("type", classifyId);
        }
        if (sortId >= 1) {
            params.put("sort", sortId);
        }
        // Search text is added only when StringUtils.isEmpty reports it as not empty.
        if (!StringUtils.isEmpty(searchKey)) {
            params.put("search", searchKey);
        }
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/StoreData/goodsData",
                params, 20005, false,
                true);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object result, int statusCode, int requestCode) {
        if (requestCode == 20005) {
            KLog.json(JSONUtils.toJson(result));
            JSONObject data = JSONUtils.toJSONObject(result);
            showGoods(data);
            // The category list is fetched again after each goods page arrives, not only once at
            // start.
            requestTypes();
        }
        if (requestCode == 20006) {
            KLog.json(JSONUtils.toJson(result));
            parseTypes(JSONUtils.toJson(result));
        }
    }

    private void parseTypes(String data) {
        classifyList = ICGson.getGson().fromJson(data, new TypeToken<List<ClassifyBean>>() {
        }.getType());
    }

    private void showGoods(JSONObject data) {
        // optInt gives 0 when total is absent.
        int total = data.optInt("total");
        List<DataGoods> dataGoods = ICGson.getGson().fromJson(data.optJSONArray("data").toString(), new TypeToken<List<DataGoods>>() {
        }.getType());

        // A reload drops the old rows and turns load-more back on after an earlier no-more-data
        // state.
        if (refreshing) {
            goodsList.clear();
            refreshLayout.setNoMoreData(false);
        }

        goodsList.addAll(dataGoods);
        // Loading ends once every row is held: with total 23 and pages of 10, the third page
        // brings the list to 23 and load-more stops.
        if (goodsList.size() == total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Passes the whole accumulated list, not just the new page.
        adapter.setNewData(goodsList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_shop_data;
    }
}
