/*
 * Screen that lists peripheral goods in pages through CurrencyPresenter, with two tabs, a keyword
 * search, pull-to-refresh and load-more. Each request fills the shared params map and sends it
 * with a tag. onSuccess uses the tag to pick its branch: 10054 is a list page and 10080 is a batch
 * operation. The list branch merges rows into goodsList and the adapter, using page and
 * loadingMore. Tapping the manage button swaps the bottom bar for an edit bar. In edit mode,
 * selected ids can be recommended, unrecommended or deleted, and each operation then reloads page
 * 1.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.PeripheryGoodsManagerBean;
import com.gartenix.android.utils.AppKeyBoardMgr;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.goods.news.PeripheryGoodsManagerAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function: 周边商品管理
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class PeripheryGoodsManagerActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {


    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.good_list_recy)
    RecyclerView goodListRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.center_line)
    TextView centerLine;
    @BindView(R.id.tab_btn_one)
    RadioButton tabBtnOne;
    @BindView(R.id.tab_btn_two)
    RadioButton tabBtnTwo;
    @BindView(R.id.tab_groups_layout)
    RadioGroup tabGroupsLayout;
    @BindView(R.id.bottom_layout)
    AutoRelativeLayout bottomLayout;
    @BindView(R.id.goods_add)
    TextView goodsAdd;
    @BindView(R.id.goods_deal)
    TextView goodsDeal;
    @BindView(R.id.bottom_layout2)
    AutoLinearLayout bottomLayout2;
    @BindView(R.id.all_selected_btn)
    TextView allSelectedBtn;
    @BindView(R.id.recommed_txt)
    TextView recommedTxt;
    @BindView(R.id.canle_recommed_txt)
    TextView canleRecommedTxt;
    @BindView(R.id.delete_txt)
    TextView deleteTxt;
    @BindView(R.id.edtSearch)
    ClearEditText edtSearch;
    @PresenterVariable
    CurrencyPresenter presenter;

    /*商品列表适配器*/
    private PeripheryGoodsManagerAdapter adapter;
    /*网络请求参数*/
    private Map<String, Object> params;
    // Rows shown in the adapter. A fresh load replaces this with the response's own list, so a
    // later load-more appends into that same list object.
    private List<PeripheryGoodsManagerBean.DataBean> goodsList = new ArrayList<>();
    /*当前是否在加载更多*/
    private boolean loadingMore;
    /*当前全选按钮状态*/
    private boolean allSelected;
    /*当前商品列表类型*/
    private int type = 0;
    /*当前页码*/
    private int page = 1;
    // Comma-free joined form of the adapter's selected ids from the last edit-bar action, sent as
    // the "ids" parameter.
    private String selectedIds;
    /*搜索关键字*/
    private String keyword;

    // Most recent list response, parsed in onSuccess and read by updateGoodsList.
    private PeripheryGoodsManagerBean goodsBean;

    // Wires search, title, tab, bottom-bar and refresh callbacks. Every path that changes the
    // filter or tab ends in reloadData, so results restart from page 1.
    private void setListeners() {
        // 监听文本变化
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newKeyword = s.toString();
                // Reloads only when a keyword was active and the box has just become empty. For
                // example, after searching "cup", clearing the text sets keyword to null and
                // fetches the unfiltered list. Typing alone never sets keyword.
                if (!StringUtils.isEmpty(keyword) && StringUtils.isEmpty(newKeyword)) {
                    keyword = null;
                    reloadData();
                }
            }
        });

        // 监听输入完成
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action applies the trimmed text. An empty keyword returns false
                // so the event is not consumed. Any other action id falls through and returns
                // true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edtSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword))
                        return false;
                    reloadData();
                    AppKeyBoardMgr.hideKeyboard(edtSearch, context);//隐藏键盘
                }
                return true;
            }
        });

        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen; other title actions are ignored here.
                if (action == 2)
                    PeripheryGoodsManagerActivity.this.finish();
            }

        });

        tabGroupsLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keyword is cleared before setText(""), so the text watcher sees an empty old
                // keyword and does not fire a second reload.
                keyword = null;
                edtSearch.setText("");
                switch (checkedId) {
                    case R.id.tab_btn_one:
                        type = 0;
                        break;
                    case R.id.tab_btn_two:
                        type = 1;
                        break;
                }
                // A tab switch leaves edit mode's bar and shows the normal add/manage bar again.
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout2.setVisibility(View.GONE);
                reloadData();
            }
        });

        goodsAdd.setOnClickListener(this);
        goodsDeal.setOnClickListener(this);
        allSelectedBtn.setOnClickListener(this);
        recommedTxt.setOnClickListener(this);
        canleRecommedTxt.setOnClickListener(this);
        deleteTxt.setOnClickListener(this);

        /*监听上拉加载 下拉刷新 */
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which onSuccess already advanced past the last
                // page received.
                loadingMore = true;
                requestGoodsList();
            }
        });

    }

    /*更新商品列表*/
    private void updateGoodsList() {
        // A fresh load replaces the rows with the new page. Load-more appends the new page to the
        // rows already shown.
        if (!loadingMore) {
            goodsList = goodsBean.getData();
            adapter.setDataList(goodsBean.getData());
        } else {
            goodsList.addAll(goodsBean.getData());
            adapter.setDataList(goodsList);
        }
    }

    // Resets paging so the next response replaces rather than appends.
    private void reloadData() {
        loadingMore = false;
        page = 1;
        requestGoodsList();
    }

    @Override
    protected void initData() {
        //对控件添加事件监听
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_periphery_goods_manager;
    }

    @Override
    protected void initView() {
        // params is created only here, so requestGoodsList and operateGoods need initView to have
        // run first.
        params = new HashMap<>();
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); // 粗体
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);// 抗锯齿

        if (adapter == null) {
            adapter = new PeripheryGoodsManagerAdapter(activity);
            goodListRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            goodListRecy.setAdapter(adapter);
        }
        // Selects the first tab, then requests the list for the current type and page explicitly.
        tabGroupsLayout.check(R.id.tab_btn_one);
        requestGoodsList();
    }

    public void requestGoodsList() {
        // The map is shared with operateGoods. Clearing it drops keys such as "ids" or a stale
        // "keyword" left by the previous request.
        params.clear();
        params.put("type", type);
        params.put("page", page);
        // limit is sent as a string while type and page are sent as ints.
        params.put("limit", "20");
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // Tag 10054 is what onSuccess matches to treat the response as a goods page.
        presenter.setCurrencyParms(true, false, "https://mini.store.example/api/v4/circumGoods/getCircumGoodsList", params, 10054, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20014 is the request code used when opening AddGoodsActivity2, so a successful add
        // reloads page 1.
        if (requestCode == 20014 && resultCode == RESULT_OK) {
            reloadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_add://新增周边商品
                JumpUtils.jumpForResult(activity, AddGoodsActivity2.class, 20014, null, false);
                break;
            case R.id.goods_deal://商品管理
                bottomLayout.setVisibility(View.GONE);
                bottomLayout2.setVisibility(View.VISIBLE);
                // Edit mode stays on until a list response arrives, because onSuccess turns it off
                // and restores the normal bar.
                adapter.setEditMode(true);
                break;
            case R.id.all_selected_btn://全选/反选
                // Toggles on allSelected. The first tap selects every row via selectAll, and the
                // next tap calls invertSelection and shows the unselected icon. The drawable
                // bounds must be set because setCompoundDrawables does not size drawables itself.
                if (!allSelected) {
                    Drawable dableL = getResources().getDrawable(R.mipmap.ic_merchant_select);
                    dableL.setBounds(0, 0, dableL.getMinimumWidth(), dableL.getMinimumHeight());
                    allSelectedBtn.setCompoundDrawables(dableL, null, null, null);
                    adapter.selectAll();
                    allSelected = true;
                    allSelectedBtn.setText("全选");
                } else {
                    Drawable dableL = getResources().getDrawable(R.mipmap.ic_merchant_nor);
                    dableL.setBounds(0, 0, dableL.getMinimumWidth(), dableL.getMinimumHeight());
                    allSelectedBtn.setCompoundDrawables(dableL, null, null, null);
                    adapter.invertSelection();
                    allSelected = false;
                    allSelectedBtn.setText("反选");
                }
                break;
            case R.id.recommed_txt://推荐商品
                Log.e("getCurrentPositionList", "" + adapter.getSelectedIds().size());
                // The same joined id string feeds all three operations. Only the operation type
                // differs: 1, 2 or 3.
                selectedIds = StringUtils.join(adapter.getSelectedIds(), 1);
                operateGoods(1, selectedIds);
                break;
            case R.id.canle_recommed_txt://取消推荐商品
                selectedIds = StringUtils.join(adapter.getSelectedIds(), 1);
                operateGoods(2, selectedIds);
                break;
            case R.id.delete_txt://删除商品
                selectedIds = StringUtils.join(adapter.getSelectedIds(), 1);
                operateGoods(3, selectedIds);
                break;
        }
    }

    // Stops both indicators because either a refresh or a load-more may have started the failed
    // request.
    @Override
    public void onFailure(String anError) {
        AppLogMessage.log(anError);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, anError);
    }

    @Override
    public void onSuccess(Object anObject, int anI, int anCode) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        KLog.print(JSONUtils.toJson(anObject));
        // Any list response leaves edit mode and advances page. For example, reloadData sets page
        // to 1, the reply makes it 2, and the next load-more requests page 2.
        if (10054 == anCode) {
            adapter.setEditMode(false);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout2.setVisibility(View.GONE);
            page++;
            goodsBean = JSONUtils.fromJson(JSONUtils.toJson(anObject), PeripheryGoodsManagerBean.class);
            updateGoodsList();
        } else if (10080 == anCode) {
            // After a batch operation succeeds, the list restarts from page 1 so changed or
            // deleted goods are reflected.
            reloadData();
            ToastUtils.showToast(activity, "操作成功");
        }
    }

    /**
     * 操作商品
     *
     * @param type 操作类型 1(推荐) 2(取消推荐) 3(删除)
     * @param ids  商品id
     */
    public void operateGoods(int type, String ids) {
        // The type parameter here is the operation code and shadows the tab field type, which
        // stays unchanged. Clearing params removes the list's paging keys before "ids" is added.
        params.clear();
        params.put("type", type);
        params.put("ids", ids);
        presenter.setCurrencyParms(true, false, "https://mini.store.example/api/v4/CircumGoods/goodOperation", params, 10080, true, true);
    }
}
