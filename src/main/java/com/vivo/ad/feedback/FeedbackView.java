/*
 * Builds a small ad indicator inside a frame and, for ads that qualify, turns it into a tap target
 * that opens a feedback dialog. FeedbackViewBuilder collects sizes, padding, colours, listeners
 * and the ad. Then build() adds a plain indicator, or buildAndBind() goes through bind(). bind()
 * creates the indicator, stores the ad, source and listeners through configure(), and attachView()
 * makes the indicator the frame's only child. On a tap the dialog gets the internal listeners,
 * which update shown and expanded before passing each event on to the stored listeners.
 */
package com.vivo.ad.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.view.FeedbackPanel;
import com.vivo.ad.view.IndicatorView;

import unnamed.AdMaterial;
import unnamed.AdReporter;
import unnamed.AdRequest;
import unnamed.DensityUtils;
import unnamed.ViewIds;
import androidx.annotation.NonNull;
import unnamed.ResourceManager;
import unnamed.SafeClickListener;

/**
 * Hosts an ad indicator view; when the ad offers negative feedback options,
 * tapping the indicator opens the feedback dialog.
 */
public class FeedbackView extends FrameLayout {
  /**
   * These fields are written together by configure() and read when the indicator is tapped; bind()
   * overwrites them with nulls when the ad does not qualify.
   */
  public FeedbackPanel.PanelConfig panelConfig;
  public DialogInterface.OnDismissListener dismissListener;
  public DialogInterface.OnShowListener showListener;
  /**
   * True while the feedback dialog is showing; set by the show and dismiss listeners.
   */
  public boolean shown;
  public FeedbackDialog.FeedbackListener callback;
  public AdRequest adItem;
  public String posId;
  public IndicatorView indicatorView;
  /**
   * Once true it stays true, because internalCallback ORs in each reported value; the current
   * value goes to the dialog through setFailed.
   */
  public boolean expanded = false;

  public FeedbackView(@NonNull Context context) {
    super(context);
    setTransparentBackground();
  }

  /**
   * Replaces the indicatorView field on each call, so reset() and the show/dismiss listeners act
   * on the most recent indicator; it does not add the indicator to the frame.
   */
  public final IndicatorView createIndicator(FeedbackViewBuilder builder) {
    indicatorView = new IndicatorView(getContext());
    indicatorView.setIndicatorSize(builder.indicatorWidth, builder.indicatorHeight);
    indicatorView.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight,
        builder.paddingBottom);
    indicatorView.setBackground(builder.backgroundColor, builder.cornerRadii);
    return indicatorView;
  }

  public final void addIndicator(FeedbackViewBuilder builder, String iconKey, String title,
      String desc) {
    IndicatorView indicatorView = createIndicator(builder);
    // Binds with the last argument false, and this indicator never goes through attachView, so no
    // click listener is set here.
    indicatorView.bind(ResourceManager.getInstance().getImage(iconKey), title, desc, false);
    addView(indicatorView);
  }

  public final void setTransparentBackground() {
    this.setBackgroundColor(Color.TRANSPARENT);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
  }

  public void bind(FeedbackViewBuilder builder, boolean isExpanded) {
    createIndicator(builder);
    // A fresh generated id is assigned on every bind.
    setId(ViewIds.generateId());

    AdMaterial material =
        builder.adItem != null && builder.adItem.getMaterial() != null ? builder.adItem.getMaterial()
            : null;
    boolean hasNegativeFeedback =
        !(material != null && !material.isEmpty()) && builder.adItem != null
            && builder.adItem.getFeedbackList() != null
            && builder.adItem.getFeedbackList().size() > 0;
    // Only this branch stores the dialog listeners and callback; the other branch calls
    // configure() with nulls, which wipes any earlier ad and sets expanded to false.
    if (hasNegativeFeedback) {
      // The ad source is stored as posId, which the tap handler then passes to the dialog.
      configure(builder.adItem, builder.adSource,
          new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
              // Show chain: the dialog calls internalShowListener, which sets shown and calls this
              // listener, which sets shown again and then forwards to the builder's listener.
              indicatorView.setFeedbackIndicator("vivo_module_feedback_arrow_up.png");
              shown = true;
              if (builder.showListener != null) {
                builder.showListener.onShow(dialog);
              }
            }
          }, new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
              // The dismiss chain mirrors the show chain: shown is cleared twice and the builder's
              // dismiss listener is called last.
              indicatorView.setFeedbackIndicator(IndicatorView.ARROW_DOWN);
              shown = false;
              if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(dialog);
              }
            }
          }, builder.callback, isExpanded, builder.panelConfig);
    } else {
      configure(null, null, null, null, null, false, null);
    }

    // Runs whether or not the ad qualifies; the last argument tells the indicator whether feedback
    // is offered.
    if (builder.adItem != null) {
      indicatorView.bind(ResourceManager.getInstance().getImage(builder.adItem.getIconKey()),
          builder.adItem.getTitle(), builder.adItem.getDescription(), hasNegativeFeedback);
    }

    attachView(indicatorView, hasNegativeFeedback);
  }

  public void attachView(final View view, final boolean needClick) {
    if (view == null) {
      return;
    }

    // An Android view can have only one parent, so it is detached first; otherwise addView would
    // throw.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }

    if (needClick) {
      view.setOnClickListener(new SafeClickListener() {
        @Override public void onSafeClick(View v) {
          // A dialog needs an Activity window; with any other context the tap does nothing.
          if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            new FeedbackDialog.Builder(activity).setPosId(posId)
                .setAdData(adItem)
                .setDismissListener(internalDismissListener)
                .setShowListener(internalShowListener)
                .setListener(internalCallback)
                .setAdListener(panelConfig)
                .setFailed(expanded)
                .show();
          }
        }
      });

    }

    // Leaves this view as the frame's only child and drops any indicator added earlier.
    removeAllViews();
    addView(view);
  }

  /**
   * Clears the indicator state and disables its clicks, but keeps the fields set by configure().
   */
  public void reset() {
    if (indicatorView != null) {
      indicatorView.clearState();
      indicatorView.setClickable(false);
    }
  }

  public void configure(AdRequest adItem, String posId,
      DialogInterface.OnShowListener showListener, DialogInterface.OnDismissListener dismissListener,
      FeedbackDialog.FeedbackListener callback, boolean isExpanded,
      FeedbackPanel.PanelConfig panelConfig) {
    this.showListener = showListener;
    this.dismissListener = dismissListener;
    this.adItem = adItem;
    this.posId = posId;
    this.callback = callback;
    this.panelConfig = panelConfig;
    this.expanded = isExpanded;
    // Re-enables the frame on every configure, including the branch that clears the fields.
    setEnabled(true);
  }

  public void bindWith(FeedbackViewBuilder builder) {
    bind(builder, builder.defaultExpanded);
  }

  public DialogInterface.OnShowListener internalShowListener =
      new DialogInterface.OnShowListener() {
        @Override public void onShow(DialogInterface dialog) {
          shown = true;

          if (showListener != null) {
            showListener.onShow(dialog);
          }
        }
      };

  public DialogInterface.OnDismissListener internalDismissListener =
      new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialog) {
          shown = false;

          if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
          }
        }
      };

  public FeedbackDialog.FeedbackListener internalCallback =
      new FeedbackDialog.FeedbackListener() {
        @Override public void onFeedback(String code, boolean isExpanded) {
          // Example: expanded is false and a report of true makes it true; a later report of false
          // keeps it true, and the stored callback receives the combined value.
          expanded = expanded || isExpanded;

          if (callback != null) {
            callback.onFeedback(code, expanded);
          }
        }
      };

  public static class FeedbackViewBuilder {
    public Context context;
    public String iconKey;
    public String title;
    public String description;
    /**
     * Default indicator size; the height of -1 is MATCH_PARENT.
     */
    public int indicatorWidth = 10;
    public int indicatorHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    public int paddingTop;
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
    public int backgroundColor;
    public FeedbackDialog.FeedbackListener callback;
    public FeedbackPanel.PanelConfig panelConfig;
    public boolean defaultExpanded;
    public float[] cornerRadii;
    public DialogInterface.OnShowListener showListener;
    public DialogInterface.OnDismissListener dismissListener;
    public AdRequest adItem;
    public String adSource;

    public FeedbackViewBuilder(Context context, String iconKey, String title, String desc) {
      this.context = context;
      this.iconKey = iconKey;
      this.title = title;
      this.description = desc;
      // initDefaults reads context, so context must be assigned before this call.
      initDefaults();
    }

    public FeedbackViewBuilder(Context context, AdRequest adItem, String source) {
      this.context = context;
      this.adItem = adItem;
      this.adSource = source;
      initDefaults();
    }

    public FeedbackViewBuilder setDismissListener(
        DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return this;
    }

    public final void initDefaults() {
      // Padding is 5dp on the left and right and 2dp on the top and bottom, converted to pixels
      // for the screen density.
      this.paddingLeft = DensityUtils.dpToPxInt(context, 5.0f);
      this.paddingTop = DensityUtils.dpToPxInt(context, 2.0f);
      this.paddingRight = DensityUtils.dpToPxInt(context, 5.0f);
      this.paddingBottom = DensityUtils.dpToPxInt(context, 2.0f);
      // An ARGB value with alpha 0x80, about half opaque, over a light grey.
      this.backgroundColor = Color.parseColor("#80bbbbbb");
      float rad = DensityUtils.dpToPxFloat(context, 3.0f);
      // Eight equal entries, each 3dp converted to pixels.
      this.cornerRadii = new float[] { rad, rad, rad, rad, rad, rad, rad, rad };

      // Reports an exposure each time a builder is constructed; with the icon/title constructor,
      // adItem is still null at this point.
      AdReporter.reportExpose(adItem);
    }

    public FeedbackView build() {
      FeedbackView view = new FeedbackView(context);
      // Makes a plain indicator from iconKey, title and description; the ad, listeners and panel
      // config are ignored.
      view.addIndicator(this, iconKey, title, description);
      return view;
    }

    public FeedbackViewBuilder setCallback(FeedbackDialog.FeedbackListener callback) {
      this.callback = callback;
      return this;
    }

    public FeedbackViewBuilder setShowListener(DialogInterface.OnShowListener showListener) {
      this.showListener = showListener;
      return this;
    }

    public FeedbackViewBuilder setPanelConfig(FeedbackPanel.PanelConfig panelConfig) {
      this.panelConfig = panelConfig;
      return this;
    }

    public FeedbackViewBuilder setDefaultExpanded(boolean isDefaultExpanded) {
      this.defaultExpanded = isDefaultExpanded;
      return this;
    }

    public FeedbackView buildAndBind() {
      FeedbackView view = new FeedbackView(context);
      // Ad-driven path: bind() with defaultExpanded uses adItem to decide whether the indicator
      // can be clicked.
      view.bindWith(this);
      return view;
    }
  }
}
