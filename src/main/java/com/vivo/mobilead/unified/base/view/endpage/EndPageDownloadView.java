/*
 * Remembers the last down event's view and screen coordinates in onTouchEvent. The click listener
 * set by setDownloadListener passes those coordinates on with each click.
 */
package com.vivo.mobilead.unified.base.view.endpage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import unnamed.AdConstants;
import unnamed.AdRequest;
import unnamed.DownloadClickListener;

/**
 * The download button of the end page: shows the ad's icon and passes each click, with where the
 * touch went down, to its DownloadClickListener.
 */
public class EndPageDownloadView extends ImageView {

    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;

    public EndPageDownloadView(Context context) {
        super(context);
    }

    /** Shows the ad's icon (a file, content or resource URI). */
    public void bindData(AdRequest ad, Context context) {
        if (!TextUtils.isEmpty(ad.getIconUrl())) {
            // An empty or null icon URL leaves the current image in place.
            setImageURI(Uri.parse(ad.getIconUrl()));
        }
    }

    public void setDownloadListener(final DownloadClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time a click fires, onTouchEvent has already stored this gesture's down
                // point.
                listener.onClick(v, downX, downY, downRawX, downRawY, AdConstants.ClickType.CLICK);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
        }
        // Recording happens before super, which is what detects the click and invokes the
        // listener.
        return super.onTouchEvent(event);
    }
}
