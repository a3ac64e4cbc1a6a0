/*
 * Lets the user browse a paged, searchable picture library and pick one image, whose URL goes back
 * to the caller. The sort radio group, pull-to-refresh, load-more and the search box all update
 * the shared fields reset, page, keyword and sortType, then call requestData, which builds the
 * query from them. The response arrives in onSuccess, where updateList either replaces or appends
 * the items depending on reset. Selection is held in selectedIndex and selectedImageUrl and is
 * cleared whenever a reset reload starts. requestData and initListeners use the params map and
 * adapter created in initView, so initView has to run first.
 */
package com.gartenix.android.view.activity.manager.imge;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.PictureLibraryBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.imge.ImageAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：图片库
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class ImageManagerActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {


    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.imge_recy)
    RecyclerView imgeRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.picture_library_group)
    RadioGroup pictureLibraryGroup;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.picture_library_confirm_layout)
    AutoLinearLayout pictureLibraryConfirmLayout;

    /**
     * Reused query map, cleared and refilled on every request.
     */
    private Map<String, Object> params;
    /**
     * Last requested page; requestData sets it to 1 on reset and otherwise increments it.
     */
    private int page;
    /**
     * Item count reported by the server, compared with the list size to decide whether more pages
     * remain.
     */
    private int total;
    private PictureLibraryBean pictureLibrary;
    private ImageAdapter adapter;
    private View emptyView;
    private boolean reset; //重置数据
    private String keyword; //搜索关键字
    private int sortType = 1; //排序方式
    private int selectedIndex = -1; //选中下标

    private String selectedImageUrl;
    /**
     * type and isLong come from the "type" and "is_long" intent extras, both defaulting to 1; type
     * is sent only when sorting by type.
     */
    private int type;
    private int isLong;

    /**
     * Items accumulated across pages; this same list is handed to the adapter on every update.
     */
    List<PictureLibraryBean.DataBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_image_manager;
    }

    private void initListeners() {
        tvRelease.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already selected does nothing. Otherwise every item is
                // unselected, the tapped one is marked, and the whole list is resubmitted so the
                // adapter redraws the marks.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    for (PictureLibraryBean.DataBean b : items) {
                        b.setSelect(false);
                    }
                    items.get(position).setSelect(true);
                    ImageManagerActivity.this.adapter.setNewData(items);
                    selectedImageUrl = items.get(position).getImgurl();
                }
            }
        });

        pictureLibraryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.picture_library_newest: //最新
                        reset = true;
                        sortType = 1;
                        page = 0;
                        break;
                    case R.id.picture_library_hot: //最热
                        reset = true;
                        sortType = 2;
                        page = 0;
                        break;
                    case R.id.picture_library_type: //类型
                        reset = true;
                        sortType = 3;
                        page = 0;
                        break;
                    default:
                        break;
                }
                // Runs for any checked id, even an unknown one, so a reload happens even if
                // sortType is unchanged; because reset is true, requestData then sets page to 1.
                selectedIndex = -1;
                selectedImageUrl = "";
                requestData();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current sort and keyword and drops the
                // selection.
                selectedIndex = -1;
                reset = true;
                selectedImageUrl = "";
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current items and requests the next page; the selection
                // survives.
                reset = false;
                requestData();
            }
        });
    }

    private void updateList() {
        // A reset drops earlier pages, otherwise new data is appended. Example: total 25 with
        // limit 10, after page 3 the list holds 25 items, which equals total, so the footer shows
        // no more data.
        if (reset) {
            items.clear();
        }
        items.addAll(pictureLibrary.getData());
        adapter.setNewData(items);
        refreshLayout.finishLoadMore();
        refreshLayout.getRefreshFooter().setNoMoreData(items.size() == total);
    }

    private void initSearchView() {
        // Keeps the search field expanded rather than collapsed to an icon; the inner text view
        // and plate are found by id to set 14sp text and a transparent background (colour 0).
        searchView.setIconifiedByDefault(false);
        TextView input = searchView.findViewById(R.id.search_src_text);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        View plate = searchView.findViewById(R.id.search_plate);
        plate.setBackgroundColor(0);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the text after a search (keyword set, new text empty) reloads the
                // unfiltered first page; other edits trigger nothing until submit.
                if (!AppStringUtils.isEmpty(keyword) && s.length() == 0) {
                    keyword = null;
                    page = 0;
                    reset = true;
                    requestData();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit starts a filtered search from page 1; returning false leaves the
                // SearchView's default submit handling in place.
                keyword = s;
                selectedIndex = -1;
                selectedImageUrl = "";
                page = 0;
                reset = true;
                requestData();
                return false;
            }
        });
    }

    private void requestData() {
        // Example: on reset page becomes 1; after two load-mores it is 3. The limit is always the
        // string "10".
        page = reset ? 1 : (page + 1);
        params.clear();
        params.put("page", page);
        params.put("limit", "10");
        params.put("is_long", isLong);
        // "name" is sent only for a non-empty keyword.
        if (!StringUtils.isEmpty(keyword)) {
            params.put("name", keyword);
        }
        // Adds one sort key: time=1 for newest (1), hot=1 for hottest (2), or the type extra for
        // 3; any other value adds none.
        switch (sortType) {
            case 1: //最新
                params.put("time", "1");
                break;
            case 2: //最热
                params.put("hot", "1");
                break;
            case 3: //类型
                params.put("type", type);
                break;
        }
        // Tagged 10031, the tag that onSuccess checks for.
        presenter.setCurrencyParms(true, false, "http://mini.shop-app.example/api/v4/StoreActivity/getImg", params, 10031, true, true, loadingLayout);
    }

    @Override
    protected void initData() {
        // Listeners are attached before the first request. reset is still false at this point, so
        // page goes from 0 to 1.
        initListeners();
        initSearchView();
        requestData();
    }

    @Override
    protected void initView() {
        isLong = getIntent().getIntExtra("is_long", 1);
        type = getIntent().getIntExtra("type", 1);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);

        // The null check makes the map, empty view, adapter and layout manager get created only
        // once.
        if (adapter == null) {
            params = new HashMap<>();
            emptyView = UIUtils.inflate(R.layout.view_empty_campaign_layout);
            adapter = new ImageAdapter(activity, null);
            imgeRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            imgeRecy.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // With nothing selected, a toast asks the user to choose a poster image first, and
                // the screen stays open.
                if (StringUtils.isEmpty(selectedImageUrl)) {
                    Toast.makeText(activity, "请先选择海报图", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", true);
                intent.putExtra("image", selectedImageUrl);
                // Returns result code 0 with "result" true and the chosen URL under "image".
                setResult(0, intent);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        // Both the refresh and load-more indicators are stopped, since either one may have started
        // the failed request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onSuccess(Object response, int returnCode, int where) {

        // Only responses tagged 10031 are handled; the response goes through JSON into
        // PictureLibraryBean, whose total and data feed updateList.
        if (10031 == where) {
            refreshLayout.finishRefresh();
            KLog.log(JSONUtils.toJson(response));
            pictureLibrary = JSONUtils.fromJson(JSONUtils.toJson(response), PictureLibraryBean.class);
            total = pictureLibrary.getTotal();
            updateList();
        }
    }
}
