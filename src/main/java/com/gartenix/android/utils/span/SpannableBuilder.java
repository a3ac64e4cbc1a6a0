package com.gartenix.android.utils.span;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece; each piece gets a text size from a dimen resource and a
 * colour from a colour resource.
 */
public class SpannableBuilder {

    private final Context context;
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    private SpannableBuilder(Context context) {
        this.context = context;
    }

    public static SpannableBuilder create(Context context) {
        return new SpannableBuilder(context);
    }

    public static SpannableBuilder with(Context context) {
        return create(context);
    }

    public static SpannableBuilder from(Context context) {
        return create(context);
    }

    /**
     * Adds a piece; a null piece adds nothing.
     */
    public SpannableBuilder append(CharSequence piece, int dimenRes, int colorRes) {
        if (piece == null) {
            return this;
        }
        // start and end bracket only the new piece, so its spans never cover earlier pieces.
        int start = text.length();
        text.append(piece);
        int end = text.length();
        // getDimensionPixelSize rounds the dimen to whole pixels, which AbsoluteSizeSpan takes as
        // px.
        text.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(dimenRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside this piece's size and colour.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the builder itself, not a copy, so later appends also show in it.
        return text;
    }
}
