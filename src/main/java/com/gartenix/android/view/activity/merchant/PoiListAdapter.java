/*
 * Turns a list of AMap PoiItem search results into list rows, each showing the place title above a
 * grid of its sub-places filled by SubPoiAdapter. Row views are recycled, and their child views
 * are cached in a ViewHolder kept in the row's tag. Each bind also logs the item's area fields and
 * its straight-line distance from the location given to the constructor.
 */
package com.gartenix.android.view.activity.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.gartenix.android.R;
import com.gartenix.android.currency.log.AppLogMessage;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private Context context;

    private List<PoiItem> items;

    /**
     * Origin for the distance that getView logs; it does not change what a row displays.
     */
    private LatLng location;

    public PoiListAdapter(LatLng location, Context contex, List<PoiItem> items) {
        this.context = contex;
        this.items = items;
        this.location = location;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and searched for its child views; a recycled row returns
        // its holder through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.listview_item, null);
            holder.title =  convertView.findViewById(R.id.poititle);
            holder.grid = convertView.findViewById(R.id.poi_sub_grid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        PoiItem item = items.get(position);
        AppLogMessage.log("PoiItem"+item.getSnippet()+"===="+item.getBusinessArea()+"===="+item.getDirection()+"===="
        +item.getAdCode()+"===="+item.getAdName()+"===="+item.getCityCode()+"===="+item.getProvinceCode()+"===="+item.getProvinceName()+"===="+item.getCityName()+"===="+item.getAdName());
        LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude());
       AppLogMessage.log("distance"+ AMapUtils.calculateLineDistance(location,latLng));
        holder.title.setText(item.getTitle());
        // A new SubPoiAdapter on every bind makes a recycled grid show this row's sub-places
        // rather than those of the row it last held.
        holder.grid.setAdapter(new SubPoiAdapter(context, item.getSubPois()));
        return convertView;
    }

    /**
     * The place's title, and its parts (such as gates) in the grid.
     */
    private class ViewHolder {
        TextView title;
        GridView grid;

    }
}
