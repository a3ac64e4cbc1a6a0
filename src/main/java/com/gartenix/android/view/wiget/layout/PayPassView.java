/*
 * Stacks a PasswordView above a KeyboardView and routes the keyboard's clicks into the
 * PasswordView's numbers array, which acts as the shared state. A key fills the first empty slot
 * and shows its dot; delete empties the last filled slot and hides its dot. When the final slot is
 * filled, the listener receives the assembled password.
 */
package com.gartenix.android.view.wiget.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gartenix.android.view.wiget.dialog.pay.KeyboardAdapter;
import com.gartenix.android.view.wiget.dialog.pay.KeyboardView;
import com.gartenix.android.view.wiget.dialog.pay.PasswordView;

/**
 * Six-digit pay password input: the PasswordView slots above the number KeyboardView. Keys fill
 * the next slot, delete empties the last one; the sixth digit hands the password to the listener.
 */
public class PayPassView extends LinearLayout {

    private PasswordView passwordView;
    private KeyboardView keyboardView;
    /**
     * May stay null; completion is then simply not reported.
     */
    private OnPayClickListener payClickListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        passwordView = new PasswordView(context);
        // Starts with every slot empty so the first key lands in slot 0.
        passwordView.clear();
        addView(passwordView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        keyboardView = new KeyboardView(context);
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        keyboardView.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyboardClickListener() {
            @Override
            public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keys are looked up by adapter position in the keyboard's data list.
                String key = keyboardView.getDatas().get(position);
                String[] numbers = passwordView.getNumbers();
                // An empty key string skips the loop entirely, so blank keys type nothing; once
                // every slot is full, further keys find no null slot and are ignored.
                for (int i = 0; i < numbers.length && !key.isEmpty(); i++) {
                    if (numbers[i] == null) {
                        numbers[i] = key;
                        passwordView.getPoints()[i].setVisibility(VISIBLE);
                        // Fires only when the slot just filled is the last one, so the password is
                        // reported exactly once per completion.
                        if (i == numbers.length - 1 && payClickListener != null) {
                            payClickListener.onPassFinish(passwordView.getPassword());
                        }
                        break;
                    }
                }
            }

            @Override
            public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
                String[] numbers = passwordView.getNumbers();
                // Scans from the end so digits are removed in reverse order of entry; with every
                // slot empty nothing happens.
                for (int i = numbers.length - 1; i >= 0; i--) {
                    if (numbers[i] != null) {
                        numbers[i] = null;
                        passwordView.getPoints()[i].setVisibility(GONE);
                        break;
                    }
                }
            }
        });
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.payClickListener = listener;
    }

    /** Told when the sixth digit is entered. */
    public interface OnPayClickListener {
        void onPassFinish(String password);
    }
}
