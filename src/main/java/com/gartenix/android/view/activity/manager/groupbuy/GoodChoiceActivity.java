/*
 * Lists the goods whose ids arrive in the good_id extra, fetches their details from the store
 * goods info endpoint, and lets the user remove items by swiping or add more through
 * CouponGoodChoiceActivity. goodsList is the working list: onSuccess replaces it with each fetched
 * result, the swipe menu removes from it, and joinGoodIds turns it into the "^"-joined id string
 * passed to the next screens. When the add screen returns a result flagged true, its ids replace
 * goodId and the list is fetched again. The confirm button hands the ids and count to the
 * full-reduction screen when from_type is 1 and to the campaign publishing screen otherwise.
 */
package com.gartenix.android.view.activity.manager.groupbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.GoodsBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.screen.ScreenUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.view.activity.manager.campaign.PushCamPaignActivity;
import com.gartenix.android.view.activity.manager.coupon.CouponGoodChoiceActivity;
import com.gartenix.android.view.activity.manager.coupon.FullReductionActivity;
import com.gartenix.android.view.adapter.campaign.AlreadyChoiceGoodAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.itemdecoration.RecycleViewDivider;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品选择页
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class GoodChoiceActivity extends BaseActivity implements ICurrrencyView {

    @BindView(R.id.swipRecyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @PresenterVariable
    CurrencyPresenter currencyPresenter;

    /**
     * Request code for the add-goods screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CHOOSE_GOODS = 1;

    private List<GoodsBean> goodsList = new ArrayList<>();
    private AlreadyChoiceGoodAdapter adapter;

    /**
     * Reused for every fetch; each call overwrites the id entry.
     */
    private Map<String, Object> params = new HashMap<>();


    /**
     * Scratch list that joinGoodIds rebuilds on each call, so it matches goodsList only at that
     * moment.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private String goodId;

    /**
     * A value of 1 sends the confirm tap to FullReductionActivity; any other value goes to
     * PushCamPaignActivity.
     */
    private int fromType;//满减活动过来

    /**
     * 设置返回给上一个界面的结果
     */
    private void finishWithResult() {
        // Puts the joined ids and the count into the result under RESULT_CANCELED; finishing the
        // activity is left to the caller.
        Intent intent = new Intent();
        intent.putExtra("result", true);
        intent.putExtra("goods_id", joinGoodIds());
        intent.putExtra("size", goodsList.size());
        setResult(RESULT_CANCELED, intent);
    }

    /**
     * Rebuilds the ids from goodsList in list order and joins them with "^": goods with ids 12 and
     * 34 give "12^34".
     */
    private String joinGoodIds() {
        selectedIds.clear();
        for (GoodsBean e : goodsList) {
            selectedIds.add(String.valueOf(e.getId()));
        }
        return StringUtils.join(selectedIds, "^");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_choice;
    }

    @Override
    protected void initView() {
        // ui_type is passed on to the add screen, and when it is 2 the confirm tap also passes the
        // first good's selling price.
        uiType = getIntent().getIntExtra("ui_type", 0);
        //商品ids
        goodId = getIntent().getStringExtra("good_id");

        fromType = getIntent().getIntExtra("from_type", 0);

        LinearLayoutManager mRecyclerViewLanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRecyclerViewLanager);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                (int) ScreenUtils.dp2px(this, 8), getResources().getColor(R.color.color_EDEDED));
        mRecyclerView.addItemDecoration(divider);
        adapter = new AlreadyChoiceGoodAdapter(R.layout.item_already_choice_good, goodsList, this);

        SwipeMenuCreator swipeRightMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each row gets one full-height red delete item, 84dp wide, on its right side.
                SwipeMenuItem addItem = new SwipeMenuItem(GoodChoiceActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_FF6450))
                        .setHeight(-1)
                        .setText("删除")
                        .setTextSize(17)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth((int) ScreenUtils.dp2px(GoodChoiceActivity.this, 84));
                //在Item右侧添加一个菜单。
                swipeRightMenu.addMenuItem(addItem);
            }
        };
        mRecyclerView.setSwipeMenuCreator(swipeRightMenuCreator);
        //菜单点击监听
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                menuBridge.getPosition();
                // Deletes straight from goodsList and refreshes the count label; no request is
                // made here.
                goodsList.remove(adapterPosition);
                tv_good_num.setText("(" + goodsList.size() + ")");
                adapter.notifyDataSetChanged();
            }
        };
        mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        mRecyclerView.setAdapter(adapter);

        // Inflated once and given to the adapter after every fetch, whether it fails or succeeds.
        emptyView = getLayoutInflater().inflate(R.layout.layout_no_data, null);

    }

    private View emptyView;

    @Override
    protected void initData() {
        commonTitleLayout.getRightTextView().setText("添加商品");
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the page, and action 3 from the right title text opens the add
                // screen with the current joined ids.
                if (action == 2) {
                    GoodChoiceActivity.this.finish();
                } else if (action == 3) {
                    //添加商品
                    CouponGoodChoiceActivity.startForResult(GoodChoiceActivity.this, REQUEST_CHOOSE_GOODS
                            , joinGoodIds(), uiType, fromType);
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromType == 1) {
                    FullReductionActivity.start(GoodChoiceActivity.this, joinGoodIds(), goodsList.size());
                } else {
                    String selling_price = "";
                    // Only the first good's selling price is used, and only when uiType is 2; an
                    // empty list passes an empty string.
                    if (goodsList.size() > 0) {
                        selling_price = goodsList.get(0).getSelling_price();
                    }
                    PushCamPaignActivity.launch(GoodChoiceActivity.this, joinGoodIds(), goodsList.size(),
                            uiType != 2 ? "" : selling_price);

                }
            }
        });
        loadGoodInfo();
    }

    /**
     * Request code 30009 ties this call to the branch in onSuccess; loadingLayout is inherited
     * from BaseActivity.
     */
    private void loadGoodInfo() {
        params.put("id", goodId);
        currencyPresenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/StoreGoods/getInfo",
                params, 30009, true, true, loadingLayout);
    }

    private int uiType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned intent with result true replaces the whole id string, so the list is fetched
        // again rather than merged.
        if (requestCode == REQUEST_CHOOSE_GOODS && data != null) {
            if (data.getBooleanExtra("result", false)) {
                goodId = data.getStringExtra("goods_id");
                loadGoodInfo();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // On failure the current list stays as it is and the empty view is set.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onSuccess(Object bean, final int type, int requestCode) {
        if (requestCode == 30009) {
            // goodsList is replaced, not filled, so swipe deletes and joinGoodIds work on the
            // newly parsed list, which is also given to the adapter.
            goodsList = JSONUtils.parseList(JSONUtils.toJson(bean), GoodsBean.class);
            tv_good_num.setText("(" + goodsList.size() + ")");
            adapter.setNewData(goodsList);
            adapter.setEmptyView(emptyView);
        }
    }


    /**
     * context must be an Activity, because the result is requested through a cast; any other
     * Context throws ClassCastException.
     */
    public static void start(Context context, int requestCode, String goodId,
                             int uiType, int fromType) {
        Intent intent = new Intent(context, GoodChoiceActivity.class);
        intent.putExtra("good_id", goodId);
        intent.putExtra("ui_type", uiType);
        intent.putExtra("from_type", fromType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
