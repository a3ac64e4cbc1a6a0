/*
 * Six-cell verification code entry: a hidden EditText takes keystrokes, each accepted input is
 * moved into an in-memory list and the field is emptied, and the list is mirrored into six text
 * cells with an underline marking the next cell to fill. Every change to the list goes through
 * refreshCodeViews, which redraws the cells and underlines and then tells an optional listener
 * whether the code is complete. Delete presses remove the last entry, clear empties the list, and
 * showKeyboard raises the soft keyboard after a short delay.
 */
package com.gartenix.android.view.wiget.verfication;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.currency.log.AppLogMessage;

import java.util.ArrayList;
import java.util.List;

public class VerficationCode extends RelativeLayout {
    private Context context;
    /**
     * Entered values in slot order, kept at six or fewer by the guard in afterTextChanged; its
     * size picks the highlighted cell and decides whether the code is complete.
     */
    private List<String> codes = new ArrayList<>();

    private TextView code1View;
    private TextView code2View;
    private TextView code3View;
    private TextView code4View;
    private TextView code5View;
    private TextView code6View;
    private EditText codeInput;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;

    private OnInputListener inputListener;
    private InputMethodManager inputMethodManager;

    public VerficationCode(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VerficationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * bindViews has to run before setupListeners because the listeners are attached to the
     * codeInput field that bindViews looks up in the inflated layout.
     */
    private void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.view_phone_code, this);
        bindViews(view);
        setupListeners();
    }
/**
 * Resets all six underlines to the base color, then highlights the one at index codes.size(), the
 * next cell to fill; e.g. with 2 entries line3 is highlighted, and with 6 entries none is.
 */
private  void setColor() {
    int color  = Color.parseColor("#999999");
    line1.setBackgroundColor(color);
    line2.setBackgroundColor(color);
    line3.setBackgroundColor(color);
    line4.setBackgroundColor(color);
    line5.setBackgroundColor(color);
    line6.setBackgroundColor(color);
    int colors = Color.parseColor("#FF654F");
    if (codes.size() == 0){
        line1.setBackgroundColor(colors);
    }
    if (codes.size() == 1){
        line2.setBackgroundColor(colors);
    }
    if (codes.size() == 2){
        line3.setBackgroundColor(colors);
    }
    if (codes.size() == 3){
        line4.setBackgroundColor(colors);
    }
    if (codes.size() == 4){
        AppLogMessage.log("setColor");
        line5.setBackgroundColor(colors);
    }
    if (codes.size() == 5){
        AppLogMessage.log("setColor");
        line6.setBackgroundColor(colors);
    }
}

    /**
     * Cells past the end of the list get an empty string, so a deleted entry's cell is blanked;
     * e.g. with 3 entries cells 4 to 6 show nothing.
     */
    private void refreshCodeViews() {
        String code1 = codes.size() >= 1 ? codes.get(0)  : "";
        String code2 = codes.size() >= 2 ? codes.get(1)  : "";
        String code3 = codes.size() >= 3 ? codes.get(2)  : "";
        String code4 = codes.size() >= 4 ? codes.get(3)  : "";
        String code5 = codes.size() >= 5 ? codes.get(4)  : "";
        String code6 = codes.size() >= 6 ? codes.get(5)  : "";
        code1View.setText(code1);
        code2View.setText(code2);
        code3View.setText(code3);
        code4View.setText(code4);
        code5View.setText(code5);
        code6View.setText(code6);
        setColor();

        notifyInputListener();
    }
    /**
     * Joins the entries in list order; returns an empty string when nothing has been entered.
     */
    public String getPhoneCode() {
        StringBuilder codeBuilder = new StringBuilder();
        for (String code : codes) {
            codeBuilder.append(code);
        }
        return codeBuilder.toString();
    }
    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    private void bindViews(View view) {
        code1View = view.findViewById(R.id.tv_code1);
        code2View = view.findViewById(R.id.tv_code2);
        code3View = view.findViewById(R.id.tv_code3);
        code4View = view.findViewById(R.id.tv_code4);
        code5View = view.findViewById(R.id.tv_code5);
        code6View = view.findViewById(R.id.tv_code6);
        codeInput = view.findViewById(R.id.et_code);
        line1 = view.findViewById(R.id.v1);
        line2 = view.findViewById(R.id.v2);
        line3 = view.findViewById(R.id.v3);
        line4 = view.findViewById(R.id.v4);
        line5 = view.findViewById(R.id.v5);
        line6 = view.findViewById(R.id.v6);

    }

    /**
     * Runs on every refresh, so the listener hears onCodeIncomplete after each change that leaves
     * fewer than six entries, deletions and clear included, and onCodeComplete with the joined
     * code once the sixth entry arrives.
     */
    private void notifyInputListener() {
        if (inputListener == null) return;

        if (codes.size() == 6) {
            inputListener.onCodeComplete(getPhoneCode());
        } else {
            inputListener.onCodeIncomplete();
        }
    }



    /**
     * 设置各种监听
     */
    private void setupListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    // Empties the field so the next keystroke arrives on its own; the nested
                    // change this triggers sees an empty editable and is skipped by the length
                    // check. Input beyond six entries is discarded, and each accepted change is
                    // stored as one entry.
                    codeInput.setText("");
                    if (codes.size() < 6) {
                        codes.add(editable.toString());
                        Log.e("codes",codes.size()+"");
                        refreshCodeViews();
                    }

                }
            }
        });

        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of a delete press acts, so one press removes one entry;
                // returning true consumes the key, while on an empty list false lets it pass on.
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        refreshCodeViews();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 延迟显示键盘
     */
    public void showKeyboard() {
        // Shows the keyboard for codeInput 200 ms after the call via the view's message queue;
        // nothing is posted when either the input manager or the field is missing.
        if (inputMethodManager != null && codeInput != null) {
            codeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(codeInput, 0);
                }
            }, 200);
        }
    }

    /**
     * 手机验证码输入监听
     */
    public interface OnInputListener {
        /**
         * 完成
         * @param code 完成的手机验证码
         */
        void onCodeComplete(String code);

        /**
         * 未完成
         */
        void onCodeIncomplete();
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Refreshing after clearing blanks all cells, highlights the first underline and, with a
        // listener set, fires onCodeIncomplete.
        codes.clear();
        refreshCodeViews();
    }
}
