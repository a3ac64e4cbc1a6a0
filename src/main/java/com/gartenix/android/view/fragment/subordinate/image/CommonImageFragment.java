/*
 * Shows a list of images in a RecyclerView inside a pull-to-refresh layout. It uses a presenter
 * created from the class annotation, and results come back through the onSuccess and onFailure
 * callbacks. The request parameter map, the adapter and the layout manager are only set up the
 * first time the fragment becomes visible, so any code that touches params or adapter depends on
 * onVisible having run first.
 */
package com.gartenix.android.view.fragment.subordinate.image;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.imge.ImageAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class CommonImageFragment extends BaseFragment implements ICurrrencyView {
    @BindView(R.id.imge_recy)
    RecyclerView imgeRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @PresenterVariable
    CurrencyPresenter presenter;
    private List<String> items = new ArrayList<>();
    private ImageAdapter adapter;
    private Map<String, Object> params;

    /**
     * Attaches the arguments with setArguments rather than through a constructor, so the framework
     * can hand them back when it recreates the fragment.
     */
    public static CommonImageFragment newInstance(Bundle args) {
        CommonImageFragment fragment = new CommonImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.ac_common_imge;
    }

    @Override
    protected void initData() {
   }

    /**
     * 图片接口
     */
    private void requestImages() {
        // params is only created in onVisible, so calling this before the fragment has first
        // become visible would dereference a null map.
        params.put("page", "");
        params.put("limit", "");
        params.put("is_long", "");
        params.put("name", "");
        params.put("time", "");
        params.put("hot", "");
        params.put("type", "");
        // Response code 10031 tags this request so the view callbacks can tell its reply apart
        // from others.
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreActivity/getImg", null, 10031, false, true);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The adapter doubles as a first-visibility flag: the map, adapter and layout manager are
        // built once, and later visibility changes keep the existing list and parameters.
        if (adapter == null) {
            params = new HashMap<>();
            adapter = new ImageAdapter(context, null);
            imgeRecy.setLayoutManager(new FullyLinearLayoutManager(context));
            imgeRecy.setAdapter(adapter);
        }
    }
    @Override
    public void onSuccess(Object o, int statusCode, int responseCode) {

    }

    @Override
    public void onFailure(String msg) {
        // A failure only shows a toast with the presenter's message, and the list is left as it
        // was.
        ToastUtils.showToast(activity, msg);
    }


}
