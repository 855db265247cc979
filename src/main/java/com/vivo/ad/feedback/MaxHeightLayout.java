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
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    // The cap applies when maxHeight is positive and the offer is unbounded or larger. An
    // UNSPECIFIED offer becomes AT_MOST maxHeight; otherwise the original mode is kept, so
    // EXACTLY still forces that height.
    if (maxHeight > 0 && (heightMode == View.MeasureSpec.UNSPECIFIED || maxHeight < heightSize)) {
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
          heightMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : heightMode);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
