/*
 * Styles a text button in code. The two preset methods set colour, corner radius, text size,
 * minimum size and padding, and Oo0 picks one preset by style and then overrides it from the ad's
 * action WidgetConfig. Text falls back in order: the config's text, then the ad's action text,
 * then a label chosen by whether the ad has app info.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AdRequest;
import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.DensityUtils;
import unnamed.WidgetClickTracker;
import unnamed.WidgetConfig;

/**
 * The ad's action button (download, details): a rounded button whose text comes from the ad.
 */
public class a_2 extends TextView implements ClickAreaView {

    private static final int ACTION_BLUE = 0xFF4570FF;

    private int clickArea;

    public a_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    /** The bar style: a small button that fits its text, at the side of the bottom bar. */
    public void 〇8〇0() {
        applyStyle(ACTION_BLUE, Color.WHITE, 14.0F, 12.0F);
        setMinWidth(dp(68.0F));
        setMinHeight(dp(28.0F));
        setPadding(dp(14.0F), 0, dp(14.0F), 0);
    }

    /** The wide style of the compact layouts, where the button stands alone in the middle. */
    public void oo0〇OO〇O8() {
        applyStyle(ACTION_BLUE, Color.WHITE, 20.0F, 15.0F);
        setMinWidth(dp(200.0F));
        setMinHeight(dp(40.0F));
        setPadding(dp(20.0F), 0, dp(20.0F), 0);
    }

    /**
     * Styles the button from the ad's action widget config: style 2 on the wide style, else on the
     * bar style; the config's size (the style's by default), colours, corner radius and text (the
     * ad's by default).
     */
    public void Oo0(AdRequest ad, int style) {
        // Only style 2 selects the wide preset; every other value, including 0, falls to the bar
        // preset.
        boolean wide = style == 2;
        if (wide) {
            oo0〇OO〇O8();
        } else {
            〇8〇0();
        }
        WidgetConfig config = ad.getActionWidgetConfig();
        // A config radius of 0 or below counts as none, so the preset's radius is kept: for
        // example, style 2 with radius 0 gives 20dp, and any other style gives 14dp.
        float radius = config.getCornerRadius() > 0 ? config.getCornerRadius() : (wide ? 20.0F : 14.0F);
        // Colours always come from the config, replacing the preset blue and white; the text size
        // matches the chosen preset.
        applyStyle(config.getBackgroundColor(), config.getTextColor(), radius, wide ? 15.0F : 12.0F);
        int width = config.getWidth(getContext(), wide ? 200.0F : 68.0F);
        int height = config.getHeight(getContext(), wide ? 40.0F : 28.0F);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Existing params are reused so their parent-specific fields, such as margins, survive;
        // only width and height change.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // Setting the params again is what makes the view request a new layout after the in-place
        // change.
        setLayoutParams(params);
        if (!TextUtils.isEmpty(config.getText())) {
            setText(config.getText());
        } else {
            setText(ad);
        }
    }

    /** The ad's action text; without one, "Download" for an app and "Details" otherwise. */
    public void setText(AdRequest ad) {
        if (!TextUtils.isEmpty(ad.getActionText())) {
            setText(ad.getActionText());
        } else {
            // Any app info, even one without a name, picks Download.
            setText(ad.getAppInfo() != null ? "Download" : "Details");
        }
    }

    private void applyStyle(int color, int textColor, float radiusDp, float textSp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius is given in dp and converted here; text size uses SP, so it also follows the
        // user's font scale.
        background.setCornerRadius(DensityUtils.dpToPxFloat(getContext(), radiusDp));
        setBackground(background);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
    }

    private int dp(float dp) {
        return DensityUtils.dpToPxInt(getContext(), dp);
    }

    public void setOnAWClickListener(AdWidgetClickListener listener) {
        WidgetClickTracker.bind(this, listener, false);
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
