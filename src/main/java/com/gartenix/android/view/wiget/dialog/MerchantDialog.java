/*
 * Shows a popup 85% of the display wide, built from the dialog_merchant layout; tapping the close
 * image dismisses it. The base dialog calls onCreateView to inflate and bind the close field
 * before setUiBeforShow attaches the listener, so close is non-null there.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class MerchantDialog extends BaseDialog<MerchantDialog> {

    @BindView(R.id.close)
    ImageView close;

    public MerchantDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_merchant, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
