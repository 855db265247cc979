package com.vivo.ad.feedback;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaxHeightLayout extends LinearLayout {
  public int maxHeight;

  public MaxHeightLayout(Context context, int maxHeight) {
    super(context);
    this.maxHeight = maxHeight;
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    // The cap applies only when maxHeight is positive and below the offered size. The original
    // mode is kept, so EXACTLY still forces that height.
    if (maxHeight > 0 && maxHeight < heightSize) {
      int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
