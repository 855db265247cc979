/*
 * Rounds the icon's corners in onDraw in one of two ways, chosen by whether
 * setGifRoundWithOverlayColor has been called. Before that call, the whole drawing is clipped to a
 * rounded path; after it, the image draws unclipped and everything outside the path is painted in
 * the overlay colour. OO〇8 loads a GIF into the view, animated where the platform decoder allows.
 * Taps go to WidgetClickTracker.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.WidgetClickTracker;

/**
 * The ad's icon with rounded corners: a bitmap is clipped to them; an animated GIF is drawn whole
 * and its corners are painted over in the overlay colour. A click on it is an ad click.
 */
public class m extends ImageView implements ClickAreaView {

    private final float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean gifOverlay;
    private int clickArea;

    /** radius: the corner radius in pixels. */
    public m(Context context, int radius) {
        super(context);
        this.radius = radius;
        // Centre-crop fills the whole view, so the rounded path always has image under it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGifRoundWithOverlayColor(int color) {
        overlayPaint.setColor(color);
        // Nothing here sets this back to false, so the overlay way stays in use from now on.
        gifOverlay = true;
        invalidate();
    }

    /**
     * Shows a GIF from its bytes (or its file when there are none) and starts it; before Android 9
     * its first frame is shown.
     */
    public void OO〇8(byte[] data, File file) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Bytes win over the file when both are given.
                Drawable drawable = ImageDecoder.decodeDrawable(data != null
                        ? ImageDecoder.createSource(ByteBuffer.wrap(data)) : ImageDecoder.createSource(file));
                setImageDrawable(drawable);
                // An animated image decodes to an animated drawable, which only plays once
                // started.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            } else {
                // BitmapFactory keeps only the first frame, so older devices show a still image.
                Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length)
                        : BitmapFactory.decodeFile(file.getPath());
                setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            Log.w("m", "GIF not decoded", e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        if (gifOverlay) {
            super.onDraw(canvas);
            // Inverse filling paints only the area outside the rounded rectangle, that is, the
            // four corners.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, overlayPaint);
            // Path.reset keeps the fill type, so it is put back to normal here.
            path.setFillType(Path.FillType.WINDING);
        } else {
            // save and restoreToCount limit the clip to this view's own drawing.
            int save = canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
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
