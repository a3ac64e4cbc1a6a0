/*
 * Draws five star outlines side by side and fills them in order for a rating clamped to 0..5. The
 * constructor builds one star Path in a starSize square; onDraw moves the canvas to each slot,
 * paints the star grey, then paints it gold clipped to the part the rating covers.
 */
package com.gartenix.android.view.wiget.stabar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5; a fractional rating fills part of a star.
 */
public class ScaleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * In density pixels; at density 2.0 a star is 28 px with 6 px gaps.
     */
    private final float starSize;
    private final float starPadding;
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        starPadding = 3 * density;
        // A five-pointed star in a starSize square, outer and inner points alternating.
        float r = starSize / 2;
        // Ten points 36 degrees apart, starting at the top (-90 degrees); even ones on radius r,
        // odd ones at 0.4 r. Adding r moves the centre to (r, r).
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setRating(float rating) {
        // Out-of-range ratings are pinned: 7 becomes 5, -1 becomes 0.
        this.rating = Math.max(0, Math.min(rating, NUM_STARS));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and six gaps; at density 2.0 that is 5 * 28 + 6 * 6 = 176 by 40 px.
        int width = (int) (NUM_STARS * starSize + (NUM_STARS + 1) * starPadding);
        int height = (int) (starSize + 2 * starPadding);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(starPadding + i * (starSize + starPadding), starPadding);
            paint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawPath(star, paint);
            // For rating 3.4, stars 0 to 2 get 1, star 3 gets 0.4 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // The clip cannot be widened again, so restore below has to undo it along with the
                // translate before the next star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }
}
