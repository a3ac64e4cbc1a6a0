package com.gartenix.android.view.wiget.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties the field. The icon slides in and out: scrollDistance 0 is fully shown,
 * clear width + interval is gone. Subclasses may reserve more room on the right with addRight.
 */
public class ClearEditText extends AppCompatEditText {

    private int mWidth_clear;
    private int interval;
    private int baseRight;
    private int extraRight;
    private Bitmap mBitmap_clear;
    private int scrollDistance;
    private boolean clearShown;
    private ValueAnimator animator;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mWidth_clear = (int) (18 * density);
        interval = (int) (8 * density);
        // The layout's right padding is captured once. applyPadding builds on it, so repeated
        // calls do not make the padding grow.
        baseRight = getPaddingRight();
        // Starts at the hidden end with clearShown false, so the first update animates in.
        scrollDistance = mWidth_clear + interval;
        mBitmap_clear = drawClearBitmap();
        applyPadding();
        updateClearIcon();
    }

    /** A grey disc with a white cross, the size of the clear icon. */
    private Bitmap drawClearBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth_clear, mWidth_clear, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float r = mWidth_clear / 2f;
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawCircle(r, r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(r / 4);
        float d = r / 2;
        canvas.drawLine(r - d, r - d, r + d, r + d, paint);
        canvas.drawLine(r + d, r - d, r - d, r + d, paint);
        return bitmap;
    }

    /** Draws the drawable resource into a bitmap the size of the clear icon. */
    protected Bitmap createBitmap(int resId, Context context) {
        // resId must name a drawable; it is scaled into the icon's square.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap = Bitmap.createBitmap(mWidth_clear, mWidth_clear, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, mWidth_clear, mWidth_clear);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Reserves that many more pixels on the right, left of which the clear icon then sits. */
    protected void addRight(int right) {
        extraRight += right;
        applyPadding();
    }

    private void applyPadding() {
        // Room for the icon with a gap on each side. At density 2 that is base + 16 + 36 + 16 +
        // extra = base + 68 + extra.
        setPadding(getPaddingLeft(), getPaddingTop(),
                baseRight + interval + mWidth_clear + interval + extraRight, getPaddingBottom());
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        // Typing while the icon is already shown starts no new animation.
        if (show == clearShown) {
            return;
        }
        clearShown = show;
        // The new animation starts from the current scrollDistance, so reversing mid-way does not
        // jump.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(scrollDistance, show ? 0 : mWidth_clear + interval);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            scrollDistance = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the superclass constructor, before init.
        if (mBitmap_clear != null) {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At the fully hidden distance nothing is drawn.
        if (scrollDistance < mWidth_clear + interval) {
            drawClearIcon(scrollDistance, canvas);
        }
    }

    /** Draws the clear icon, shrunk around its centre as scrollDistance grows. */
    protected void drawClearIcon(int scrollDistance, Canvas canvas) {
        // Scale is 1 at distance 0 and 0 at clear width + interval. With width 36 and interval 16,
        // distance 26 gives scale 0.5 and size 18.
        float scale = 1 - (float) scrollDistance / (float) (mWidth_clear + interval);
        int size = (int) (mWidth_clear * scale);
        // getScrollX keeps the icon at the view's right edge while the text scrolls. The half
        // difference keeps its centre fixed as it shrinks.
        int right = getWidth() + getScrollX() - interval - extraRight - (mWidth_clear - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.drawBitmap(mBitmap_clear, null, new Rect(right - size, top, right, top + size), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clearShown) {
            // Touch x is in view coordinates, so no scroll is added here. Only x is tested, and
            // only while clearShown.
            int right = getWidth() - interval - extraRight;
            if (event.getX() > right - mWidth_clear && event.getX() < right) {
                setText("");
            }
        }
        // The event still goes on, so the tap also moves focus and cursor.
        return super.onTouchEvent(event);
    }

    public int getmWidth_clear() {
        return mWidth_clear;
    }

    public int getInterval() {
        return interval;
    }

    public Bitmap getmBitmap_clear() {
        return mBitmap_clear;
    }
}
