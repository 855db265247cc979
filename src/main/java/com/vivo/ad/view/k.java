/*
 * Draws itself from a WidgetConfig set through setDataToView, which copies the config's colours
 * into the paints and asks for a new measure and draw. Until a config is set, the view measures
 * like a plain View and draws nothing. Taps go to WidgetClickTracker, and clickArea is only stored
 * for the ClickAreaView contract.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.DensityUtils;
import unnamed.WidgetClickTracker;
import unnamed.WidgetConfig;

/**
 * A custom control (close or action) drawn from the ad's WidgetConfig: a rounded rectangle in the
 * config's colour with its text centred, sized by the config (33dp square, or the text's width,
 * by default).
 */
public class k extends View implements ClickAreaView {

    private static final float DEFAULT_SIZE_DP = 33.0F;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private WidgetConfig config;
    private int clickArea;

    public k(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is fixed at 13dp; measuring the text in onMeasure depends on it.
        textPaint.setTextSize(DensityUtils.dpToPxFloat(context, 13.0F));
    }

    public void setDataToView(WidgetConfig config) {
        this.config = config;
        backgroundPaint.setColor(config.getBackgroundColor());
        textPaint.setColor(config.getTextColor());
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (config == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Text width in dp plus 16dp of room. For example, 60px of text at density 2 gives 30 + 16
        // = 46dp, which beats the 33dp minimum below; empty text gives 0, so the 33dp default
        // wins.
        float textDp = TextUtils.isEmpty(config.getText()) ? 0 : textPaint.measureText(config.getText()) / density + 16.0F;
        setMeasuredDimension(config.getWidth(getContext(), Math.max(DEFAULT_SIZE_DP, textDp)),
                config.getHeight(getContext(), DEFAULT_SIZE_DP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null) {
            return;
        }
        float radius = DensityUtils.dpToPxFloat(getContext(), config.getCornerRadius());
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (!TextUtils.isEmpty(config.getText())) {
            // Centres the text vertically; ascent is negative, so with height 66, ascent -12 and
            // descent 3 the baseline is 33 + 4.5 = 37.5.
            float y = getHeight() / 2.0F - (textPaint.descent() + textPaint.ascent()) / 2.0F;
            canvas.drawText(config.getText(), getWidth() / 2.0F, y, textPaint);
        }
    }

    public void setOnADWidgetClickListener(AdWidgetClickListener listener) {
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
