/*
 * Hosts a tabbed campaign pager with a search box above it. initView reads the start page and
 * optional failure details from the launching intent, shows a failure dialog when the code is
 * non-zero, and wires the search box so that submitted or cleared keywords are posted on the app's
 * own bus with code 40002. It also keeps a sticky subscription on a second bus that moves to page
 * index 3 on a "FAILURE" string, and removes that subscription in onDestroy.
 */
package com.gartenix.android.view.activity.manager.campaign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.adapter.campaign.CampaignPagerAdapter;
import com.gartenix.android.view.wiget.dialog.FailedDialog;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CampaignManagerActivity extends BaseActivity {

    @BindView(R.id.campaign_pager)
    ViewPager campaignPager;

    @BindView(R.id.campaign_tab)
    TabLayout campaignTab;
    private CampaignPagerAdapter pagerAdapter;

    /**
     * The page selected after the tabs are set up, taken from the "index" extra and 0 when the
     * extra is absent.
     */
    private int startIndex;

    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * The last submitted query, or null once the box has been emptied, which lets the text-change
     * callback post a clear just once.
     */
    private String searchKeyword;

    //code // name //info //reason
    private int failureCode ;
    private String failureInfo ,failureName ,failureReason ;
    /**
     * Built the first time it is needed in initView and reused, so a later call shows the same
     * dialog.
     */
    private FailedDialog failedDialog ;



    /**
     * A single bean is changed and posted for every search event rather than a new one each time.
     */
    RxBusBean eventBean = new RxBusBean();
    /**
     * 设置活动的搜索框
     */
    private void initSearchView(){
        searchView.setIconifiedByDefault(false);//搜索框默认展开
        TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

// android:id="@android:id/search_plate"
        View  searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            /**
             * 搜索框内容变化时触发（回调频率较高,敏感）
             *
             * @param newText
             * @return
             */
            @Override
            public boolean onQueryTextChange(String newText) {
                // Posts only when a submitted keyword exists and the box has just been emptied:
                // after submitting "rose", deleting the text posts null once, and later edits
                // while the box stays empty post nothing because searchKeyword is then null.
                if (!AppStringUtils.isEmpty(searchKeyword) && newText.length() == 0){
                    searchKeyword = null;
                    eventBean.code = 40002;
                    eventBean.content = searchKeyword ;
                    RxBus.getInstance().post(eventBean);
                }
                return true;
            }

            /**
             * 提交搜索时触发
             *
             * @param query
             * @return
             */
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query ;
                eventBean.code = 40002;
                eventBean.content = searchKeyword ;
                RxBus.getInstance().post(eventBean);
                // Returning false lets the SearchView go on with its default submit handling.
                return false;
            }

        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        startIndex = getIntent().getIntExtra("index",0);

        // A code of 0, which is also the default when the extra is missing, means no failure
        // dialog is shown.
        failureCode = getIntent().getIntExtra("code", 0);
        failureInfo = getIntent().getStringExtra("info");
        failureName = getIntent().getStringExtra("name");
        failureReason = getIntent().getStringExtra("reason");

        if (failureCode != 0 ){
            if (failedDialog == null ){
                failedDialog = new FailedDialog(activity,failureInfo,failureName, String.valueOf(failureCode));
                // A touch outside the dialog does not dismiss it.
                failedDialog.setCanceledOnTouchOutside(false);
            }
            failedDialog.show();
        }

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        initSearchView();
        // Because the subscription is sticky, a "FAILURE" posted before this screen opened is
        // still delivered, and it selects page index 3.
        com.blankj.rxbus.RxBus.getDefault().subscribeSticky(this, new com.blankj.rxbus.RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if (s.equals("FAILURE")){
                    campaignPager.setCurrentItem(3);

                }
            }
        });
        pagerAdapter = new CampaignPagerAdapter(getSupportFragmentManager(),searchKeyword);
        campaignPager.setOffscreenPageLimit(4);
        campaignPager.setAdapter(pagerAdapter);
        campaignTab.setNeedSwitchAnimation(true);
        campaignTab.setIndicatorWidthWrapContent(true);
        campaignTab.setupWithViewPager(campaignPager);
        // Applied last, after the adapter and the tabs exist, so that the requested page can be
        // selected.
        campaignPager.setCurrentItem(startIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription keyed on this activity so the callback no longer reaches a
        // destroyed screen.
        com.blankj.rxbus.RxBus.getDefault().unregister(this);

    }

    /**
     * Only the index extra is set, so screens opened this way never show the failure dialog.
     */
    public static void start(Context context,int index){
        Intent intent = new Intent(context, CampaignManagerActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_campaign_manager;
    }

}
