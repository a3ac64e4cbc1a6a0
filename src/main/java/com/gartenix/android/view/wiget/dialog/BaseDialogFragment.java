/*
 * Template for DialogFragments: subclasses supply layout, theme, window animation and cancel flag.
 * From these, onCreateDialog builds a title-less Dialog, then calls initView with the inflated
 * view and initData after it, so initData can use views found in initView. onStart stretches the
 * window to full width every time the fragment starts.
 */
package com.gartenix.android.view.wiget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends DialogFragment {

    //窗口动画
    protected abstract int getWindowAnimations();

    //布局
    protected abstract int getLayoutId();

    //样式
    protected abstract int getThemeStyle();

    //是否可取消
    protected abstract boolean isDialogCancelable();

    //初始化view
    protected abstract void initView(View contentView);

    //初始化数据
    protected abstract void initData();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getThemeStyle());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        dialog.setCancelable(isDialogCancelable());
        // One flag drives both back-key and outside-touch cancelling.
        dialog.setCanceledOnTouchOutside(isDialogCancelable());
        initView(contentView);
        initData();
        // 0 means keep the animation from the theme.
        if (getWindowAnimations() != 0) {
            dialog.getWindow().setWindowAnimations(getWindowAnimations());
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                onDialogKey(dialog, keyCode, event);
                // Returning false leaves the key unconsumed, so the dialog's own handling, such as
                // back, still runs.
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not showing a dialog.
        if (null != dialog) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * dialog 键监听
     */
    protected void onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    }

}
