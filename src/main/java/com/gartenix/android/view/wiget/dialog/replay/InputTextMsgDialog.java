/*
 * Bottom-anchored dialog for typing a reply and handing the trimmed text to a listener supplied by
 * the caller. The constructor sets the window animation, then initViews inflates the layout and
 * wires the text watcher and the submit click handler, then setupWindow sizes the window. Callers
 * adjust the hint, the submit label, the reply status and the counter label through setters. They
 * register an OnTextSendListener, which the submit handler calls directly. A successful submit
 * passes the text on, clears the field and dismisses the dialog.
 */
package com.gartenix.android.view.wiget.dialog.replay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenix.android.R;

public class InputTextMsgDialog extends AppCompatDialog {

    private Context     context;
    private EditText    messageInput;//留言输入框
    private TextView    submitView, countText, replyStatus;
    private RelativeLayout inputLayout;
    private OnTextSendListener sendListener;
    private InputMethodManager inputMethodManager;
    private int state     = 0;
    /**
     * Default is 200; in the code shown, only the counter label reflects a new value from
     * setMaxLength.
     */
    private int maxLength = 200;// 留言最大长度

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The animation is set on the window before the content is inflated and the window is
        // sized.
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        initViews();
        setupWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        state = 0;
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    @SuppressLint("SetTextI18n")
    public void setMaxLength(int max) {
        this.maxLength = max;
        // Resets the counter label to zero against the new maximum, e.g. 100 gives "0/100".
        countText.setText("0/" + max);
    }

    public void setHint(String hint) {
        messageInput.setHint(hint);
    }
    /**
     * 设置回复的状态
     *
     */
    public void setReplyStatus(String status) {
        replyStatus.setText(status);
    }

    /**
     * Pins the dialog to the bottom at full screen width and content height. It also asks for the
     * soft keyboard to be visible when the window opens, so typing can start at once.
     */
    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindow()
                .getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setSubmitText(String text) {
        submitView.setText(text);
    }

    private void initViews() {
        setContentView(R.layout.dialog_input_text_msg);
        messageInput = findViewById(R.id.et_input_message);
        submitView = findViewById(R.id.submit_comment);
        countText = findViewById(R.id.tv_input_count);
        replyStatus = findViewById(R.id.tvReplyStatus);
        LinearLayout addView = findViewById(R.id.rl_inputdlg_view);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                String s = editable.toString();
                // Enables submit once the text holds any non-whitespace character. Nothing shown
                // disables it again, so the click handler repeats the blank check.
                if (s.trim().length() > 0) {
                    submitView.setEnabled(true);
                }
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trims first, so input made only of spaces counts as empty.
                String msg = messageInput.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    sendListener.onTextSend(msg);
                    // The field is cleared before dismiss, so reopening the same dialog starts
                    // with empty input.
                    messageInput.setText("");
                    dismiss();
                } else {
                    // Blank input leaves the dialog open and only shows a toast.
                    Toast.makeText(context, "请输入文字", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public interface OnTextSendListener {
        public void onTextSend(String msg);

    }
}
