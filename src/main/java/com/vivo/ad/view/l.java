package com.vivo.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.WidgetClickTracker;

/**
 * The ad's info block (app name, developer, size, version); a click on it is an ad click.
 */
public class l extends LinearLayout implements ClickAreaView {

    private final WidgetClickTracker clicks = new WidgetClickTracker();
    private int clickArea;

    public l(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        clicks.track(event);
        return super.dispatchTouchEvent(event);
    }

    public void setOnADWidgetClickListener(AdWidgetClickListener listener) {
        setOnClickListener(clicks.clickListener(listener, true));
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
