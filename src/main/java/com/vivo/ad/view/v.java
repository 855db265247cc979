/*
 * Clips only what dispatchDraw draws, which is the children; the layout's own background is drawn
 * before that and keeps square corners. With no radii set, it draws as a plain RelativeLayout.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.WidgetClickTracker;

/**
 * A RelativeLayout clipped to rounded corners, each with its own radius; a click on it is an ad
 * click.
 */
public class v extends RelativeLayout implements ClickAreaView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float[] radii;
    private int clickArea;

    public v(Context context) {
        super(context);
    }

    /** Eight values, x/y pairs clockwise from the top-left corner, in pixels. */
    public void setRadius(float[] radii) {
        // The array is kept, not copied; Path.addRoundRect needs at least eight values from it at
        // draw time.
        this.radii = radii;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radii == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Saved before clipping and restored after, so the clip never reaches the parent's later
        // drawing.
        int save = canvas.save();
        path.reset();
        // Rebuilt on each draw, so size changes are picked up without extra work.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    public void setOnADWidgetClickListener(AdWidgetClickListener listener) {
        WidgetClickTracker.bind(this, listener, true);
    }

    @Override
    public void setClickArea(int area) {
        clickArea = area;
    }

    @Override
    public int getClickArea() {
        return clickArea;
    }
}
