/*
 * Lists map search results as rows. Each row shows the place's title above a smaller address line,
 * plus the straight-line distance in kilometres from the stored location. A tap hands the place's
 * name, region parts, coordinates and address to a registered callback in a Bundle. Both the
 * location and the listener can be replaced later through setters.
 */
package com.gartenix.android.view.adapter.merchant;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.IClickCallBackListeners;
import com.gartenix.android.utils.operation.AppBigDecimal;
import com.gartenix.android.utils.span.SpannableBuilder;

import java.util.List;

public class SearchAreaAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private TextView nameView;
    /**
     * The reference point is read by convert for every row, so a call to setLocation affects only
     * rows bound after it.
     */
    private LatLng location;
    private IClickCallBackListeners clickListener;

    public SearchAreaAdapter(Context context, LatLng location, @Nullable List<PoiItem> data) {
        super(R.layout.ad_search_area, data);
        this.location = location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setClickListener(IClickCallBackListeners clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiItem item) {

        nameView = helper.getView(R.id.search_area_name);

        // Builds one text from two spans: the title with a line break at sp_14, then the prefixed
        // province, city, district and snippet at sp_10.
        nameView.setText(SpannableBuilder.from(helper.getConvertView().getContext())
                .append(item.getTitle() + "\n", R.dimen.sp_14, R.color.font_colors2)
                .append("住宅区." + item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet()
                        , R.dimen.sp_10, R.color.font_colors2)
                .build());

        // Gives the distance in metres between location and the item's point; for example, 1250 m
        // becomes 1.25km in the text below.
        float distance = AMapUtils.calculateLineDistance(location
                , new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
        // 距离以米计，换算成公里并保留两位小数
        helper.setText(R.id.search_distance, AppBigDecimal.divide(distance, 1000.0, 2) + "km");
        // A new listener is attached on each bind, so the captured item is the one this row
        // currently shows.
        helper.getView(R.id.search_are_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The Bundle is filled and sent only when a listener is set; latitude and
                // longitude are passed as strings and must be parsed back to numbers.
                if (clickListener != null) {
                    b.putString("area_name", item.getTitle());
                    b.putString("privince_name", item.getProvinceName());
                    b.putString("city_name", item.getCityName());
                    b.putString("district_name", item.getAdName());
                    b.putString("latitude_name", String.valueOf(item.getLatLonPoint().getLatitude()));
                    b.putString("longitude_name", String.valueOf(item.getLatLonPoint().getLongitude()));
                    b.putString("address", item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                    clickListener.onCallBack(b);
                }
            }
        });
    }
}
