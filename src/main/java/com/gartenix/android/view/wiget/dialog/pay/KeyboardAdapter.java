/*
 * Binds a 12-item list of key labels to a grid of key cells. Each cell reports either a key click
 * or a delete click to one OnKeyboardClickListener, together with the cell's holder and its
 * adapter position.
 */
package com.gartenix.android.view.wiget.dialog.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartenix.android.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyboardHolder> {

    private Context context;
    private List<String> datas;

    public KeyboardAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list shows no keys instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener onKeyboardClickListener) {
        this.keyboardClickListener = onKeyboardClickListener;
    }

    /**
     * The listeners are attached once per holder, when the holder is created. The position is read
     * through getAdapterPosition at click time, so a recycled holder reports the cell it currently
     * shows.
     */
    private void bindClickListeners(final KeyboardHolder keyboardHolder) {
        keyboardHolder.keyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (keyboardClickListener != null) {
                    keyboardClickListener.onKeyClick(view, keyboardHolder, keyboardHolder.getAdapterPosition());
                }
            }
        });

        keyboardHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (keyboardClickListener != null) {
                    keyboardClickListener.onDeleteClick(view, keyboardHolder, keyboardHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public KeyboardHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_key_board, viewGroup, false);
        KeyboardHolder keyboardHolder = new KeyboardHolder(view);
        bindClickListeners(keyboardHolder);
        return keyboardHolder;
    }

    @Override
    public void onBindViewHolder(KeyboardHolder keyboardHolder, int position) {
        // Position 9 is the bottom-left cell of the 3-column grid; it shows its label on the
        // delete-style background. Position 11, the bottom-right cell, swaps the text for the
        // delete layout.
        if (position == 9) {
            keyboardHolder.keyText.setText(datas.get(position));
            keyboardHolder.keyText.setBackgroundResource(R.drawable.selector_item_del);
        } else if (position == 11) {
            keyboardHolder.deleteLayout.setVisibility(View.VISIBLE);
            keyboardHolder.keyText.setVisibility(View.GONE);
        } else {
            keyboardHolder.keyText.setText(datas.get(position));
        }
    }

    private OnKeyboardClickListener keyboardClickListener;

    public interface OnKeyboardClickListener {
        void onDeleteClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        void onKeyClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    /**
     * Holds the key text and the delete layout of one cell, plus its root view.
     */
    class KeyboardHolder extends RecyclerView.ViewHolder {

        private View itemView;

        public RelativeLayout deleteLayout;

        public TextView keyText;

        public KeyboardHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.keyText = itemView.findViewById(R.id.tv_key);
            this.deleteLayout = itemView.findViewById(R.id.rl_del);
        }

        public View getRootView() {
            return itemView;
        }
    }
}
