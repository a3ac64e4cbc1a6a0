/*
 * Shows comment filter tags as "name(count)" from a list of OptionBean and highlights one selected
 * position through the view's selected state. Tapping a tag does not change the selection; it only
 * reports the position to OnItemClickLitener. The selection changes only through
 * setSelectedPosition, which redraws every tag so the old highlight is cleared.
 */
package com.gartenix.android.view.adapter.shop;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.OnItemClickLitener;
import com.gartenix.android.entiy.CommentDetailBean;

import java.util.List;

public class CommentTagAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no tag is selected, since no position ever equals it.
     */
    private int selectedPosition = -1;
    private OnItemClickLitener onItemClickListener;
    private List<CommentDetailBean.OptionBean> options;
    private String label;

    public CommentTagAdapter(List<CommentDetailBean.OptionBean> options) {
        this.options = options;
    }

    public void setOptions(List<CommentDetailBean.OptionBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, whatever the size of options. A list with fewer than six
        // entries makes options.get throw inside onBindViewHolder; the catch prints the trace and
        // that tile stays unbound.
        return 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof SingleViewHolder) {
                final SingleViewHolder singleHolder = (SingleViewHolder) holder;
                singleHolder.tagView.setText(options.get(position).getName()
                        + "(" + options.get(position).getNum() + ")");
                // The selected flag drives any selected-state drawable the tile's layout uses.
                if (selectedPosition == position) {
                    singleHolder.itemView.setSelected(true);
                } else {
                    singleHolder.itemView.setSelected(false);
                }
                // The listener is attached only when it was set before binding. Tags bound earlier
                // get it at the next redraw.
                if (onItemClickListener != null) {
                    singleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes an empty string in place of a label, along with the position
                            // read at click time.
                            onItemClickListener.onItemClick(singleHolder.itemView, "", singleHolder.getAdapterPosition());
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_comment_tag, parent, false));
    }

    public void setOnItemClickListener(OnItemClickLitener listener) {
        onItemClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        public SingleViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.comment_tag);
        }
    }


}
