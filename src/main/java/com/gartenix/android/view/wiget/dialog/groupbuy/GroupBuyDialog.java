/*
 * Builds a dialog on the FlycoDialog BaseDialog that is 85% of the screen width and shows the
 * order-info layout, with nothing set up before it is shown.
 */
package com.gartenix.android.view.wiget.dialog.groupbuy;

import android.content.Context;
import android.view.View;

import com.gartenix.android.R;
import com.gartenix.android.utils.UIUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class GroupBuyDialog extends BaseDialog<GroupBuyDialog> {
    public GroupBuyDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = UIUtils.inflateView(R.layout.dialog_order_info);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {


    }
}
