/*
 * Four-cell code entry: a hidden EditText takes keystrokes, each accepted input is moved into an
 * in-memory list and the field is emptied, and the list is mirrored into four text cells with an
 * underline marking the next cell to fill. All list changes go through refreshCodeViews, which
 * redraws cells and underlines and then reports completeness to an optional listener. Delete
 * presses drop the last entry, clear empties the list, and showKeyboard raises the soft keyboard
 * after a delay.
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

import java.util.ArrayList;
import java.util.List;

public class VerficationCode2 extends RelativeLayout {
    private Context context;
    /**
     * Entered values in slot order, capped at four by the guard in afterTextChanged; its size
     * selects the highlighted underline and decides completeness.
     */
    private List<String> codes = new ArrayList<>();

    private TextView code1View;
    private TextView code2View;
    private TextView code3View;
    private TextView code4View;
    private EditText codeInput;
    private View line1;
    private View line2;
    private View line3;
    private View line4;

    private OnInputListener inputListener;
    private InputMethodManager inputMethodManager;

    public VerficationCode2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VerficationCode2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * bindViews must come before setupListeners, since the listeners are attached to the codeInput
     * field found in the inflated layout.
     */
    private void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.view_take_delivery_of_goods_code, this);
        bindViews(view);
        setupListeners();
    }

    /**
     * Paints all four underlines with the base color, then highlights the one at index
     * codes.size(); e.g. with 1 entry line2 is highlighted, and with 4 entries none is.
     */
    private void setColor() {
        int color = Color.parseColor("#999999");
        line1.setBackgroundColor(color);
        line2.setBackgroundColor(color);
        line3.setBackgroundColor(color);
        line4.setBackgroundColor(color);
        int colors = Color.parseColor("#FF654F");
        if (codes.size() == 0) {
            line1.setBackgroundColor(colors);
        }
        if (codes.size() == 1) {
            line2.setBackgroundColor(colors);
        }
        if (codes.size() == 2) {

            line3.setBackgroundColor(colors);
        }
        if (codes.size() == 3) {
            line4.setBackgroundColor(colors);
        }

    }

    /**
     * Cells beyond the list size are set to an empty string, so removing an entry blanks its cell;
     * e.g. with 2 entries cells 3 and 4 are empty.
     */
    private void refreshCodeViews() {
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";

        code1View.setText(code1);
        code2View.setText(code2);
        code3View.setText(code3);
        code4View.setText(code4);
        setColor();

        notifyInputListener();
    }

    /**
     * Concatenates the entries in order; the result is empty when no entry exists.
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
        codeInput = view.findViewById(R.id.et_code);
        line1 = view.findViewById(R.id.v1);
        line2 = view.findViewById(R.id.v2);
        line3 = view.findViewById(R.id.v3);
        line4 = view.findViewById(R.id.v4);
    }

    /**
     * Called on every refresh, so the listener gets onCodeIncomplete for any count below four,
     * including after deletions and clear, and onCodeComplete with the joined code when the fourth
     * entry lands.
     */
    private void notifyInputListener() {
        if (inputListener == null) return;

        if (codes.size() == 4) {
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
                    // Clearing the field lets each keystroke be handled alone; the change this
                    // clear itself causes is empty and skipped by the length check. A fifth input
                    // is thrown away, and each accepted change becomes one entry.
                    codeInput.setText("");
                    if (codes.size() < 4) {
                        codes.add(editable.toString());
                        Log.e("codes", codes.size() + "");
                        refreshCodeViews();
                    }

                }
            }
        });

        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-down of a delete press, removing one entry per press and
                // consuming the key; with nothing entered it returns false so the key is not
                // consumed.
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
        // Requests the keyboard for codeInput 200 ms later through the view's message queue;
        // skipped entirely if the input manager or the field is null.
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
     * 验证码输入监听
     */
    public interface OnInputListener {
        /**
         * 完成
         *
         * @param code 完成的验证码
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
        // The refresh after clearing empties every cell, highlights line1 and, when a listener is
        // set, reports onCodeIncomplete.
        codes.clear();
        refreshCodeViews();
    }
}
