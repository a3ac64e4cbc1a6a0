/*
 * Shows a two-level folding list of classifications, where parent rows (ClassifyBean) expand to
 * reveal their child rows (SonBean), and passes the chosen parent and child to
 * GoodFragment.selectClassify. The adapter keeps its own selectedSon to know which parent to fold
 * when another parent opens. Child rows read fragment.selectedSon and fragment.classifyItems while
 * binding, so the fragment must set both before any child is shown. A parent click updates
 * selectedSon at once, but reaches the fragment only 500 ms later.
 */
package com.gartenix.android.view.adapter.goods;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gartenix.android.R;
import com.gartenix.android.entiy.ClassifyBean;
import com.gartenix.android.entiy.SonBean;
import com.gartenix.android.view.fragment.GoodFragment;

import java.util.List;

public class GoodsClassifyFoldAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final static String TAG = "GoodsClassifyFoldAdapter";

    public final static int TYPE_PARENT = 0;
    public final static int TYPE_CHILD = 2;

    /**
     * Adapter-side selected child, set in the constructor to the first parent's first child. It
     * stays null when the list is empty or that parent has no children. Parent clicks use it to
     * find which parent to fold.
     */
    private SonBean selectedSon;
    private GoodFragment fragment;

    public GoodsClassifyFoldAdapter(GoodFragment fragment, List<MultiItemEntity> data) {
        super(data);
        this.fragment = fragment;
        // Casts the first item to ClassifyBean, so the data list must begin with a parent row.
        if(data.size() > 0 && data.get(0) != null && ((ClassifyBean)data.get(0)).getSon().size() > 0) {
            selectedSon = (SonBean) ((ClassifyBean) data.get(0)).getSubItem(0);
        }
        // Items must report these type ids from getItemType, or no layout matches them.
        addItemType(TYPE_PARENT, R.layout.list_item_classify);
        addItemType(TYPE_CHILD, R.layout.ly_classify_subtitle);
    }

    public void collapseSelectedParent() {
        // Folds the parent row that holds selectedSon, found by its current position among the
        // rows.
        collapse(getParentPosition(selectedSon));
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {

            case TYPE_PARENT:
                ClassifyBean classifyBean = (ClassifyBean) item;

                holder.setText(R.id.tvTitle, classifyBean.getName());
                // The literal has one '0', so a count of 12 gives "(12)".
                holder.setText(R.id.tvMainNum, "(0)".replace("0", String.valueOf(classifyBean.getNum())));
                // The count is hidden when it is zero or negative.
                holder.getView(R.id.tvMainNum).setVisibility(classifyBean.getNum() > 0 ? View.VISIBLE : View.GONE);
                holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, classifyBean.getHave_stock_waring() ? R.color.red : R.color.text_color_secondary));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time, not bind time, because folding and
                        // unfolding shift rows after this one.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (classifyBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                            if (classifyBean.getSon().size() > 0) {
                                // switching to another parent: collapse the previous one and select this parent's first child
                                if(classifyBean.getSubItem(0) != selectedSon) {
                                    int index = getParentPosition(selectedSon);
                                    collapse(index);
                                    // The Handler posts to the looper of the clicking thread.
                                    // selectClassify then runs 500 ms after this parent has
                                    // expanded and the old one has collapsed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            fragment.selectClassify(classifyBean, (SonBean) classifyBean.getSubItem(0));
                                        }
                                    }, 500);
                                }
                                // Updated right away, before the delayed fragment call runs.
                                selectedSon = (SonBean) classifyBean.getSubItem(0);
                            }
                        }
                    }
                });
                break;

            case TYPE_CHILD:
                // The parent's position among all rows is used below as an index into
                // fragment.classifyItems. That only matches if classifyItems lists the parents in
                // the same order and with no other rows.
                int parentPos = getParentPositionInAll(holder.getAdapterPosition());

                SonBean sonBean = (SonBean) item;

                // This position is the parent's place in the adapter data and is only logged. The
                // lookup below uses parentPos.
                Log.d(TAG, " parent pos: " + getParentPosition(sonBean));

                holder.setText(R.id.tvSubClassify, sonBean.getName());

                holder.setTextColor(R.id.tvSubClassify, sonBean.getHave_stock_waring() ? ContextCompat.getColor(mContext, R.color.red) : ContextCompat.getColor(mContext, R.color.text_color_secondary));

                // A count of 3 gives "(3)".
                holder.setText(R.id.tvSubNum, "(0)".replace("0", String.valueOf(sonBean.getNum())));
                holder.getView(R.id.tvSubNum).setVisibility(sonBean.getNum() > 0 ? View.VISIBLE : View.GONE);

                View ivSelected = holder.getView(R.id.ivArrow);
                // The arrow marks the child whose id equals the fragment's selectedSon.
                // fragment.selectedSon must therefore be non-null before any child row binds.
                if (fragment.selectedSon.getId() == sonBean.getId()) {
                    ivSelected.setVisibility(View.VISIBLE);
                } else {
                    ivSelected.setVisibility(View.GONE);
                }

                // Looked up once per bind and captured by the listener, so a click uses the parent
                // from the last bind.
                ClassifyBean cb = (ClassifyBean) fragment.classifyItems.get(parentPos);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.selectClassify(cb, sonBean);
                    }
                });
                break;
        }


    }
}
