/*
 * The constructor stores the ad, app and slot data and the callbacks as final fields. onCreate
 * builds the views from them, and show records an impression through InterstitialTracker each time
 * it runs. The public view fields start null and are filled only by initView or by subclasses. Any
 * hook that can run before onCreate, such as onBeforeShow on the first show, therefore cannot rely
 * on them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the interstitial ad dialogs. On create it builds mainView (the content container with
 * the ad mark over it) through initView, then calls onCreateContent, initCloseView and onRender in
 * that order; subclasses place mainView and fill the content. show wraps the real show in
 * onBeforeShow / onAfterShow and tells the dialog callback; the volume keys reach onVolumeChanged
 * and the video's start and end reach onControlVisibilityChanged.
 */
public abstract class BaseInterstitialDialog extends Dialog {

    public final AdRequest adRequest;
    public final AppInfo appInfo;
    public final AdSlotInfo adSlotInfo;
    public final String sourceAppend;
    public final AdWidgetClickListener listener;
    public final AdDialogCallback adDialogCallback;
    /** 1 for video interstitials, which get the slide/shake interaction view. */
    public final int adType;

    public RelativeLayout mainView;
    public LinearLayout contentContainer;
    public TextView adMarkView;
    public Button closeButton;
    /**
     * Only subclasses create this field; the base class never sets it.
     */
    public com.vivo.ad.view.v mediaContainer;
    /**
     * nameView, versionView, companyView and sizeView are also left for subclasses to create.
     */
    public TextView nameView;
    public TextView versionView;
    public TextView companyView;
    public TextView sizeView;

    /** Given to the video view: shows its controls while it plays and hides them at the end. */
    public final MediaCallback mediaCallback = new MediaCallback() {
        @Override
        public void onVideoStart() {
            onControlVisibilityChanged(true);
        }

        @Override
        public void onVideoCompletion() {
            onControlVisibilityChanged(false);
        }

        @Override
        public void onVideoError(int what, int extra) {
            // An error hides the controls, the same as completion does; what and extra are
            // ignored.
            onControlVisibilityChanged(false);
        }
    };

    public BaseInterstitialDialog(Context context, AdRequest adRequest, AppInfo appInfo,
                                  AdSlotInfo adSlotInfo, String sourceAppend,
                                  AdWidgetClickListener listener, AdDialogCallback adDialogCallback,
                                  int adType) {
        // No theme id is passed, so the dialog uses the context's default dialog theme.
        super(context);
        this.adRequest = adRequest;
        this.appInfo = appInfo;
        this.adSlotInfo = adSlotInfo;
        this.sourceAppend = sourceAppend;
        this.listener = listener;
        this.adDialogCallback = adDialogCallback;
        this.adType = adType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any content is set, which is why it runs first after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only mainView's own drawing visible around the
        // ad.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(adRequest, getContext());
        onCreateContent();
        initCloseView();
        onRender();
    }

    /** Builds mainView: a vertical content container with the ad mark drawn over it. */
    public void initView(AdRequest request, Context context) {
        mainView = new RelativeLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // The container is added first, so the ad mark added after it draws on top, at the
        // RelativeLayout's default top-left position.
        mainView.addView(contentContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adMarkView = new TextView(context);
        adMarkView.setText("Ad");
        adMarkView.setTextColor(Color.WHITE);
        adMarkView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
        // ARGB colour: translucent black behind the white text.
        adMarkView.setBackgroundColor(0x66000000);
        // 3 dp converted through ScreenUtils.dip2px; the vertical padding stays 0.
        int padding = ScreenUtils.dip2px(context, 3.0F);
        adMarkView.setPadding(padding, 0, padding, 0);
        mainView.addView(adMarkView);
    }

    public abstract void onCreateContent();

    public abstract void initCloseView();

    public abstract void onRender();

    public abstract void onBeforeShow();

    public abstract void onAfterShow();

    public abstract void onVolumeChanged(boolean isVolumeUp);

    public abstract void onControlVisibilityChanged(boolean show);

    @Override
    public void show() {
        // Runs before super.show, and on the first show super.show is what triggers onCreate, so
        // the views may not exist yet in this hook.
        onBeforeShow();
        super.show();
        // Runs on every call to show, so showing the same dialog twice tracks two impressions.
        InterstitialTracker.track(adRequest);
        onAfterShow();
        // The callback is optional; when it is null the call is skipped.
        if (adDialogCallback != null) {
            adDialogCallback.onDialogShow();
        }
    }

    /** The volume keys still change the volume; the dialog hears of them first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys map to one boolean: true for up, false for down.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            onVolumeChanged(keyCode == KeyEvent.KEYCODE_VOLUME_UP);
        }
        // The key is always passed on, so the system still handles it, and the superclass's result
        // decides whether the key is consumed.
        return super.onKeyDown(keyCode, event);
    }

    /** Sets the close button's top margin, in dp. */
    public void setCloseMargin(float dp) {
        // Needs closeButton to exist with MarginLayoutParams, that is, already added to a parent
        // whose params extend them. Call it after initCloseView.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
        // Only the top margin changes; the other margins keep their values.
        params.topMargin = ScreenUtils.dip2px(getContext(), dp);
        // Setting the params again makes the layout pick up the changed margin.
        closeButton.setLayoutParams(params);
    }
}
