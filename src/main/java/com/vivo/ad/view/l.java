/*
 * A plain LinearLayout whose only additions are passing its taps to WidgetClickTracker and storing
 * a click area for the ClickAreaView contract.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.WidgetClickTracker;

/**
 * The ad's info block (app name, developer, size, version); a click on it is an ad click.
 */
public class l extends LinearLayout implements ClickAreaView {

    private int clickArea;

    public l(Context context) {
        super(context);
    }

    public void setOnADWidgetClickListener(AdWidgetClickListener listener) {
        WidgetClickTracker.bind(this, listener, true);
    }

    @Override
    public void setClickArea(int area) {
        // Only stored; nothing in this class reads it besides getClickArea.
        clickArea = area;
    }

    @Override
    public int getClickArea() {
        return clickArea;
    }
}
