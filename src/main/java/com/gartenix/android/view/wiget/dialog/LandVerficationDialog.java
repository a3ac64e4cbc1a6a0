/*
 * Wraps a captcha view in a dialog and reports success to a registered listener. onCreateView must
 * run before setUiBeforShow, because it finds the captcha view that setUiBeforShow then wires. A
 * pass calls the listener with true and closes the dialog. A failure, or reaching the failure
 * limit, resets the captcha for another try, and the captcha's close control dismisses the dialog.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.view.View;

import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.IClickCallBackListener;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.luozm.captcha.Captcha;

public class LandVerficationDialog extends BaseDialog<LandVerficationDialog> {
    private Context context;
    private IClickCallBackListener clickListener;
    private Captcha captcha;

    public LandVerficationDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                if (clickListener != null) {
                    clickListener.onCallBack(true);
                }
                dismiss();
                return "验证通过";
            }

            @Override
            public String onFailed(int progress) {
                // Resetting on each failure starts the captcha over, so the user can try again
                // without reopening the dialog.
                captcha.reset(true);
                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                captcha.reset(true);
                return "验证失败";
            }
        });
        captcha.setOnClickListeners(new Captcha.CallbackInfo() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
    }

    /**
     * This may be called before or after showing, since the field is read only when a pass
     * happens.
     */
    public void setClickCallBackListener(IClickCallBackListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = UIUtils.inflateView(R.layout.dialog_verfication_layout);
        captcha = (Captcha) ViewFindUtils.find(inflate, R.id.captCha);
        return inflate;
    }
}
