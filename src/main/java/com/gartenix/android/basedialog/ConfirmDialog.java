/*
 * Builds a confirm dialog from texts kept in its arguments bundle, which the fragment keeps when
 * the system re-creates it. The listener is a plain field set afterwards, so a re-created dialog
 * has none until setOnBtnClickListener runs again. The null checks let its buttons then just close
 * it.
 */
package com.gartenix.android.basedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Dialog with a message, a cancel button (left out when its text is empty) and a confirm button;
 * both close it and tell the OnCliciDialogBtnListenner, if one is set.
 */
public class ConfirmDialog extends DialogFragment {

    private static final String CONTENT = "content";
    private static final String CANCEL = "cancel";
    private static final String CONFIRM = "confirm";

    private OnCliciDialogBtnListenner listener;

    public static ConfirmDialog newInstance(String content, String cancelText, String confirmText) {
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        args.putString(CANCEL, cancelText);
        args.putString(CONFIRM, confirmText);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnBtnClickListener(OnCliciDialogBtnListenner listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // requireContext throws if the fragment is not attached; onCreateDialog runs only after it
        // is.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(CONTENT))
                .setPositiveButton(args.getString(CONFIRM), (dialog, which) -> {
                    if (listener != null) {
                        listener.confirm();
                    }
                });
        // TextUtils.isEmpty holds for both null and "", so leaving cancelText out or passing an
        // empty string gives a dialog with only the confirm button.
        if (!TextUtils.isEmpty(args.getString(CANCEL))) {
            builder.setNegativeButton(args.getString(CANCEL), (dialog, which) -> {
                if (listener != null) {
                    listener.cancel();
                }
            });
        }
        return builder.create();
    }
}
