/*
 * Non-cancelable dialog, with no custom window animation, whose tv_sure view calls the optional
 * sure listener and then dismisses.
 */
package com.gartenix.android.view.wiget.dialog;

import android.view.View;
import android.widget.TextView;

import com.gartenix.android.R;

public class ChoiceActivityPictureDialog extends BaseDialogFragment {

    private OnclickSureListenner sureListener;
    private TextView sureView;

    @Override
    protected void initData() {
        // sureView comes from initView, which the base class calls before initData.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click only closes the dialog.
                if (sureListener != null) {
                    sureListener.onSure();
                }
                dismiss();
            }
        });
    }

    public void setSureListener(OnclickSureListenner sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected void initView(View contentView) {
        sureView = contentView.findViewById(R.id.tv_sure);
    }

    @Override
    protected int getWindowAnimations() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choice_picture_layout;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_center;
    }

    @Override
    protected boolean isDialogCancelable() {
        // false also blocks closing by outside touch, since the base class uses this flag for
        // both.
        return false;
    }

    public interface OnclickSureListenner {

        void onSure();
    }
}
