/*
 * Lets the user pick shop tags from one of two server lists, recommended or custom, and returns
 * the chosen ids and names to the calling screen. The caller's tag_id extra is sent as
 * second_label with either request. The radio tabs, pull-to-refresh and an OK return from
 * CustomTagActivity each trigger one of the two requests, and onSuccess parses the reply into
 * tagList and shows it through an adapter created on first use. The type field follows the
 * selected tab and is returned with the joined ids and names when the title's right-side action is
 * pressed.
 */
package com.gartenix.android.view.activity.manager.shop.news;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.TagListBean;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.shop.TagListAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.allavex.checkhelper.MultiCheckHelper;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *自定义标签
 **/
@CreatePresenter(presenter = CurrencyPresenter.class)
public class TagActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {

    /**
     * Marked for the presenter class named in CreatePresenter. All requests here go through it,
     * and onSuccess tells the replies apart by request id.
     */
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.tag_list_recy)
    RecyclerView tagListRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.custom_tag_layout)
    AutoLinearLayout customTagLayout;
    /**
     * Holds the rows of the current tab. Each parsed reply replaces the list rather than filling
     * it in place.
     */
    private List<TagListBean> tagList = new ArrayList<>();
    /**
     * Created on the first showTagList call and then reused. It is also where the selected rows
     * are read when the user confirms.
     */
    private TagListAdapter adapter;
    private Items items;
    //列表多选
    private MultiCheckHelper checkHelper;
    /**
     * 0 while the recommended tab is active and 1 for the custom tab. It is returned to the caller
     * as the type extra.
     */
    private int type = 0;
    /**
     * The tag_id extra from the starting intent, sent as second_label with both requests. It is
     * null if the caller did not put that extra.
     */
    private String tagId;
    /**
     * One request map shared by both requests and created in initView, so second_label is simply
     * overwritten each time.
     */
    private Map<String, Object> params;
    @BindView(R.id.tab_btn_one)
    RadioButton tabBtnOne;
    @BindView(R.id.tab_btn_two)
    RadioButton tabBtnTwo;
    @BindView(R.id.tab_groups_layout)
    RadioGroup tabGroupsLayout;

    /**
     * Only the first call sets up the layout manager and adapter. Later calls hand the new list to
     * the same adapter.
     */
    private void showTagList() {
        if (adapter == null) {
            adapter = new TagListAdapter(this);
            tagListRecy.setLayoutManager(new FullyLinearLayoutManager(context));
            tagListRecy.setAdapter(adapter);
        }
        adapter.setData(tagList);

    }

    private String pendingTag;
    private String pendingName;
    /**
     * Ids and names of the confirmed rows, filled in parallel when the right title action is
     * pressed and joined into the result extras.
     */
    private List<String> tagIds = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();


    //请求标签推荐
    private void requestThirdLabel() {
        // 10057 is the request id that onSuccess uses to recognise this reply.
        params.put("second_label", tagId);
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/circumShop/getThirdLabel", params,
                10057, true, true);
    }

    //请求自定义标签
    private void requestDefinedLabel() {
        params.put("second_label", tagId);

        // Sends the same parameters as the recommended request, but to another endpoint and with
        // request id 10074.
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/circumShop/getDefinedLabel", params,
                10074, true, true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_tag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10083 is the request code that onClick uses to open CustomTagActivity. Only an OK result
        // (-1) switches to the custom tab and reloads it, so a cancelled edit leaves the current
        // tab unchanged.
        if (requestCode == 10083 ){
            if (resultCode == -1) {
                tabBtnTwo.setChecked(true);
                requestDefinedLabel();
            }

        }
    }

    @Override
    protected void initData() {
        customTagLayout.setOnClickListener(this);

        commonTitleLayout.setListener((view, action, extra) -> {
            // 3 = 右侧文字, 2 = 左侧返回
            if (action == 3) {
                // Does nothing until a list has loaded, since adapter stays null until the first
                // showTagList.
                if (adapter == null) {
                    return;
                }
                AppLogMessage.log("mAdapter" + adapter.getSelectedItems().size());
                // Every checked row is added, and tagIds and tagNames are never cleared, so
                // ids and names stay in the same order.
                for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                    // Each selected item is cast to TagListBean, so the adapter must hold only
                    // that row type or this line throws ClassCastException.
                    tagIds.add(String.valueOf(((TagListBean) adapter.getSelectedItems().get(i)).getId()));
                    tagNames.add(((TagListBean) adapter.getSelectedItems().get(i)).getLabel_name());
                }

                Intent intent = new Intent();
                Bundle b = new Bundle();

                //0 = 预设 1 = 自定义
                b.putInt("type", type);
                // Ids and names are joined by the same call, so the n-th id and the n-th name in
                // the extras come from the same row.
                b.putString("tag_id", RetentionDigitUtils.joinListItems(tagIds, 1));
                b.putString("tag_name", RetentionDigitUtils.joinListItems(tagNames, 1));
                intent.putExtras(b);
                // The caller must check for result code 70001 to read these extras. The back
                // action below sets no result.
                setResult(70001, intent);

                finish();
            } else if (action == 2) {
                finish();
            }
        });

        tabGroupsLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab clears the old rows, records its type and fetches its own list. The
                // refresh listener and onActivityResult call the same two request methods.
                switch (checkedId) {
                    case R.id.tab_btn_one:
                        //推荐标签
                        tagList.clear();
                        type = 0;
                        requestThirdLabel();
                        break;
                    case R.id.tab_btn_two:
                        //自定义标签
                        tagList.clear();
                        type = 1;
                        requestDefinedLabel();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initView() {
        // Sets the title text to fake bold through its paint, and anti-aliasing smooths the
        // thickened glyph edges.
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        // Read before the first request, because both request methods send tagId.
        tagId = getIntent().getStringExtra("tag_id");
        // Must exist before requestThirdLabel below, which writes into it.
        params = new HashMap<>();
        //默认 推荐标签
        tabGroupsLayout.check(R.id.tab_btn_one);
        if (tabBtnOne.isChecked()) {
            type = 0;
            requestThirdLabel();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the pull indicator after 2000 ms even if no reply
                // arrives. onSuccess ends it sooner when data comes back.
                refreshlayout.finishRefresh(2000);
                // Reloads whichever tab is currently checked, judged by the radio button and not
                // by type.
                if (tabBtnOne.isChecked()) {
                    requestThirdLabel();
                } else {
                    requestDefinedLabel();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_tag_layout:
                Intent intent = new Intent(this, CustomTagActivity.class);
                // The result comes back in onActivityResult with request code 10083.
                startActivityForResult(intent, 10083);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        // Only shows the error message. tagList and the adapter are not changed.
        ToastUtils.show(this, error);
    }

    @Override
    public void onSuccess(Object t, int code_http_request, int id) {
        // Ends the pull indicator for any successful reply, whichever request it answers.
        refreshLayout.finishRefresh();
        KLog.print(JSONUtils.toJson(t));
        if (10057 == id) {
            // The reply object is turned back into JSON and parsed as a list of TagListBean, and
            // that list replaces tagList.
            tagList = JSONUtils.parseList(JSONUtils.toJson(t), TagListBean.class);
            showTagList();
        }
        // Custom labels use the same row type and display path as recommended ones. Only the
        // request id differs.
        if (10074 == id) {
            tagList = JSONUtils.parseList(JSONUtils.toJson(t), TagListBean.class);
            showTagList();
        }

    }
}
