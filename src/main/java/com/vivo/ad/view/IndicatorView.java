/*
 * Builds a horizontal row of four children in a fixed order (icon, title, description, arrow) and
 * exposes them as public fields. bind decides which children are visible, while
 * setFeedbackIndicator swaps only the arrow's image, so the arrow's direction survives a rebind.
 * The constructor ends in clearState, so a new view starts with everything hidden and the down
 * arrow already loaded.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DimenUtil;
import unnamed.ResourceUtil;

/**
 * The small ad mark: an icon, a title and a description in a row, and, for an ad with feedback
 * options, the arrow (the feedback indicator) that shows whether the feedback dialog is open.
 */
public class IndicatorView extends LinearLayout {
    public static final String ARROW_DOWN = "vivo_module_feedback_arrow_down.png";

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descView;
    public final ImageView arrowView;

    public IndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The icon is a fixed 12dp square, converted to pixels for this display.
        int iconSize = DimenUtil.dp2px(context, 12);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        titleView = text(context);
        addView(titleView);
        descView = text(context);
        addView(descView);
        arrowView = new ImageView(context);
        arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Wrap width with parent height makes the arrow as tall as the row; setIndicatorSize
        // replaces these params.
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        clearState();
    }

    private static TextView text(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        text.setSingleLine();
        // Only left padding, so each text sits 2dp from the view before it.
        text.setPadding(DimenUtil.dp2px(context, 2), 0, 0, 0);
        return text;
    }

    /** Width and height (pixels or a LayoutParams constant) of the feedback arrow. */
    public void setIndicatorSize(int width, int height) {
        arrowView.setLayoutParams(new LayoutParams(width, height));
    }

    /** A background of the colour with the eight corner radii of GradientDrawable.setCornerRadii. */
    public void setBackground(int color, float[] cornerRadii) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadii(cornerRadii);
        // The argument is a Drawable, so this resolves to View.setBackground rather than recursing
        // into this overload.
        setBackground(background);
    }

    /** Shows the icon, title and description given (hiding empty ones), and the arrow if hasFeedback. */
    public void bind(Bitmap image, String title, String desc, boolean hasFeedback) {
        iconView.setImageBitmap(image);
        // A null bitmap hides the icon entirely, so it takes no space in the row.
        iconView.setVisibility(image != null ? VISIBLE : GONE);
        show(titleView, title);
        show(descView, desc);
        arrowView.setVisibility(hasFeedback ? VISIBLE : GONE);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null and empty text both count as empty and collapse the view.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Shows the asset image of that name as the feedback arrow. */
    public void setFeedbackIndicator(String name) {
        arrowView.setImageDrawable(ResourceUtil.getDrawable(getContext(), name));
    }

    /** Back to the unbound mark: no icon or text, and a hidden arrow pointing down. */
    public void clearState() {
        bind(null, null, null, false);
        setFeedbackIndicator(ARROW_DOWN);
    }
}
