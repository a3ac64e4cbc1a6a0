/*
 * Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: the message dialog
 * with up to three buttons.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Shows a message and a row of buttons; button i runs listener i, or closes the dialog when it has
 * none.
 */
public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private int btnNum = 2;
    private String content = "";
    private String[] btnTexts = {"确定", "取消"};
    private OnBtnClickL[] listeners = {};

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    /** How many buttons the dialog has. */
    public MaterialDialog btnNum(int btnNum) {
        // Any count is accepted here; the library's dialog throws when the count is outside 1 to
        // 3.
        this.btnNum = btnNum;
        return this;
    }

    /** The message. */
    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    /** The button labels, in order. */
    public MaterialDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    /** The button listeners, in the order of the labels. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public View onCreateView() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(mContext);
        message.setText(content);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = new TextView(mContext);
            button.setPadding(pad, pad, 0, 0);
            button.setText(i < btnTexts.length ? btnTexts[i] : "");
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button);
        }
        root.addView(buttons);
        return root;
    }
}
