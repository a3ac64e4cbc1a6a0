/*
 * Binds shop comments to rows, each showing the author, creation time, text, avatar, an image
 * grid, the shop's reply and a star rating, and wires each row's actions. The details link opens
 * the comment detail screen with the comment id. Tapping the reply opens a text dialog whose sent
 * text goes to the registered callback. Report shows one shared dialog and hands it to a fragment
 * in the host CommentListActivity. The recommend link forwards to the click listener. Row views
 * are re-looked-up on every convert call, so fields that hold views always refer to the row bound
 * last.
 */
package com.gartenix.android.view.adapter.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.interfaces.OnItemClickLitener;
import com.gartenix.android.entiy.CommentListBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.activity.comment.CommentDeatilsActivity;
import com.gartenix.android.view.activity.comment.CommentListActivity;
import com.gartenix.android.view.fragment.subordinate.JbFragment;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.dialog.replay.InputTextMsgDialog;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;
import com.kongzue.dialog.v2.DialogSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {

    private OnItemCallbakInfoListener itemCallbackListener;
    private OnItemClickLitener itemClickListener;
    private BaseCenterDialog reportDialog;

    public CommentListAdapter(Context context, @Nullable List<CommentListBean.DataBean> data) {
        super(R.layout.ad_comment_list_pager, data);

        // global dialog library settings
        DialogSettings.use_blur = true;
        // These are static library settings, so they apply to every dialog in the process and are
        // written again each time an adapter is constructed.
        DialogSettings.style = 2;
        DialogSettings.dialog_theme = 1;
        DialogSettings.tip_theme = 0;
    }

    /**
     * Reassigned on every convert call, so it is only valid inside the convert call that set it;
     * the click listener is attached straight after assignment for that reason.
     */
    private TextView replyText;

    public void setOnItemClickLitener(OnItemCallbakInfoListener callbackListener) {
        this.itemCallbackListener = callbackListener;
    }

    public void setItemClickListener(OnItemClickLitener commentItemListener) {
        this.itemClickListener = commentItemListener;
    }

    private ScaleRatingBar shopScoreBar;
    /**
     * Replaced for each bound item by a fixed-size list from Arrays.asList, so elements cannot be
     * added to or removed from it.
     */
    private List<String> imageUrls = new ArrayList<>();
    private JbAdapter jbAdapter;

    @Override
    protected void convert(final BaseViewHolder holder, final CommentListBean.DataBean item) {
        SimpleDraweeView avater_img;
        replyText = holder.getView(R.id.reply_comment);
        GridLayout gridLayout = holder.getView(R.id.imge_group);
        shopScoreBar = holder.getView(R.id.comment_shop_score);
        avater_img = holder.getView(R.id.comment_avater);
        holder.setText(R.id.comment_user_name, item.getUser_name())
                .setText(R.id.comment_push_times, DateUtils.timestampToDate(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.comment_conetnt, item.getContent());
        FrescoUtils.loadImage(avater_img, item.getAvatar());
        // A missing or empty image string hides the grid; this else branch is also needed so a
        // recycled row does not keep the previous comment's images visible.
        if (!StringUtils.isEmpty(item.getImg())) {
            // image urls are joined with '^'
            String[] strings = item.getImg().split("\\^");
            imageUrls = Arrays.asList(strings);
            Log.e("getImg", strings.length + "=======>" + item.getImg());
            // A non-empty string made only of carets, such as "^^", splits into an empty array
            // because trailing empty strings are dropped, so this branch can be taken.
            if (imageUrls.size() == 0) {
                gridLayout.setVisibility(View.GONE);
            } else {
                gridLayout.setVisibility(View.VISIBLE);
                // Recycled rows still hold the children added for an earlier item; without
                // clearing, images from several comments would pile up in one grid.
                gridLayout.removeAllViews();
                for (int i = 0; i < imageUrls.size(); i++) {
                    // One cell layout is inflated and added per URL, so three URLs give three
                    // children in grid order.
                    View view = UIUtils.inflateView(R.layout.view_item_imge);
                    SimpleDraweeView drawView = ViewFindUtils.find(view, R.id.comment_imge);
                    FrescoUtils.loadImage(drawView, imageUrls.get(i));
                    gridLayout.addView(view);
                }
            }
        } else {
            gridLayout.setVisibility(View.GONE);
        }
        // Two spans with different text sizes and colors: a fixed label, then the shop's reply
        // text.
        replyText.setText(SpannableBuilder.create(mContext)
                .append("店家回复：", R.dimen.sp_12, R.color.color_000000)
                .append(item.getShop_reply(), R.dimen.sp_11, R.color.color_333333).build());
        shopScoreBar.setRating(item.getGrade());
        // Listeners are set again on every bind so each closure captures the item now shown in
        // this recycled row.
        holder.getView(R.id.more_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + item.getId());
                JumpUtils.startActivity(mContext, CommentDeatilsActivity.class,
                        bundle, false);

            }
        });
        replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
                inputTextMsgDialog.setReplyStatus("店家回复：" + item.getUser_name());
                inputTextMsgDialog.show();
                inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        if (itemCallbackListener != null) {
                            // The layout position is read when the text is sent, not when the row
                            // was bound, so it reflects any reordering since then.
                            itemCallbackListener.onItemCallback(msg, String.valueOf(item.getId()), holder.getLayoutPosition());
                        }
                    }
                });
            }
        });
        holder.getView(R.id.comment_report_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report dialog is created once and reused for every row; only the id handed
                // to the fragment changes between rows.
                if (reportDialog == null) {
                    reportDialog = new BaseCenterDialog(mContext, R.layout.dialog_jb_layout, null, 8);
                }
                reportDialog.show();
                // The close listener is set again on each show; it dismisses the same shared
                // dialog instance.
                reportDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportDialog.dismiss();
                    }
                });
                // Requires the adapter's context to be a CommentListActivity whose layout holds a
                // JbFragment with id dialog_jb_fragment; another context raises ClassCastException
                // at the cast.
                JbFragment frag = (JbFragment) ((CommentListActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.dialog_jb_fragment);
                frag.setCircumAndDialog("" + item.getId(), reportDialog);
            }
        });
        holder.getView(R.id.comment_recommed_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Unlike the reply callback, this passes the adapter position, which can
                    // differ from the layout position while updates are pending.
                    itemClickListener.onItemClick(holder.getConvertView(), "" + item.getId(), holder.getAdapterPosition());
                }
            }
        });

    }
}
