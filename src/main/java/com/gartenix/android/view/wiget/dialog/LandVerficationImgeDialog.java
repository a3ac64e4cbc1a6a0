/*
 * Asks for a typed image captcha code and hands it to a listener. onCreateView finds the confirm
 * text, captcha image, code input and close button. setUiBeforShow loads the captcha image after
 * evicting it from Fresco's memory and disk caches, then wires the controls. Typing enables
 * confirm only when the trimmed input is exactly four characters long. Tapping the image fetches a
 * new captcha. Confirm passes the current code to the listener without closing the dialog.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.interfaces.IClickCallBackListener;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class LandVerficationImgeDialog extends BaseDialog<LandVerficationDialog> {
    private TextView confirmText;
    private SimpleDraweeView captchaImage;
    private Context context;
    private EditText codeInput;
    private ImageView closeButton;
    private IClickCallBackListener clickListener;
    /**
     * Starts empty and is replaced with the latest trimmed input on every text change; this is the
     * value confirm sends.
     */
    private String inputCode = "";

    public LandVerficationImgeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = UIUtils.inflateView(R.layout.dialog_imge_verfiaction_layout);
        confirmText = ViewFindUtils.find(inflate, R.id.land_verfaction_txt);
        captchaImage = ViewFindUtils.find(inflate, R.id.imge_code);
        codeInput = ViewFindUtils.find(inflate, R.id.input_land_verfication_code);
        closeButton = ViewFindUtils.find(inflate, R.id.imge_close);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //清除缓存
        Uri uri = Uri.parse("http://app.example/api/v4/other/getCaptcha");
        // The image address never changes, so a cached copy would show the old captcha again;
        // evicting it from both caches forces a fresh download.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);

        FrescoUtils.loadImage(captchaImage, "http://app.example/api/v4/other/getCaptcha");
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The enabled check blocks a code of the wrong length. This handler never
                // dismisses, so the dialog stays open after the code is sent.
                if (clickListener != null && confirmText.isEnabled()) {
                    clickListener.onCallBack(inputCode);
                }
            }
        });
        captchaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除缓存
                Uri uri = Uri.parse("http://app.example/api/v4/other/getCaptcha");
                // Repeats the eviction and load done before showing, so each tap on the image
                // brings a newly fetched captcha.
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.evictFromMemoryCache(uri);
                imagePipeline.evictFromDiskCache(uri);
                FrescoUtils.loadImage(captchaImage, "http://app.example/api/v4/other/getCaptcha");


            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is re-read and trimmed, so surrounding spaces neither count toward the
                // length nor reach the listener. For example, " ab12 " becomes "ab12", length 4,
                // and confirm is enabled, while "ab1" disables it.
                inputCode = codeInput.getText().toString().trim();
                if (inputCode.length() == 4) {
                    confirmText.setEnabled(true);
                } else {
                    confirmText.setEnabled(false);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the dialog to be built with an AppCompatActivity context, or
                // this click throws ClassCastException. Dismissing is skipped while that activity
                // is finishing.
                if (!((AppCompatActivity) context).isFinishing()) {
                    dismiss();
                }
            }
        });

    }

    public void setClickCallBackListener(IClickCallBackListener clickListener) {
        this.clickListener = clickListener;
    }
}
