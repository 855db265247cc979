/*
 * Display options for a control, with default text and background colours preset on the fields;
 * sizes are given in dp and converted to pixels when read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * How the ad wants a control (close or action) drawn: its size in dp (0 for the caller's
 * default), and whether a custom widget drawn from this config replaces the stock control.
 */
public class WidgetConfig {
    public float width;
    public float height;
    public boolean customWidget;
    public String text;
    public int textColor = Color.WHITE;
    public int backgroundColor = 0xFF4570FF;
    public float cornerRadius;

    /** The width in pixels, defaultDp when the config gives none. */
    public int getWidth(Context context, float defaultDp) {
        // A width of 0 or below falls back to defaultDp: width 0 with defaultDp 24 converts 24 dp,
        // while width 30 converts 30 dp.
        return DensityUtils.dpToPxInt(context, width > 0 ? width : defaultDp);
    }

    public int getHeight(Context context, float defaultDp) {
        // Same fallback rule as the width.
        return DensityUtils.dpToPxInt(context, height > 0 ? height : defaultDp);
    }

    public boolean isCustomWidget() {
        return customWidget;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }
}
