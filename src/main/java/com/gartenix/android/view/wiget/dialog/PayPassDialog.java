/*
 * Wraps an AlertDialog whose window shows the dialog_paypass layout with its PayPassView, and
 * offers chainable setters for size, dim, animation and gravity. The one-argument constructor
 * builds and shows a bottom, full-width dialog at once. The two-argument one only inflates the
 * view, so callers must call show or showWithCancelable, then a setWindowLayout method, which
 * installs the content and sets window, and only then setAnimationAndGravity. The inflated
 * contentView outlives each AlertDialog.
 */
package com.gartenix.android.view.wiget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.layout.PayPassView;

public class PayPassDialog {

    private Window window = null;
    private AlertDialog dialog;
    private Context context;
    private View contentView;
    private int theme;

    public PayPassDialog(Context context) {
        this.context = context;
        this.theme = R.style.dialog_pay_theme;

        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_paypass, null);
        dialog = new AlertDialog.Builder(this.context, theme).create();
        dialog.setCancelable(true);
        // show comes before setContentView so the paypass content replaces the alert's own layout,
        // which is installed on first show; a dim of 0.4 darkens what lies behind by 40%.
        dialog.show();
        dialog.getWindow().setDimAmount(0.4f);
        window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);

        window.setWindowAnimations(R.style.dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 构造函数，可以指定dialog的style
     *
     * @param context context
     * @param theme   dialog的style
     */
    public PayPassDialog(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_paypass, null);
    }

    /**
     * 获取PayPassView控件
     *
     * @return PayPassView
     */
    public PayPassView getPayView() {
        // Works before or after showing, since contentView lives as long as this object.
        return (PayPassView) contentView.findViewById(R.id.pay_View);
    }

    /**
     * show
     */
    public PayPassDialog show() {
        // Builds a fresh AlertDialog and replaces the stored one; the paypass view is not in it
        // until a setWindowLayout method runs.
        dialog = new AlertDialog.Builder(context, theme).create();
        dialog.setCancelable(true);
        dialog.show();
        return this;
    }

    /**
     * 点击空白处，是否参与
     *
     * @param cancel true代表参与，false代表不参与
     */
    public PayPassDialog setCancelOnTouchOutside(boolean cancel) {
        if (cancel) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        return this;
    }

    /**
     * 设置dialog的宽、高和背景透明度
     *
     * @param width  宽
     * @param height 高
     */
    public PayPassDialog setWindowLayoutAndDim(int width, int height, float dim) {
        dialog.getWindow().setDimAmount(dim);
        window = dialog.getWindow();
        window.setLayout(width, height);
        detachContentView();
        window.setContentView(contentView);
        return this;
    }

    /**
     * A View can have only one parent, so contentView must leave the previous dialog's window
     * before it is set into a new one, or adding it throws IllegalStateException.
     */
    private void detachContentView() {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /**
     * 设置Dialog的宽度及背景灰色透明度调整,适配专用
     * @param width 宽度
     * @param height 高度
     * @param mode 为2时高度自适应
     * @param dim 灰色背景不透明度
     */
    public PayPassDialog setWindowLayoutByMode(int width, int height, int mode, float dim) {
        // Mode 2 ignores height and wraps the content, so (1080, 600, 2, 0.5f) gives a window 1080
        // wide and as tall as its content; any other mode uses height as given.
        if (mode == 2){
            dialog.getWindow().setDimAmount(dim);
            window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            detachContentView();
            window.setContentView(contentView);
        }else {
            dialog.getWindow().setDimAmount(dim);
            window = dialog.getWindow();
            window.setLayout(width, height);
            detachContentView();
            window.setContentView(contentView);
        }
        return this;
    }

    /**
     * 设置动画和Gravity
     *
     * @param anim    动画
     * @param gravity gravity
     */
    public PayPassDialog setAnimationAndGravity(int anim, int gravity) {
        // Needs window, which only the one-argument constructor or a setWindowLayout method sets;
        // after dismiss it is null again.
        window.setWindowAnimations(anim);
        window.setGravity(gravity);
        return this;
    }

    /**
     * 显示 Dialog 并设置是否返回取消显示
     *
     * @param isShowBack isShowBack
     */
    public PayPassDialog showWithCancelable(boolean isShowBack) {
        dialog = new AlertDialog.Builder(context, theme).create();
        dialog.setCancelable(isShowBack);
        dialog.show();

        return this;
    }

    public void dismiss() {
        // Only a showing dialog is dismissed. Clearing dialog and window means later setters need
        // a new show first, while contentView and its PayPassView are kept.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            window = null;
        }
    }
}
