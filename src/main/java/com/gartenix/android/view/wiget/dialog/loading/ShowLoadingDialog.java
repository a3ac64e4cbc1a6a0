/*
 * Wraps a title-less, non-cancelable Dialog that shows a wrap-content loading view with the given
 * text. The Dialog is built once in the constructor, and setLoadingShown shows or dismisses it as
 * needed.
 */
package com.gartenix.android.view.wiget.dialog.loading;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gartenix.android.R;

public class ShowLoadingDialog {

    private Dialog dialog = null;

    private Activity activity;


    public ShowLoadingDialog(Activity activity, String text) {
        this.activity = activity;

        dialog = new Dialog(activity, R.style.LoadindDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View v = View.inflate(activity, R.layout.loading_common_dialog, null);
        ((TextView) v.findViewById(R.id.dialog_text)).setText(text);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingShown(boolean isShow) {
        // Nothing happens when the activity is null or finishing, because showing a window for a
        // finishing activity can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isShow)
            dialog.show();
        else
            dialog.dismiss();
    }

}
