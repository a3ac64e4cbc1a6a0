/*
 * Shows a list of image paths as thumbnails, each with a close icon, and passes taps on to one
 * registered listener. convert binds each row: it loads the path into the image view, wires the
 * close icon to onDeleteClick with the row's layout position, and wires the image to
 * onPictureClick with the path itself. The adapter never changes its own data, so removing a row
 * is left to the listener.
 */
package com.gartenix.android.view.adapter.perioherystore;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.glide.GlideImgManager;

import java.util.List;

/**
 * function:添加商品适配器
 */
public class AddGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setOnAddPictureListener is called. Both click handlers check it, so taps before
     * then do nothing.
     */
    private OnAddPictureListenner addPictureListener;

    public AddGoodsAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.ad_add_goods, data);
    }

    public void setOnAddPictureListener(OnAddPictureListenner listener) {
        this.addPictureListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String path) {
        Log.e("AddGoodsAdapter", "" + path);
        GlideImgManager.loadImage(mContext, path, R.mipmap.ic_deaulf_display_imge
                , R.mipmap.ic_deaulf_display_imge, holder.getView(R.id.item_img)
                , 1, 6);
        holder.getView(R.id.close_imge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddGoodsAdapter.this.addPictureListener != null) {
                    // The layout position is read at click time, so it already reflects rows
                    // removed after this row was bound.
                    AddGoodsAdapter.this.addPictureListener.onDeleteClick(holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.item_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddGoodsAdapter.this.addPictureListener != null) {
                    AddGoodsAdapter.this.addPictureListener.onPictureClick(path);
                }
            }
        });
    }

    /**
     * Callbacks for the close icon, which gets the row position, and the thumbnail, which gets the
     * image path.
     */
    public interface OnAddPictureListenner {
        void onDeleteClick(int clickPos);

        void onPictureClick(String path);
    }
}
