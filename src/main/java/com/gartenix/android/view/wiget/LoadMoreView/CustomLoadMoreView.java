package com.gartenix.android.view.wiget.LoadMoreView;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more row of the lists: one centred line of text saying loading, load failed (tap to
 * retry) or no more data. The row is the platform's one-line list item.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected int getLoadingViewId() {
        // All three status views are the same text1 view, so convert shows the status by changing
        // its text.
        return android.R.id.text1;
    }

    @Override
    protected int getLoadFailViewId() {
        return android.R.id.text1;
    }

    @Override
    protected int getLoadEndViewId() {
        return android.R.id.text1;
    }

    /** The one text view shows every status, so its text changes instead of its visibility. */
    @Override
    public void convert(BaseViewHolder holder) {
        TextView text = holder.getView(android.R.id.text1);
        text.setGravity(Gravity.CENTER);
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                text.setText("加载中...");
                break;
            case STATUS_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                text.setText("没有更多数据了");
                break;
            // Any other status, such as the default one, shows an empty row.
            default:
                text.setText("");
                break;
        }
    }
}
