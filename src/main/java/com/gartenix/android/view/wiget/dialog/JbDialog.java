/*
 * Shows a dialog with a fixed layout at a 0.7 width scale, binding the inflated view in
 * onCreateView. setUiBeforShow leaves the content exactly as inflated, so each showing looks the
 * same.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.gartenix.android.utils.UIUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class JbDialog extends BaseDialog<JbDialog> {
    private Context context;

    public JbDialog(Context context, String type) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View inflate = UIUtils.inflateView(R.layout.dialog_jb_layout);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


}
