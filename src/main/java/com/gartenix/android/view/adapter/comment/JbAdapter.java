/*
 * Shows a fixed list of five report reasons, with the label for each row chosen from its position.
 * It tracks one selected row: setSelectedPosition stores it and rebinds everything, and binding
 * marks only that row's view as selected. A row click passes the row's current adapter position,
 * with an empty id string, to the registered listener.
 */
package com.gartenix.android.view.adapter.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.OnItemClickLitener;
import com.gartenix.android.entiy.CommentDetailBean;

import java.util.List;

/**
 * 举报
 */

public class JbAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no row is selected; since positions start at 0, no row matches it.
     */
    private int selectedPosition = -1;

    private OnItemClickLitener itemClickListener;

    private List<CommentDetailBean.OptionBean> options;

    /**
     * Stores the list and triggers a full rebind; the row count and labels do not depend on it.
     */
    public void setOptions(List<CommentDetailBean.OptionBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds all five rows, so the old selection is cleared in the same pass
     * that sets the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Shared across bind calls; positions 0 to 4 each assign it before it is read, and
     * getItemCount never yields more rows.
     */
    private String tagText;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, leaving that row with whatever it
        // showed before.
        try {
            if (holder instanceof SingleViewHolder) {
                final SingleViewHolder viewHolder = (SingleViewHolder) holder;
                // Position alone picks the label: 0 through 3 are four specific reasons and 4 is
                // the catch-all "other".
                if (position == 0) {
                    tagText = "低俗色情";
                } else if (position == 1) {
                    tagText = "辱骂攻击";
                } else if (position == 2) {
                    tagText = "垃圾广告";

                } else if (position == 3) {
                    tagText = "违法信息";


                } else if (position == 4) {
                    tagText = "其他";

                }
                viewHolder.tagView.setText(tagText);
                // Every bind sets the selected flag explicitly, because recycled views would
                // otherwise keep the flag from an earlier row.
                if (selectedPosition == position) {
                    viewHolder.itemView.setSelected(true);
                } else {
                    viewHolder.itemView.setSelected(false);
                }
                // The listener is attached only if it was registered before the row was bound;
                // rows bound earlier get it on their next rebind.
                if (itemClickListener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so it stays correct even if the
                            // holder was rebound to another row.
                            itemClickListener.onItemClick(viewHolder.itemView, "", viewHolder.getAdapterPosition());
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_comment_tag, parent, false);
        SingleViewHolder singleViewHolder = new SingleViewHolder(view);
        return singleViewHolder;
    }

    public void setOnItemClickListener(OnItemClickLitener callbackListener) {
        this.itemClickListener = callbackListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // Always five rows, matching the five labels chosen in onBindViewHolder.
        return 5;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;


        public SingleViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.comment_tag);

        }
    }
}
