/*
 * Binds each picture entry to a list row: the row shows the entry's name, marks its choice icon
 * selected from the entry's select flag, and loads the picture from its URL into the poster view
 * through GlideUtils.
 */
package com.gartenix.android.view.adapter.imge;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.glide.GlideUtils;
import com.gartenix.android.entiy.PictureLibraryBean;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<PictureLibraryBean.DataBean, BaseViewHolder> {


    public ImageAdapter(Context context, @Nullable List<PictureLibraryBean.DataBean> data) {
        super(R.layout.ad_imge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureLibraryBean.DataBean item) {
        ImageView image_poster = helper.getView(R.id.image_poster);
        helper.setText(R.id.tv_name, item.getName());
        ImageView image_choice = helper.getView(R.id.image_choice);
        // The selected state is set on every bind, so a recycled row drops the mark of the item it
        // showed before.
        image_choice.setSelected(item.isSelect());
        //加载图片
        GlideUtils.loadImage(image_poster, item.getImgurl());
    }
}
