/*
 * Feeds a list of SubPoiItem entries into a grid, one cell per entry showing its sub-name, and
 * reuses inflated cells through a ViewHolder kept in the view's tag.
 */
package com.gartenix.android.view.activity.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.gartenix.android.R;

import java.util.List;

public class SubPoiAdapter extends BaseAdapter {

    private Context context;

    private List<SubPoiItem> items;

    public SubPoiAdapter(Context contex, List<SubPoiItem> items) {
        this.context = contex;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null; an empty list gives an empty grid.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh cell is inflated and searched for its text view; a recycled cell returns
        // its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.gridview_item, null);
            holder.nameText =  convertView.findViewById(R.id.gridview_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        SubPoiItem item = items.get(position);
        holder.nameText.setText(item.getSubName());
        return convertView;
    }

    private class ViewHolder {
        TextView nameText;

    }
}
