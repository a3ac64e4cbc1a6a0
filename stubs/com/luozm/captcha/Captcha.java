/*
 * Stand-in for the Captcha library (com.luozm.captcha), which no registry serves: the slider check,
 * drawn as a seek bar whose lighter part marks the place the thumb must be slid to.
 */
package com.luozm.captcha;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * Asks the user to slide the thumb to the end of the lighter bar; a release within a few steps of it
 * passes, any other release fails, and after three failures in a row the listener hears so.
 */
public class Captcha extends LinearLayout {
    private static final int TOLERANCE = 3;
    private static final int MAX_FAILED = 3;

    /** Told how a slide went; each answer is the text shown under the check. */
    public interface CaptchaListener {
        /** Passed, after the given milliseconds of sliding. */
        String onAccess(long time);

        /** Failed, for the given time in a row. */
        String onFailed(int failCount);

        /** Failed too often. */
        String onMaxFailed();
    }

    /** Told when the close mark is tapped. */
    public interface CallbackInfo {
        void onClose();
    }

    private final Random random = new Random();
    private final SeekBar seekBar;
    private final TextView hint;
    private CaptchaListener listener;
    private CallbackInfo closeListener;
    private int failCount;
    private long startTime;

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        hint = new TextView(context);
        hint.setText("拖动滑块到浅色条的末端");
        header.addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        header.addView(close);
        addView(header);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check(bar.getProgress());
            }
        });
        addView(seekBar);
        reset(true);
    }

    private void check(int progress) {
        if (listener == null) {
            return;
        }
        // The library checks a puzzle piece against an image gap; here the thumb must stop within
        // three steps of the lighter bar.
        if (Math.abs(progress - seekBar.getSecondaryProgress()) <= TOLERANCE) {
            hint.setText(listener.onAccess(SystemClock.uptimeMillis() - startTime));
        } else if (++failCount >= MAX_FAILED) {
            hint.setText(listener.onMaxFailed());
        } else {
            hint.setText(listener.onFailed(failCount));
        }
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setOnClickListeners(CallbackInfo callbackInfo) {
        closeListener = callbackInfo;
    }

    /** Puts the thumb back at the start and picks a new place; clearFailed also forgets the failures. */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            failCount = 0;
        }
        seekBar.setProgress(0);
        // Target lands between 40 and 90 inclusive.
        seekBar.setSecondaryProgress(40 + random.nextInt(51));
    }
}
