/*
 * Runs a goods-management screen. The fragment has three tabs: on-sale goods, goods that can be
 * added, and goods taken offline. It also runs in a selection mode when hosted by
 * CouponGoodChoiceActivity. Choosing a tab calls switchTab, then loadGoods, which sends request
 * 10002; handleGoodsResult then fills the category tree, brands and the first page of goods. After
 * that, every filter change (subcategory, keyword, brand, sort, pull-to-refresh, load-more) goes
 * through lazyLoadIfReady, which sends request 10007; handleSearchResult either replaces or
 * appends pages. Bulk on-shelf and off-shelf actions send 20000 and 20001, and onSuccess routes
 * all of these by request code.
 */
package com.gartenix.android.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gartenix.android.R;
import com.gartenix.android.animation.SlideTopEnter;
import com.gartenix.android.animation.SlideTopExit;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.BrandBean;
import com.gartenix.android.entiy.ClassifyBean;
import com.gartenix.android.entiy.GoodsBean;
import com.gartenix.android.entiy.SonBean;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.manager.coupon.CouponGoodChoiceActivity;
import com.gartenix.android.view.adapter.goods.GoodsClassifyFoldAdapter;
import com.gartenix.android.view.adapter.goods.GoodsListAdapter;
import com.gartenix.android.view.wiget.dialog.BrandPop;
import com.gartenix.android.view.wiget.dialog.SortPop;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.magicindicator.FragmentContainerHelper;
import com.gartenix.android.view.wiget.magicindicator.MagicIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.UIUtil;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class GoodFragment extends BaseFragment implements ICurrrencyView {

    // Read from the "ui_type" argument in setArguments; newInstance passes an empty bundle, so it
    // stays 0 there.
    public int uiType;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator;
    @BindView(R.id.recyclerViewClassify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerViewGoods;
    @BindView(R.id.tvBrandChoose)
    View tvBrandChoose;
    @BindView(R.id.tvDefaultSort)
    View tvDefaultSort;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnCheckAll)
    public CheckBox btnCheckAll;
    @BindView(R.id.lyCheckAll)
    View lyCheckAll;
    @BindView(R.id.lyView1)
    View lyView1;
    @BindView(R.id.lineCheckAllLy)
    View lineCheckAllLy;
    @BindView(R.id.tvDownGoods)
    public TextView tvDownGoods;
    @BindView(R.id.tvDownNum)
    public TextView tvDownNum;
    @BindView(R.id.common_title_layout)
    View commonTitleLayout;

    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;
    @BindView(R.id.good_food_empty_all)
    TextView goodFoodEmptyAll;
    // Kept so that handleGoodsResult can append the on-sale total to the first tab's label.
    SimplePagerTitleView firstTitleView;
    /**
     * 当前选中的tab
     */
    public String currentTab;

    @PresenterVariable
    private CurrencyPresenter presenter;

    public SonBean selectedSon;
    public ClassifyBean selectedClassify;

    // Set in onAttach only when the host is the coupon goods-choice screen. Being non-null
    // switches the fragment into selection mode: the tabs and check-all are hidden, and the bottom
    // button adds goods to the activity instead of changing shelf state.
    public CouponGoodChoiceActivity couponActivity;

    private BrandPop brandPop;
    private SortPop sortPop;

    // Maps tab index 0..2 to title. initTabs fills it, the navigator adapter reads it by index,
    // and a click passes the title to switchTab.
    private final Map<Integer, String> tabTitles = new HashMap<>();

    private FragmentContainerHelper containerHelper = new FragmentContainerHelper();
    // One map shared by every request. Each request method clears it first, so parameters from an
    // earlier request (such as "name" or "brand_id") do not leak into the next one.
    private Map<String, Object> requestParams = new HashMap<>();

    public List<MultiItemEntity> classifyItems = new ArrayList<>();
    public List<BrandBean> sortOptions = new ArrayList<>();
    public List<BrandBean> brandList = new ArrayList<>();
    public List<GoodsBean> goodsList = new ArrayList<>();

    private int totalNum;
    // The page last requested by lazyLoadIfReady; a refresh resets it to 1 and load-more advances
    // it by one.
    private int page = 1;
    // True means the next search result replaces goodsList; false means it is appended as the next
    // page.
    public boolean isRefresh;
    // 0 means no sort parameter is sent; other values are the ids parsed from the sort option
    // strings.
    public int sortType;
    public String keyword;
    // Joined with commas into "brand_id" by lazyLoadIfReady; for example, [3, 7] is sent as "3,7".
    public ArrayList<Integer> brandIds = new ArrayList<>();

    SlideTopEnter enterAnim = new SlideTopEnter();
    SlideTopExit exitAnim = new SlideTopExit();

    //参加优惠券的商品id
    private String activityGoodId;

    /**
     * 销量降序，销量升序，价格降序，价格升序
     */
    private String[] allSortOptions = {"1,销量降序", "2,销量升序", "5,价格降序", "6,价格升序"};
    /**
     * 销量降序，销量升序
     */
    private String[] addSortOptions = {"1,销量降序", "2,销量升序"};

    // Wires check-all, the bottom action button, the brand and sort pop-ups, and pull-to-refresh.
    // It is called from initData, after the views are bound.
    private void initListeners() {
        btnCheckAll.setOnClickListener(view -> {
            // The action button is enabled only while check-all is on; switching check-all off
            // also clears every row's check flag.
            tvDownGoods.setEnabled(btnCheckAll.isChecked());
            if (btnCheckAll.isChecked()) {
                tvDownGoods.setEnabled(true);
                for (GoodsBean bean : goodsList) {
                    bean.setCheck(true);
                }
            } else {
                for (GoodsBean bean : goodsList) {
                    bean.setCheck(false);
                }
            }
            // The count shown is the whole loaded list. For example, with 20 rows loaded, checking
            // all shows "选择数量：20". Rows from pages not yet loaded are not included.
            tvDownNum.setText(btnCheckAll.isChecked() ? String.format("选择数量：%s", String.valueOf(goodsList.size())) : "选择数量：0");
            refreshGoodsList();
        });

        /** 在优惠券选择商品页面和管理页面，底部按钮的处理不一样 */
        tvDownGoods.setOnClickListener(view -> {
            // The button's current text picks the action. switchTab sets it to the all_up string
            // on the offline tab and to down_goods elsewhere, so any text other than down_goods
            // means putting goods back on the shelf.
            String downGoods = tvDownGoods.getText().toString();
            if (couponActivity != null) {
                addCheckedToActivity();
            } else {
                /** 从管理页面 商品分为  （上架商品）--  （下线商品）—— 商品分类 */
                if (downGoods.equals(getString(R.string.down_goods))) {
                    // 商品下架操作
                    final MaterialDialog dialog = new MaterialDialog(context);
                    // A one-button confirm dialog; the off-shelf request is sent only after the
                    // user confirms.
                    dialog.btnNum(1)
                            .content("确定下架选中的商品吗？")
                            .btnText(new String[]{"确定"})
                            .showAnim(null)
                            .dismissAnim(null).show();
                    dialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                        downCheckedGoods();
                        dialog.dismiss();
                    }});
                } else {
                    // 指的是下架商品 ，点击上架操作
                    final MaterialDialog dialog = new MaterialDialog(context);
                    dialog.btnNum(1)
                            .content("确定上架选中的商品吗？")
                            .btnText(new String[]{"确定"})
                            .show();
                    dialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                        upCheckedGoods();
                        dialog.dismiss();
                    }});
                }
            }
        });

        // brandPop is created in onVisible's pre-draw callback, because it needs the goods list
        // width, so it exists only after that first layout pass.
        tvBrandChoose.setOnClickListener(view -> brandPop.showAnim(new SlideTopEnter()).dismissAnim(new SlideTopExit())
                .alignCenter(true).anchorView(tvBrandChoose).offset(0.0F, 0.0F).alignCenter(false).gravity(Gravity.BOTTOM).show());

        tvDefaultSort.setOnClickListener(view -> sortPop
                .dimEnabled(true)
                .showAnim(enterAnim)
                .dismissAnim(exitAnim)
                .alignCenter(true)
                .anchorView(tvDefaultSort)
                .offset(0.0F, 0.0F)
                .alignCenter(false)
                .gravity(Gravity.BOTTOM).show());


        // Both gestures reuse the search path: refresh sets isRefresh so page 1 replaces the list,
        // while load-more clears it so the next page is appended.
        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The spinner is dismissed after a fixed 2000 ms delay, independent of when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
                lazyLoadIfReady();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                refreshLayout.finishLoadMore(2000);
                lazyLoadIfReady();
            }
        });

    }

    // The bundle is empty, so setArguments leaves uiType at 0 and activityGoodId as "".
    public static GoodFragment newInstance() {
        Bundle args = new Bundle();
        GoodFragment fragment = new GoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Collects the checked goods and, after confirmation, hands their ids to the coupon activity.
    private void addCheckedToActivity() {
        ArrayList<String> goodIds = new ArrayList<>();
        int size = 0;
        for (GoodsBean bean : goodsList) {
            if (bean.isCheck()) {
                ++size;
                goodIds.add(String.valueOf(bean.getGoods_id()));
            }
        }
        // Ids are joined with "^"; for example, checked goods 12 and 15 give "12^15".
        String ids = StringUtils.join(goodIds, "^");

        // The lambda needs an effectively final copy of the count.
        int finalSize = size;
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.btnNum(1)
                .content("确定将" + size + "件商品添加到活动？")
                .btnText(new String[]{"确定"})
                .showAnim(null)
                .dismissAnim(null).show();
        dialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
            // Existing activity goods are kept in front. With activityGoodId "8", the call
            // receives "8^12^15" and a count of 2, because the count covers only the newly checked
            // goods.
            if (!StringUtils.isEmpty(activityGoodId)) {
                couponActivity.openGoodChoice(activityGoodId + "^" + ids, finalSize);
            } else {
                couponActivity.openGoodChoice(ids, finalSize);
            }
            dialog.dismiss();
        }});
    }

    private void initBackButton() {
        commonTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    // Sets up the search box. Submitting a query starts a fresh keyword search, and clearing the
    // text after a search falls back to the selected subcategory.
    private void initSearchView() {
        searchView.setIconifiedByDefault(false);
        TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextSize(2, 14);
        View plate = searchView.findViewById(R.id.search_plate);
        // Colour 0 is fully transparent, which removes the default plate background behind the
        // input.
        plate.setBackgroundColor(0);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // resetFilters also nulls keyword, so the keyword must be assigned after it; here
                // the parameter shadows the field, so the field is reached through
                // GoodFragment.this.
                resetFilters();
                GoodFragment.this.keyword = keyword;
                // The adapter exists only after the first refreshClassifyList, hence the null
                // check.
                GoodsClassifyFoldAdapter adapter = (GoodsClassifyFoldAdapter) recyclerViewClassify.getAdapter();
                if (adapter != null)
                    adapter.collapseSelectedParent();
                refreshClassifyList();
                lazyLoadIfReady();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Here keyword is the field. A reload happens only when a search was active and
                // the box becomes empty; it then returns to page 1 of the selected subcategory.
                if (!AppStringUtils.isEmpty(keyword)) {
                    if (newText.length() == 0) {
                        GoodFragment.this.keyword = null;
                        isRefresh = true;
                        lazyLoadIfReady();
                    }
                }
                return true;
            }
        });
    }

    // Builds the three-tab navigator. A click on a tab moves the indicator through containerHelper
    // and then calls switchTab with that tab's title.
    private void initTabs() {
        // 三个默认tab
        tabTitles.put(0, getString(R.string.sell_manage));
        tabTitles.put(1, getString(R.string.add_goods));
        tabTitles.put(2, getString(R.string.down_manage));
        // onVisible relies on this default: switchTab(currentTab) runs right after, so the first
        // tab is loaded every time the fragment becomes visible. Repeated put calls overwrite the
        // same three keys, so the tab count stays at 3.
        currentTab = tabTitles.get(0);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Index 0 is the on-sale tab, whose label later gets the total count appended.
                if (index == 0) {
                    firstTitleView = simplePagerTitleView;
                }
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(GoodFragment.this.context, R.color.text_color_primary));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(GoodFragment.this.context, R.color.colorPrimary));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(v -> {
                    containerHelper.handlePageSelected(index);
                    GoodFragment.this.switchTab(tabTitles.get(index));
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(UIUtil.dipToPx(context, 0.0));
                indicator.setLineWidth(UIUtil.dipToPx(context, 20.0));
                indicator.setColors(ContextCompat.getColor(GoodFragment.this.context, R.color.colorPrimary));
                return indicator;
            }
        });
        // The indicator must be attached to the helper, or handlePageSelected would not move it.
        magicIndicator.setNavigator(commonNavigator);
        containerHelper.attachMagicIndicator(magicIndicator);
    }

    // Loads the first page of the current tab with no category, brand, sort or keyword. The result
    // (code 10002) rebuilds the whole screen.
    private void loadGoods() {
        // Forces refreshClassifyList to build a new adapter around the classifyItems list that
        // handleGoodsResult creates for this response.
        firstLoad = true;
        page = 1;
        String url;
        // 销售管理
        if (currentTab.equals(getString(R.string.sell_manage)))
            url = "http://mini.shop.example/api/v4/StoreGoods/manageGoods";
        else {
            // 添加商品
            if (currentTab.equals(getString(R.string.add_goods)))
                url = "http://mini.shop.example/api/v4/StoreGoods/shopGoodsList";
            else  // 下线商品
                url = "http://mini.shop.example/api/v4/StoreGoods/outManage";
        }
        // The page is fixed at 1 here and the page field is reset to match, so a later load-more
        // from lazyLoadIfReady asks for page 2.
        requestParams.clear();
        requestParams.put("page", 1);
        requestParams.put("limit", 10);
        // 参加优惠券
        if (!AppStringUtils.isEmpty(activityGoodId))
            requestParams.put("activity_good_id", activityGoodId);
        // Code 10002 is how onSuccess recognises this response and sends it to handleGoodsResult.
        presenter.setCurrencyParms(true, false, url, requestParams, 10002, true, true);
    }

    // Sends the checked goods ids to the off-shelf endpoint. On code 20001, onSuccess removes
    // those rows from the local list.
    private void downCheckedGoods() {
        ArrayList<String> goodIds = new ArrayList<>();
        for (GoodsBean bean : goodsList) {
            if (bean.isCheck())
                goodIds.add(String.valueOf(bean.getGoods_id()));
        }
        // Ids are joined with commas here, unlike the "^" used for the coupon activity; for
        // example, 12 and 15 give "12,15".
        String ids = StringUtils.join(goodIds, ",");
        requestParams.clear();
        requestParams.put("id", ids);
        presenter.setCurrencyParms(true, false, "http://mini.shop.example/api/v4/StoreGoods/outGoods", requestParams, 20001, false, true);
    }

    // Same as downCheckedGoods, but for putting goods back on the shelf; the result arrives as
    // code 20000.
    private void upCheckedGoods() {
        ArrayList<String> goodIds = new ArrayList<>();
        for (GoodsBean bean : goodsList) {
            if (bean.isCheck())
                goodIds.add(String.valueOf(bean.getGoods_id()));
        }
        String ids = StringUtils.join(goodIds, ",");
        requestParams.clear();
        requestParams.put("id", ids);
        presenter.setCurrencyParms(true, false, "http://mini.shop.example/api/v4/StoreGoods/moreUp", requestParams, 20000, false, true);
    }

    // On the first call after loadGoods, it creates the expandable category adapter and opens the
    // first category. Later calls only redraw the existing adapter.
    private void refreshClassifyList() {
        if (firstLoad) {
            firstLoad = false;
            FullyLinearLayoutManager lm = new FullyLinearLayoutManager(context);
            BaseQuickAdapter<MultiItemEntity, BaseViewHolder> goodsClassifyAdapter = new GoodsClassifyFoldAdapter(this, classifyItems);
            recyclerViewClassify.setLayoutManager(lm);
            recyclerViewClassify.setAdapter(goodsClassifyAdapter);
            // Expanding position 0 shows the first category's subcategories, matching the default
            // selectedSon chosen in handleGoodsResult.
            goodsClassifyAdapter.expand(0);
        } else {
            recyclerViewClassify.getAdapter().notifyDataSetChanged();
        }
    }

    // Creates the goods adapter once, then reuses it. On later calls it passes the current tab as
    // the mode, so rows change their behaviour when the tab changes.
    private void refreshGoodsList() {
        if (recyclerViewGoods.getAdapter() == null) {
            FullyLinearLayoutManager lm = new FullyLinearLayoutManager(context);
            GoodsListAdapter adapter = new GoodsListAdapter(context, this, currentTab);
            recyclerViewGoods.setLayoutManager(lm);
            recyclerViewGoods.setAdapter(adapter);
        } else {
            GoodsListAdapter adapter = ((GoodsListAdapter) recyclerViewGoods.getAdapter());
            adapter.setMode(currentTab);
            adapter.notifyDataSetChanged();
        }
    }

    // Clears brand, sort and keyword filters, and resets check-all and its count. isRefresh is set
    // so the next search starts at page 1, and load-more is re-enabled after an earlier "no more
    // data".
    private void resetFilters() {
        brandList.clear();
        brandIds.clear();
        sortType = 0;
        keyword = null;
        isRefresh = true;
        btnCheckAll.setChecked(false);
        tvDownNum.setText("选择数量：0");
        refreshLayout.setNoMoreData(false);
    }

    // The order matters: initTabs sets tabTitles and currentTab before switchTab reads them, and
    // sortPop must exist before the sort button can be used.
    @Override
    protected void onVisible() {
        initSearchView();
        initTabs();
        // The brand pop-up needs the list's measured width, which is known only at the first
        // pre-draw. The listener removes itself so the pop-up is created once per call.
        recyclerViewGoods.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recyclerViewGoods.getViewTreeObserver().removeOnPreDrawListener(this);
                        int width = recyclerViewGoods.getWidth();
                        brandPop = new BrandPop(context, GoodFragment.this, width);
                        // Returning false cancels this one draw pass; the next frame draws
                        // normally.
                        return false;
                    }
                });
        sortPop = new SortPop(context, this);
        switchTab(currentTab);
        super.onVisible();
    }

    /**
     * 其他所有搜索筛选都调用这个方法，完善搜索条件
     */
    public void lazyLoadIfReady() {
        // Nothing is sent until a subcategory is known. It is set either by selectClassify or by
        // handleGoodsResult's default, so searches before the first category data are dropped.
        if (selectedSon == null) return;
        String url;
        // 销售管理
        if (currentTab.equals(getString(R.string.sell_manage)))
            url = "http://mini.shop.example/api/v4/StoreGoods/manageSearch";
        else {
            // 添加商品
            if (currentTab.equals(getString(R.string.add_goods)))
                url = "http://mini.shop.example/api/v4/StoreGoods/goodsSearch";
            else  // 下线商品
                url = "http://mini.shop.example/api/v4/StoreGoods/outManageSearch";
        }
        // For example, after pages 1 and 2, load-more sends page 3, while a refresh sends page 1
        // again.
        page = isRefresh ? 1 : ++page;
        requestParams.clear();
        if (brandIds.size() > 0)
            requestParams.put("brand_id", TextUtils.join(",", brandIds));
        if (sortType > 0)
            requestParams.put("sort", sortType);
        if (!AppStringUtils.isEmpty(keyword))
            requestParams.put("name", keyword);
        // 参加优惠券
        if (!AppStringUtils.isEmpty(activityGoodId))
            requestParams.put("activity_good_id", activityGoodId);
        // A keyword search is sent without "type_id", so it is not limited to the selected
        // subcategory.
        if (!requestParams.containsKey("name"))
            requestParams.put("type_id", selectedSon.getId());
        requestParams.put("page", page);
        requestParams.put("limit", 10);
        // Code 10007 routes the response to handleSearchResult.
        presenter.setCurrencyParms(true, false, url, requestParams, 10007, false, true);
    }

    // The host type decides the mode. Because this runs before initData, selection mode is already
    // known when the views are configured.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CouponGoodChoiceActivity) {
            couponActivity = (CouponGoodChoiceActivity) context;
        }
    }

    @Override
    public void onFailure(String s) {
        ToastUtils.showToast(context, s);
        Log.e("onFailure", s);
    }

    // Dispatches on the request code. 10002 is a full tab load, 10007 is a filtered search page,
    // and 20000/20001 are shelf changes, which remove the checked rows locally instead of
    // reloading.
    @Override
    public void onSuccess(Object t, int request_type, int code) {
        KLog.log("currentJson", JSONUtils.toJson(t));
        if (code == 10002) {
            JSONObject result = JSONUtils.toJSONObject(t);
            handleGoodsResult(result);
        }
        if (code == 10007) {
            JSONObject result = JSONUtils.toJSONObject(t);
            handleSearchResult(result);
        }
        // 20000 is the on-shelf result and 20001 the off-shelf result; only the toast text differs
        // between them.
        if (code == 20001 || code == 20000) {
            ToastUtils.showToast(context, code == 20000 ? "上架成功" : "下架成功");
            btnCheckAll.setChecked(false);
            tvDownNum.setText("选择数量：0");
            // The checked rows are collected first and then removed in one call, because removing
            // while iterating goodsList would break the loop.
            List<GoodsBean> foo = new ArrayList<>();
            for (GoodsBean bean : goodsList) {
                if (bean.isCheck())
                    foo.add(bean);
            }
            goodsList.removeAll(foo);
            refreshGoodsList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_good;
    }

    // Arguments are read as they are set, so activityGoodId is ready before any request is built.
    // A missing "activity_good_id" becomes "".
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            uiType = args.getInt("ui_type");
            activityGoodId = args.getString("activity_good_id", "");
        }
    }

    // Runs after the views are bound. It prepares the sort options and, in selection mode, hides
    // the tabs and check-all before wiring the listeners.
    @Override
    protected void initData() {
        parseSortOptions(allSortOptions);
        if (couponActivity != null) {
            // In selection mode there are no tabs to click, so the fragment is marked visible
            // directly.
            isVisibleToUser = true;
            magicIndicator.setVisibility(View.GONE);
            btnCheckAll.setVisibility(View.GONE);
        }
        tvDownGoods.setText(couponActivity == null ? "下架商品" : "选择商品");
        initListeners();
        initBackButton();
    }

    /**
     * 解析筛选项
     */
    private void parseSortOptions(String[] options) {
        // Each entry is "id,label". For example, "5,价格降序" becomes a BrandBean with id 5 and name
        // 价格降序 (price descending). The list is rebuilt from scratch each time.
        sortOptions.clear();
        for (String option : options) {
            BrandBean bean = new BrandBean();
            String[] pairs = option.split(",");
            bean.setName(pairs[1]);
            bean.setId(Integer.parseInt(pairs[0]));
            sortOptions.add(bean);
        }
    }

    /**
     * 处理商品列表接口的返回结果（包括分类、品牌、商品数据）
     */
    private void handleGoodsResult(JSONObject object) {
        // Reads the "goods" object (its "data" page and "total"), "total_num", "type" and "brand",
        // and applies them in that order.
        JSONObject goodsObj = object.optJSONObject("goods");
        JSONArray goodsData = goodsObj.optJSONArray("data");
        int total = goodsObj.optInt("total");
        // On the on-sale tab, the first tab label becomes the title plus this count; for example,
        // 42 gives "<title>(42)".
        totalNum = object.optInt("total_num");
        if (currentTab.equals(getString(R.string.sell_manage))) {
            firstTitleView.setText(MessageFormat.format("{0}({1})", tabTitles.get(0), totalNum));
        }

        JSONArray typeData = object.optJSONArray("type");
        JSONArray brandsData = object.optJSONArray("brand");

        //1.解析分类数据 2.解析品牌数据 3.解析分类商品数据 列表数据
        if (typeData != null && typeData.length() > 0) {
            // classifyItems is replaced by a new list. The raw cast below is needed because the
            // field is typed as MultiItemEntity while Gson fills it with ClassifyBean.
            classifyItems = ICGson.getGson().fromJson(typeData.toString(), new TypeToken<List<ClassifyBean>>() {
            }.getType());
            // Each subcategory is registered as a sub-item so that the fold adapter can expand and
            // collapse it under its parent.
            for (ClassifyBean classifyBean : (List<ClassifyBean>) (List) classifyItems) {
                List<SonBean> son = classifyBean.getSon();
                for (SonBean bean : son) {
                    classifyBean.addSubItem(bean);
                }
            }
        } else {
            classifyItems.clear();
        }

        // When there are brands, the filter bar lyView1 is shown; otherwise it is hidden in favour
        // of the whole-page empty text.
        if (brandsData != null && brandsData.length() > 0) {
            //有商品品牌
            brandList = ICGson.getGson().fromJson(brandsData.toString(), new TypeToken<List<BrandBean>>() {
            }.getType());
            goodFoodEmptyAll.setVisibility(View.GONE);
            lyView1.setVisibility(View.VISIBLE);
        } else {
            //没有商品品牌
            goodFoodEmptyAll.setVisibility(View.VISIBLE);
            lyView1.setVisibility(View.GONE);
        }

        // This full load replaces goodsList rather than appending to it.
        if (goodsData != null && goodsData.length() > 0) {
            goodsList = ICGson.getGson().fromJson(goodsData.toString(), new TypeToken<List<GoodsBean>>() {
            }.getType());
            recyclerViewGoods.setVisibility(View.VISIBLE);
            goodFoodEmpty.setVisibility(View.GONE);
        } else {
            goodsList.clear();
        }
        // The first category and its first subcategory become the default, which lets
        // lazyLoadIfReady run afterwards.
        if (classifyItems != null && classifyItems.size() > 0) {
            // 默认第一个分类
            selectedClassify = (ClassifyBean) classifyItems.get(0);
            selectedSon = ((ClassifyBean) classifyItems.get(0)).getSon().get(0);
        }
        // For example, with a total of 8 and 8 rows loaded, load-more is turned off; with a total
        // of 25 and 10 rows loaded, it stays on.
        if (goodsList.size() == total)
            refreshLayout.finishLoadMoreWithNoMoreData();
        else
            refreshLayout.setNoMoreData(false);
        refreshClassifyList();
        refreshGoodsList();
    }


    // Clears filters, switches the mode-dependent UI to the chosen tab, then reloads. loadGoods
    // must come last because it reads currentTab.
    private void switchTab(String title) {
        resetFilters();
        currentTab = title;
        // 添加商品隐藏下架多个按钮
        lineCheckAllLy.setVisibility(title.equals(getString(R.string.add_goods)) ? View.GONE : View.VISIBLE);
        // The check-all row and the button text belong to management mode only; in selection mode,
        // initData already hid them and set the text.
        if (couponActivity == null) {
            lyCheckAll.setVisibility(title.equals(getString(R.string.add_goods)) ? View.GONE : View.VISIBLE);
            tvDownGoods.setText(getString(title.equals(getString(R.string.down_manage)) ? R.string.all_up : R.string.down_goods));
        }
        // The add-goods tab offers only the two sales sorts; the other tabs also offer price
        // sorting.
        parseSortOptions(title.equals(getString(R.string.add_goods)) ? addSortOptions : allSortOptions);
        loadGoods();
    }

    // Applies a subcategory choice from outside the fragment: filters are cleared, the category
    // list redraws its selection, and page 1 of that subcategory is requested.
    public void selectClassify(ClassifyBean classifyBean, SonBean sonBean) {
        resetFilters();
        selectedClassify = classifyBean;
        selectedSon = sonBean;
        refreshClassifyList();
        lazyLoadIfReady();
    }

    // Set by loadGoods and cleared by refreshClassifyList, so each full tab load builds the
    // category adapter exactly once.
    private boolean firstLoad = true;

    /**
     * 关键字查询后的数据处理，包括品牌、商品数据
     */
    private void handleSearchResult(JSONObject object) {
        // Handles one page of a filtered search, replacing the list when isRefresh is set and
        // appending otherwise.
        JSONObject goodsObj = object.optJSONObject("goods");
        JSONArray data = goodsObj.optJSONArray("data");
        int total = goodsObj.optInt("total");

        // The empty view depends on the server's total rather than the page, so an empty later
        // page of a non-empty result keeps the list visible.
        if (total == 0) {
            recyclerViewGoods.setVisibility(View.GONE);
            goodFoodEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerViewGoods.setVisibility(View.VISIBLE);
            goodFoodEmpty.setVisibility(View.GONE);
        }

        JSONArray brandsData = object.optJSONArray("brand");
        if (brandsData != null && brandsData.length() > 0) {
            brandList = ICGson.getGson().fromJson(brandsData.toString(), new TypeToken<List<BrandBean>>() {
            }.getType());
        }

        // Clearing happens before the add, so a refresh shows only the new page while load-more
        // keeps the earlier rows.
        if (isRefresh)
            goodsList.clear();
        // 请求到的商品数据
        if (data != null && data.length() > 0) {
            List<GoodsBean> foo = ICGson.getGson().fromJson(data.toString(), new TypeToken<List<GoodsBean>>() {
            }.getType());
            goodsList.addAll(foo);
        }

        refreshGoodsList();

        btnCheckAll.setChecked(false);
        // For example, with a total of 25 and a limit of 10, pages 1 and 2 leave 20 rows and
        // load-more stays on; page 3 brings 25 and turns it off.
        if (goodsList.size() == total)
            refreshLayout.finishLoadMoreWithNoMoreData();
        else
            refreshLayout.setNoMoreData(false);
    }
}
