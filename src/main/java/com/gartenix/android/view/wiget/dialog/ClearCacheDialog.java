/*
 * Builds a Dialog with a title, a message, and confirm and exit buttons on the first showDialog
 * call, and reuses it on later calls. Either button reports to the optional listener and then
 * dismisses. Every show resets the window width to 90% of the screen.
 */
package com.gartenix.android.view.wiget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.gartenix.android.R;

/**
 * 提示dialog
 */
public class ClearCacheDialog implements View.OnClickListener {
    /**
     * Both flags are read only when the dialog is built, so setCancelFlags has to come before the
     * first showDialog.
     */
    private boolean cancelOnTouchOutside = true;
    private boolean cancelable = true;

    private Activity activity;
    private Dialog dialog;
    private TextView titleView;
    private TextView contentView;
    private TextView enterButton;
    private TextView exitButton;

    private OnPositiveClickListener listener;

    public ClearCacheDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCancelFlags(boolean cancelTouchOutside, boolean cancelable) {
        this.cancelOnTouchOutside = cancelTouchOutside;
        this.cancelable = cancelable;
    }

    /**
     * 禁止取消
     */
    public void disableCancel() {
        // Works on the dialog built by showDialog, so it needs a prior showDialog call.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // Confirm and exit map to onConfirm and onCancel, and both close the dialog afterwards.
        if (view.getId() == R.id.confirm_txt_enter) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (view.getId() == R.id.confirm_txt_exit) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        dismissDialog();
    }

    public void setOnPositiveClickListener(OnPositiveClickListener l) {
        this.listener = l;
    }

    /**
     * 显示对话框
     */
    public void showDialog(String title, String content) {
        // Views are built and filled only here, so title and content from later calls are not
        // applied.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.FullHeightDialog);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            View view = View.inflate(activity, R.layout.dialog_clear_cache, null);
            titleView = view.findViewById(R.id.title);
            contentView = view.findViewById(R.id.content);
            enterButton = view.findViewById(R.id.confirm_txt_enter);
            exitButton = view.findViewById(R.id.confirm_txt_exit);
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(view, p);
            // The title is set only when both title and content are non-empty; otherwise the
            // layout's own title text stays.
            if (title != null && !"".equals(title) && content != null && !"".equals(content)) {
                titleView.setText(title);
            }
            contentView.setText(content);
            enterButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);
        }
        dialog.show();

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        // Set after show so it applies to the shown window; a 1080-pixel-wide screen gives 972.
        lp.width = (int) (display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 消失对话框
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnPositiveClickListener {
        void onConfirm();

        void onCancel();
    }
}
