package com.gartenix.android.view.wiget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left, the title in the centre (android:text in the layout) and
 * a right text (android:hint). Clicks go to the OnTitleBarListener as an action; without a listener the back
 * button finishes the activity.
 */
public class CommonTitle extends RelativeLayout {

    /** Action of the back button on the left. */
    public static final int ACTION_LEFT_BUTTON = 2;
    /** Action of the text on the right; extra is that text. */
    public static final int ACTION_RIGHT_TEXT = 3;

    private TextView leftButton;
    private TextView centerTextView;
    private TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted to pixels. At density 3, padding is 45 px and height
        // 144 px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        int height = (int) (48 * density);
        setBackgroundColor(Color.WHITE);

        leftButton = newText(context, "\u2039", 26, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftButton, leftParams);
        // A listener replaces the default: with one set, back does not finish by itself.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        centerTextView = newText(context, null, 17, 0);
        // Index 0 is android:text and 1 is android:hint, in array order. obtainStyledAttributes
        // needs the ids in ascending order.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        centerTextView.setText(a.getText(0));
        CharSequence rightText = a.getText(1);
        // Both texts are read before recycle; the array must not be used after it.
        a.recycle();
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        rightTextView = newText(context, rightText, 15, padding);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightParams);
        rightTextView.setOnClickListener(v -> {
            if (listener != null) {
                // Sends the current text, so a later setText on getRightTextView is what the
                // listener receives.
                listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
            }
        });
    }

    private static TextView newText(Context context, CharSequence text, int sizeSp, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Told of clicks on the title bar: action is ACTION_LEFT_BUTTON or ACTION_RIGHT_TEXT.
     */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
