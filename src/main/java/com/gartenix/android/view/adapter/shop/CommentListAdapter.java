/*
 * Binds one comment row per CommentDetailBean.InfoBean.DataBean: user name, date, text, star
 * score, avatar, a grid of attached images and the merchant's reply. A reply button on each row
 * opens InputTextMsgDialog. The typed text goes to OnItemCallbakInfoListener together with the
 * comment's id and the row position. Some views are kept in fields and overwritten on every bind,
 * so they always point at the row bound last.
 */
package com.gartenix.android.view.adapter.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.CommentDetailBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.wiget.dialog.replay.InputTextMsgDialog;
import com.gartenix.android.view.wiget.itemdecoration.GridAverageGapItemDecoration;
import com.gartenix.android.view.wiget.layoutmanager.FullyGridLayoutManager;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentDetailBean.InfoBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private List<String> imageList;
    private FullyGridLayoutManager layoutManager;
    private ScaleRatingBar ratingBar;
    private GridAverageGapItemDecoration itemDecoration;
    private RecyclerView recyclerView;

    /**
     * 回复
     */
    private OnItemCallbakInfoListener callbackListener;
    private String name;

    public CommentListAdapter(Context context, @Nullable List<CommentDetailBean.InfoBean.DataBean> data) {
        super(R.layout.ad_comment_item, data);
        imageList = new ArrayList<>();
        mContext = context;
        itemDecoration = new GridAverageGapItemDecoration(6, 6
                , 2);
    }

    public void setOnItemClickLitener(OnItemCallbakInfoListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentDetailBean.InfoBean.DataBean item) {
        ratingBar = holder.getView(R.id.comment_shop_score);
        GridLayout tabGroup = holder.getView(R.id.tab_group);
        // The reply block is hidden when the reply is null or blank after trimming, and shown
        // otherwise.
        if (item.getResponse() != null) {
            if (AppStringUtils.isEmpty((Object) item.getResponse().trim())) {
                holder.setGone(R.id.reply_layout, false);
            } else {
                holder.setVisible(R.id.reply_layout, true);
            }
        } else {
            holder.setGone(R.id.reply_layout, false);
        }

        // An empty name falls back to the anonymous label "匿名用户".
        if (AppStringUtils.isEmpty((Object) item.getName())) {
            name = "匿名用户";
        } else {
            name = item.getName();
        }
        // create_time is turned into a yyyy-MM-dd date string by DateUtils.timestampToDate.
        holder.setText(R.id.comment_user_name, name)
                .setText(R.id.comment_time_txt, DateUtils.timestampToDate(item.getCreate_time(), "yyyy-MM-dd"))
                .setText(R.id.comment_conetnt, item.getComment());

        // Reply text is set only when a reply exists. Otherwise the hidden block keeps whatever
        // text this recycled view held before.
        if (!AppStringUtils.isEmpty((Object) item.getResponse())) {
            holder.setText(R.id.comment_business_content, item.getResponse());
        }

        // The avatar is loaded only when a URL exists. Otherwise the view keeps whatever image it
        // showed last.
        if (!AppStringUtils.isEmpty((Object) item.getAvatar())) {
            FrescoUtils.loadImage(holder.getView(R.id.comment_avater)
                    , item.getAvatar());
        }

        // overall is cast to float for the rating bar.
        ratingBar.setRating((float) item.getOverall());
        // A null or empty image list hides the grid.
        if (item.getImg() != null) {
            if (item.getImg().size() == 0) {
                tabGroup.setVisibility(View.GONE);
            } else {
                tabGroup.setVisibility(View.VISIBLE);
                AppLogMessage.log("tabGroup", "" + item.getImg().size());
                // Clears views left from an earlier bind of this recycled row, then adds one
                // inflated view per image; three images give three children.
                tabGroup.removeAllViews();
                for (int i = 0; i < item.getImg().size(); i++) {
                    View view = UIUtils.inflate(R.layout.view_item_imge);
                    FrescoUtils.loadImage(ViewFindUtils.find(view, R.id.comment_imge)
                            , (String) item.getImg().get(i));
                    tabGroup.addView(view);
                }
            }
        } else {
            tabGroup.setVisibility(View.GONE);
        }
        holder.getView(R.id.add_comment_conetnt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap.
                InputTextMsgDialog dialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
                dialog.show();
                dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        if (callbackListener != null) {
                            // The id is sent as a string. The position is read when the text is
                            // sent, not when the row was bound.
                            callbackListener.onItemCallback(msg, String.valueOf(item.getId()),
                                    holder.getLayoutPosition());
                        }
                    }
                });
            }
        });
    }
}
