/*
 * Password field that adds a show/hide toggle icon at the right edge, next to ClearEditText's
 * clear button, and starts masked. init reserves room for the toggle and loads both toggle
 * bitmaps. onDraw paints whichever one matches passwordVisible. onTouchEvent flips that flag when
 * a touch lifts over the icon and swaps the transformation method between masked and plain text.
 * drawClearIcon is overridden so the parent's clear icon sits one slot further left.
 */
package com.gartenix.android.view.wiget.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.gartenix.android.R;

/**
 * 密码显示和隐藏EditText
 *
 * <p/>
 * ps:继承于ClearEditText
 */
public class PasswordEditText extends ClearEditText {

    private final int INVISIBLE = R.mipmap.ic_land_hide;
    private final int VISIBLE = R.mipmap.ic_land_display;
    private       int clearWidth;
    private       int interval;

    /**
     * 密码显示和隐藏图片
     */
    private Bitmap hideIcon;
    private Bitmap showIcon;
    /**
     * 密码默认为隐藏状态
     */
    private boolean passwordVisible = false;

    public PasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        //设置单行显示
        setSingleLine();
        //设置密码隐藏
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        clearWidth = getmWidth_clear();
        interval = getInterval();

        // Passes one icon width plus one gap to addRight, making room for the toggle beside the
        // clear icon.
        addRight(clearWidth + interval);
        hideIcon = createBitmap(INVISIBLE, context);
        showIcon = createBitmap(VISIBLE, context);
    }

    @Override
    protected void drawClearIcon(int scrollDistance, Canvas canvas) {
        // scale shrinks the clear icon as scrollDistance grows. With a width of 40 and interval
        // 10, a scrollDistance of 25 gives scale 0.5. That draws a 20-wide icon centred in its
        // 40-wide slot, whose right edge is right2.
        float scale = 1 - (float) scrollDistance / (float) (getmWidth_clear() + interval);
        float right2 = getWidth() + getScrollX() - interval - clearWidth - interval;
        float mow = getmWidth_clear();
        float show = 1 - scale;
        int left = (int) (getWidth() + getScrollX() - interval - clearWidth - interval - getmWidth_clear() * (scale + show / 2));
        int top = (int) (getHeight() - getmWidth_clear() * scale) / 2;
        int right = (int) (right2 - mow * show / 2);
        int bottom = (int) (top + getmWidth_clear() * scale);
        Rect src_clear_scale = new Rect(left,
                top,
                right,
                bottom);
        canvas.drawBitmap(getmBitmap_clear(),
                null,
                src_clear_scale,
                null);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adding getScrollX keeps the toggle fixed in the visible area while the text scrolls
        // sideways. For example, width 300, scroll 0, icon 40, interval 10 and height 60 give the
        // rect (250,10,290,50).
        int right = getWidth() + getScrollX() - interval;
        int left = right - clearWidth;
        int top = (getHeight() - clearWidth) / 2;
        int bottom = top + clearWidth;
        Log.e("onDraw_test", left + "===>" + top + "====>" + right + "=====>" + bottom);
        Rect rect = new Rect(left, top, right, bottom);
        if (passwordVisible) {
            canvas.drawBitmap(showIcon, null, rect, null);
        } else {
            canvas.drawBitmap(hideIcon, null, rect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test in view coordinates without scroll, covering the toggle's horizontal band; both
        // bounds are exclusive.
        boolean m_a_clear = (getWidth() - clearWidth - interval) < event.getX() && event.getX() < (getWidth() - interval);
        if (event.getAction() == MotionEvent.ACTION_UP && m_a_clear) {
            passwordVisible = !passwordVisible;

            if (passwordVisible) {
                //设置密码可见
                setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //设置密码不可见
                setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        // Every event is still passed to the parent, so normal editing and the parent's own touch
        // handling keep working.
        return super.onTouchEvent(event);
    }
}
