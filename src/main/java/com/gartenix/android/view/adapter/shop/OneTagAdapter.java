/*
 * Shows a list of OneTagBean labels. A tap on a tag's layout is reported to
 * OnItemCallbakInfoListener with the label name, the id as a string and the row's adapter
 * position. The adapter keeps no selection, so what a tap does is up to the listener.
 */
package com.gartenix.android.view.adapter.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.entiy.OneTagBean;

import java.util.List;

public class OneTagAdapter extends BaseQuickAdapter<OneTagBean,BaseViewHolder> {

    private TextView tagView;
    /**
     * 回调
     */
    private OnItemCallbakInfoListener callbackListener;
    /**
     * The four selected-state icons, paired by index with normalIcons.
     */
    private int[] selectedIcons=new int[]{R.mipmap.ic_xiuxian_slect,R.mipmap.ic_yule_select
            ,R.mipmap.ic_shishang_select,R.mipmap.ic_meishi_select};

    private int[] normalIcons=new int[]{R.mipmap.ic_xiuxian_nor,R.mipmap.ic_yule_nor
            ,R.mipmap.ic_shishang,R.mipmap.ic_meishi};
    public OneTagAdapter(Context context, @Nullable List<OneTagBean> data) {
        super(R.layout.ad_one_tag, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, OneTagBean item) {
        // tagView is overwritten on every bind and holds the text view of the row bound last.
        tagView=holder.getView(R.id.tag_txt);
        tagView.setText(item.getLabel_name());
        holder.getView(R.id.item_tag_layout).setOnClickListener(view -> {
            // Taps made before setOnItemCallBackListener is called are ignored.
            if(callbackListener!=null){
                callbackListener.onItemCallback(item.getLabel_name(),String.valueOf(item.getId())
                        ,holder.getAdapterPosition());
            }
        });
    }


    public void setOnItemCallBackListener(OnItemCallbakInfoListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
