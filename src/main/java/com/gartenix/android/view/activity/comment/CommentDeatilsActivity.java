/*
 * Loads one comment by the id in the intent and fills the screen when the answer arrives. initData
 * sends the request through the presenter; onSuccess turns the reply into a CommentDeatilsBean and
 * passes it to showComment, which sets every view. A failed request only shows a toast.
 */
package com.gartenix.android.view.activity.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.app.ProtocolHttp;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.CommentDeatilsBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.adapter.comment.CommentDeatilsAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One comment, by the id string the list passes under "id": author, time, score, text, images,
 * the shop's reply, and the responses below.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CommentDeatilsActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Tags the detail request so onSuccess can pick out its answer.
     */
    private static final int CODE_DETAIL = 10065;

    /**
     * Not assigned anywhere in this class, so it must be set before initData sends the request.
     */
    @PresenterVariable
    CurrencyPresenter presenter;

    private CommentDeatilsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comment_deatils;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.comment_deatils_recy);
        // Starts with no rows; showComment later replaces them with the responses.
        adapter = new CommentDeatilsAdapter(activity, null);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((CommonTitle) findViewById(R.id.common_title_layout)).setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitle.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        Map<String, Object> params = new HashMap<>();
        // With no "id" extra, getStringExtra returns null and the request carries a null id.
        params.put("id", getIntent().getStringExtra("id"));
        // The answer comes back to onSuccess with CODE_DETAIL, or to onFailure.
        presenter.setCurrencyParms(true, false, ProtocolHttp.evaluateDetailUrl, params, CODE_DETAIL, true, true);
    }

    private void showComment(CommentDeatilsBean bean) {
        FrescoUtils.loadImage((SimpleDraweeView) findViewById(R.id.comment_avater), bean.getAvatar());
        ((TextView) findViewById(R.id.comment_user_name)).setText(bean.getUser_name());
        ((TextView) findViewById(R.id.comment_push_times)).setText(
                DateUtils.timestampToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        ((ScaleRatingBar) findViewById(R.id.comment_shop_score)).setRating(bean.getGrade());
        ((TextView) findViewById(R.id.comment_conetnt)).setText(bean.getContent());
        TextView reply = findViewById(R.id.reply_comment);
        // An empty reply hides the line, so no bare "店家回复：" label is shown.
        if (StringUtils.isEmpty(bean.getShop_reply())) {
            reply.setVisibility(View.GONE);
        } else {
            reply.setVisibility(View.VISIBLE);
            reply.setText("店家回复：" + bean.getShop_reply());
        }
        GridLayout images = findViewById(R.id.imge_group);
        // Clears images from an earlier answer so a second onSuccess does not add them twice.
        images.removeAllViews();
        // The list joins image urls with '^', the detail sample with ','; both are accepted.
        if (!StringUtils.isEmpty(bean.getImg())) {
            // Inside the brackets '^' is a literal, so "a.jpg^b.jpg,c.jpg" gives three urls;
            // ",a.jpg" gives an empty first piece, which the next check skips.
            for (String url : bean.getImg().split("[,^]")) {
                if (url.trim().isEmpty()) {
                    continue;
                }
                View view = UIUtils.inflateView(R.layout.view_item_imge);
                FrescoUtils.loadImage((SimpleDraweeView) ViewFindUtils.find(view, R.id.comment_imge), url.trim());
                images.addView(view);
            }
        }
        // Hides the grid when no url was added, e.g. for an img of "^,".
        images.setVisibility(images.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        List<String> responses = new ArrayList<>();
        if (bean.getResponse() != null) {
            // Each item becomes its String.valueOf text, whatever type the parser gave it; a null
            // item becomes "null".
            for (Object response : bean.getResponse()) {
                responses.add(String.valueOf(response));
            }
        }
        // A missing response list still clears the adapter, because the list passed here is then
        // empty.
        adapter.setNewData(responses);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        if (requestCode == CODE_DETAIL) {
            // Round-trips data through ICGson, whose serializer writes whole doubles as integers
            // (1.7E9 becomes 1700000000), so integer fields of the bean parse.
            CommentDeatilsBean bean = JSONUtils.fromJson(JSONUtils.toJson(data), CommentDeatilsBean.class);
            // Null data is written as "null", which Gson reads back as null, so nothing is shown.
            if (bean != null) {
                showComment(bean);
            }
        }
    }
}
