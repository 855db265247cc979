/*
 * Clips its children to a rounded rectangle the size of the view, rebuilt on every draw so a size
 * change needs no extra step.
 */
package com.vivo.mobilead.unified.interstitial.n;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A FrameLayout clipped to rounded corners of one radius.
 */
public class a_2 extends FrameLayout {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Stays 0 until setRadius is called, which gives square corners.
     */
    private float radius;

    public a_2(Context context) {
        super(context);
    }

    /** The corner radius in pixels. */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving before clipPath and restoring after keeps the clip to the children, leaving the
        // canvas unclipped for whatever draws next.
        int save = canvas.save();
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
