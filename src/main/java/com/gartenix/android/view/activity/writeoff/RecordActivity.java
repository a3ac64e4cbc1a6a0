/*
 * Shows a paged list of records, filtered by a tab-selected type and a month in yyyy-MM form,
 * fetched through a CurrencyPresenter. Tab changes, pull-to-refresh and month picks each reset to
 * the first page, and the adapter's load-more callback fetches the next page. Every request goes
 * through requestData, which rebuilds the shared params map from the type, month and page fields.
 * The result arrives in onSuccess or onFailure, which read loadingMore to decide whether to
 * replace or append rows and whether to roll back the page counter.
 */
package com.gartenix.android.view.activity.writeoff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.RecordBean;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.writeoff.RecordAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.LoadMoreView.CustomLoadMoreView;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.timepicker.CustomTimePickerTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * <p> 核销记录 </p>
 */

@CreatePresenter(presenter = CurrencyPresenter.class)
public class RecordActivity extends BaseActivity implements ICurrrencyView {
  private RecordAdapter adapter;

  /**
   * Never read or filled in the shown code.
   */
  private List<String> labels = new ArrayList<>();

  /**
   * A single map reused for every request; each requestData call overwrites the same four keys
   * rather than building a new map.
   */
  private Map<String,Object> params = new HashMap<>();

  /**
   * Sent as the "type" parameter: 0, 6 or 5 depending on the checked tab.
   */
  private int type = 0;

  private int page = 1;

  /**
   * Holds only the most recent page parsed in onSuccess, not the whole list shown by the adapter.
   */
  private List<RecordBean> records = new ArrayList<>();

  @PresenterVariable
  CurrencyPresenter presenter;

  @BindView(R.id.common_title_layout)
  CommonTitle commonTitleLayout;

  @BindView(R.id.tab_btn_one)
  RadioButton tabBtnOne;
  @BindView(R.id.tab_btn_two)
  RadioButton tabBtnTwo;
  @BindView(R.id.tab_btn_three)
  RadioButton tabBtnThree;
  @BindView(R.id.tab_groups_layout)
  RadioGroup tabGroupsLayout;
  @BindView(R.id.classics)
  ClassicsHeader classics;
  @BindView(R.id.record_list_recy)
  RecyclerView recordListRecy;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private FullyLinearLayoutManager layoutManager;
  /**
   * True only while the adapter's load-more callback is in progress. Every other trigger sets it
   * false so that requestData restarts at page 1.
   */
  private boolean loadingMore;

  private String month="";
  private TextView dateText;
  private TimePicker timePicker;

  private void initDatePicker(){
    long now = System.currentTimeMillis();
    // A picked date is cut to its month, shown in the title, and the list reloads from the first
    // page.
    TimePicker.Builder builder = new TimePicker.Builder(this, 3, (picker, date) -> {
      month = DateUtils.getDateToString(date,"yyyy-MM");
      dateText.setText(month);
      loadingMore = false;
      requestData();
    });
    builder.setContainsStartDate(true);
    builder.setContainsEndDate(true);
    builder.setSelectedDate(now);
    // The selectable range is taken from two DateUtils helpers around the current time.
    builder.setRangDate(DateUtils.getBeforeDate(5),DateUtils.getFetureDate(50));
    timePicker = builder.create();
    timePicker.setTopBar(new CustomTimePickerTopBar(this));
  }


  /**
   * Resolves the page before sending. A fresh load sets it to 1; a load-more increments it, so
   * page 1 becomes 2, then 3.
   */
  private void requestData(){
    if (!loadingMore){
      page = 1;
    }else {
      page ++;
    }
    params.put("type",type);
    params.put("date_month",month);
    params.put("page",page);
    params.put("length","10");
    // The seventh argument is true only for first-page loads.
    presenter.setCurrencyParms(true,false,
            "https://shop.example/api/v4/CircumCoupon/useCircumCouponList",params,10052,!loadingMore,true);
  }

  @Override
  protected void initData() {
    tabGroupsLayout.setOnCheckedChangeListener((radioGroup, id) -> {
       switch (id){
         case R.id.tab_btn_one:
             type = 0;
           break;
         case R.id.tab_btn_two:
             type = 6;
           break;
         case R.id.tab_btn_three:
             type = 5;
           break;
       }
       loadingMore = false;
       requestData();

    });

    // The lambda's type is the title's event code, not the tab type field: 2 closes the screen and
    // 3 opens the month picker.
    commonTitleLayout.setListener((view, type, text) -> {
      if (type == 2){ finish(); }
      if (type == 3){ timePicker.show(); }
    });

    refreshLayout.setOnRefreshListener(layout -> {
      loadingMore = false;
      requestData();
    });

    adapter.setOnLoadMoreListener(() -> {
      loadingMore = true;
      requestData();
    },recordListRecy);
  }

  @Override
  protected void initView() {
    dateText = commonTitleLayout.getRightTextView();
    tabGroupsLayout.check(R.id.tab_btn_one);
    // Paging comes from the adapter's load-more view, so the refresh layout's own footer is turned
    // off.
    refreshLayout.setEnableLoadMore(false);
    // The adapter is built only once, so the load-more listener in initData needs it to exist
    // already.
    if (adapter == null){
      adapter = new RecordAdapter(activity,null);
      layoutManager = new FullyLinearLayoutManager(activity);
      recordListRecy.setLayoutManager(layoutManager);
      recordListRecy.setAdapter(adapter);
      View emptyView = getLayoutInflater().inflate(R.layout.empty_record_layout,null);
      adapter.setEmptyView(emptyView);
      adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    // Defaults the filter to the current month before the first request is sent.
    month = DateUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM");
    dateText.setText(month);

    requestData();

    initDatePicker();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ac_record;
  }

  @Override
  public void onFailure(String msg) {
    ToastUtils.show(activity,msg);
    refreshLayout.finishRefresh();
    // Undoes the increment from requestData, so a failed load of page 2 leaves page at 1 and the
    // next load-more asks for page 2 again.
    if (loadingMore){
      page --;
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void onSuccess(Object result, int type, int code) {
    refreshLayout.finishRefresh();
    records = JSONUtils.parseList(JSONUtils.toJson(result),RecordBean.class);
    if (!loadingMore) {
      // On a fresh load, the view scrolls to the top and the old rows are replaced; otherwise the
      // page is appended.
      layoutManager.scrollToPosition(0);
      adapter.setNewData(records);
    }else {
      adapter.addData(records);
    }
    // Pages hold 10 rows, so a page of, say, 7 rows means no more data and load-more stops. A full
    // page of 10 keeps it enabled.
    if (records.size() < 10){
      adapter.loadMoreEnd();
    }else {
      adapter.loadMoreComplete();
    }
  }
}
