/*
 * Builds the rating bar from the platform's small rating-bar style, then fixes its star count,
 * step and read-only mode.
 */
package com.vivo.ad.i.b;

import android.content.Context;
import android.widget.RatingBar;

/**
 * A small five-star rating that only shows a score, in tenths of a star.
 */
public class o extends RatingBar {

    public o(Context context) {
        super(context, null, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.1F);
        setIsIndicator(true);
    }
}
