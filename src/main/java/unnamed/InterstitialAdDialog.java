/*
 * Builds an interstitial dialog that shows a video above a bottom bar holding app details and an
 * action button, next to a close button. onCreateContent sizes the content to two thirds of the
 * screen and builds the root, media and bottom containers. It then builds the video with an
 * optional shake mask, an interaction view and a relocated mute button. onRender fills the bottom
 * bar, binds the ad data and wires the click listeners, in that order. Clicks on the action view,
 * icon, bottom bar, video and shake mask pass through one AdGestureClickListener, which records
 * clickType 14 and a click area before forwarding to listener. dismiss reports interaction
 * distances and the video close state using the pageId and reportSource that loadVideo stored,
 * then releases the video and the tracker.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

/**
 * this is passed to InteractionViewHelper as its InteractionListener when an interaction view is
 * built.
 */
public class InterstitialAdDialog extends BaseInterstitialDialog implements InteractionListener {

    /**
     * Stays null for compact or button-only requests, whose bottom bar has no icon.
     */
    public com.vivo.ad.view.m iconView;
    /**
     * Null when the request carries no video, and set back to null by dismiss.
     */
    public com.vivo.mobilead.unified.interstitial.m.a_2 videoView;
    public com.vivo.ad.view.k closeWidget;
    /**
     * titleView, descView and ratingView are only created by the full bottom layout, so bindData
     * null-checks each one.
     */
    public TextView titleView;
    public TextView descView;
    public com.vivo.ad.i.b.o ratingView;
    public com.vivo.mobilead.unified.base.view.a_2 actionView;
    /**
     * Created only when the request's interaction setting enables shake.
     */
    public com.vivo.ad.view.b0 shakeView;
    /**
     * Created only for adType 1; dismiss reads its from, to and overall distances.
     */
    public InteractionViewHelper interactionHelper;

    public RelativeLayout closeContainer;
    public LinearLayout rootLayout;
    public com.vivo.ad.view.v bottomLayout;

    /**
     * Set by onCreateContent; calcVideoHeight returns 0 while it is still 0.
     */
    public int contentWidth;
    public String pageId;
    public String reportSource;
    /**
     * Set when a custom action widget covers actionView, so that bindClickListeners leaves
     * actionView without its AW click listener.
     */
    public boolean awClickDisabled;
    public int clickType = 7;

    public InterstitialAdDialog(Context context, AdRequest request, AppInfo appInfo,
                                AdSlotInfo adSlotInfo, String sourceAppend, AdWidgetClickListener listener,
                                AdDialogCallback adDialogCallback, int adType) {
        super(context, request, appInfo, adSlotInfo, sourceAppend, listener, adDialogCallback, adType);
    }

    @Override
    public void initView(AdRequest request, Context context) {
        // The base class builds its views first. The ad mark is then pinned to the top-left
        // corner, which only takes effect when its parent is a RelativeLayout.
        super.initView(request, context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adMarkView.setLayoutParams(params);
    }

    @Override
    public void initCloseView() {
        // rootLayout must already have been set by onCreateContent. The container is therefore
        // appended after videoParent, so it lands below the video in portrait and to its right in
        // landscape.
        closeContainer = new RelativeLayout(getContext());
        closeButton = new Button(getContext());
        closeButton.setBackgroundDrawable(ResourceUtil.getDrawable(getContext(), "vivo_module_cha_ui_bottom_close.png"));
        // 33dp is also the default size that initCloseButton asks the close widget config for.
        int btnSize = ScreenUtils.dip2px(getContext(), 33.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnSize, btnSize);
        closeButton.setLayoutParams(params);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        // In portrait the root stacks vertically, so the gap is a top margin. In landscape the
        // root runs horizontally, so the gap goes on the left and setCloseMargin(20) is applied as
        // well.
        if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
            containerParams.topMargin = ScreenUtils.dip2px(getContext(), 27.0F);
        } else {
            containerParams.leftMargin = ScreenUtils.dip2px(getContext(), 16.0F);
            setCloseMargin(20.0F);
        }

        closeButton.setOnClickListener(closeClickListener);
        closeContainer.addView(closeButton);
        closeContainer.setLayoutParams(containerParams);
        rootLayout.addView(closeContainer);
        initCloseButton(adRequest);
    }

    /**
     * Applies the request's close widget config, if there is one, on top of the default button. It
     * resizes closeButton to the config's width and height, with 33dp as the default. For a custom
     * widget it moves the close click from the button to a new closeWidget. With no config the
     * default button stays as built. Any earlier closeWidget is removed first, so calling this
     * again does not stack widgets.
     */
    public final void initCloseButton(AdRequest request) {
        WidgetConfig closeData = request.getCloseWidgetConfig();
        if (closeData != null) {
            if (closeWidget != null) {
                closeContainer.removeView(closeWidget);
            }

            ViewGroup.LayoutParams btnParams = closeButton.getLayoutParams();
            // closeButton got LinearLayout params in initCloseView. Adding it to the
            // RelativeLayout closeContainer converts those params, so this branch runs once the
            // button is attached.
            if (btnParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) btnParams;
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                int width = closeData.getWidth(getContext(), 33.0F);
                int height = closeData.getHeight(getContext(), 33.0F);
                relParams.width = width;
                relParams.height = height;
                closeButton.setLayoutParams(relParams);
            }

            if (closeData.isCustomWidget()) {
                closeWidget = new com.vivo.ad.view.k(getContext());
                // Clearing the button's listener leaves closeWidget as the only close target.
                closeButton.setOnClickListener(null);
                closeWidget.setDataToView(closeData);
                closeWidget.setOnClickListener(closeClickListener);
                closeContainer.addView(closeWidget);
            }
        }
    }

    /**
     * Shared by closeButton and closeWidget. clickType is the value that dismiss passes to
     * reportVideoClose. It starts at 7, becomes 14 after an ad click, and is set back to 7 here
     * when videoView.Oo() returns true.
     */
    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (InterstitialAdDialog.this.videoView != null && InterstitialAdDialog.this.videoView.Oo()) {
                clickType = 7;
            }
            dismiss();
        }
    };

    public final String truncateText(String text, int length) {
        return TextUtil.limitLength(text, length);
    }

    /**
     * Falls back to an empty string when the request carries no video; otherwise it returns the
     * video's own title as is.
     */
    public final String getTitle(AdRequest request) {
        VideoInfo video = request.getVideo();
        return video != null ? video.getTitle() : "";
    }

    public final String getDesc(AdRequest request) {
        VideoInfo video = request.getVideo();
        return video != null ? video.getDescription() : "";
    }

    /**
     * Fills views that initBottomLayout creates, so onRender must call that first. The title is
     * limited with 5 and the description with 8 through TextUtil.limitLength.
     */
    public final void bindData() {
        if (titleView != null) {
            String title = getTitle(adRequest);
            titleView.setText(truncateText(title, 5));
        }

        if (descView != null) {
            String desc = getDesc(adRequest);
            descView.setText(truncateText(desc, 8));
        }

        AppInfo appInfo = adRequest.getAppInfo();
        // The rating is clamped to the range 4 to 5, and 4 is used when there is no app info. A
        // score of 3.2 shows 4.0, 4.6 stays 4.6, and 5.3 shows 5.0.
        float rating = 4.0F;
        if (appInfo != null) {
            rating = appInfo.getScore();
            rating = rating < 4.0F ? 4.0F : rating;
            if (rating > 5.0F) {
                rating = 5.0F;
            }
        }

        if (ratingView != null) {
            ratingView.setRating(rating);
        }

        // nameView, versionView, companyView and sizeView are created by addAppInfoViews, which
        // initBottomLayout calls under the same isShowAppInfo check.
        if (AppInfoUtils.isShowAppInfo(adRequest)) {
            AppInfo info = adRequest.getAppInfo();
            nameView.setMaxLines(1);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            nameView.setText(info.getName());
            versionView.setEllipsize(TextUtils.TruncateAt.END);
            versionView.setText("V" + info.getVersionName());
            companyView.setText(info.getDeveloper());
            companyView.setEllipsize(TextUtils.TruncateAt.END);
            long size = info.getSize();
            // Integer division by 1024 drops the fraction, so a size of 3000 gives "2MB".
            String sizeText = size / 1024L + "MB";
            sizeView.setText(sizeText);
        }
    }

    @Override
    public void onCreateContent() {
        // contentWidth is two thirds of the screen height in landscape and two thirds of the
        // screen width in portrait; a portrait screen 1080 pixels wide gives 720. calcVideoHeight
        // reads this value, so it must be set before initVideoView runs.
        if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
            contentWidth = (int) (ScreenUtils.getScreenHeight(getContext()) * 2.0F / 3.0F);
        } else {
            contentWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 2.0F / 3.0F);
        }
        // initView added the content before its width was known; it is contentWidth wide.
        contentContainer.getLayoutParams().width = contentWidth;

        rootLayout = new LinearLayout(getContext());
        // Landscape places the video and the close container side by side; portrait stacks them.
        rootLayout.setOrientation(ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        setContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int radius = ScreenUtils.dip2px(getContext(), 10.0F);
        // 视频播放容器
        com.vivo.mobilead.unified.interstitial.n.a_2 videoParent = new com.vivo.mobilead.unified.interstitial.n.a_2(getContext());
        videoParent.setRadius(radius);
        // mainView from the base class goes inside the rounded wrapper. In landscape the wrapper
        // also gets a 49dp left margin.
        videoParent.addView(mainView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
            params.leftMargin = ScreenUtils.dp2px(getContext(), 49.0F);
        }
        rootLayout.addView(videoParent, params);

        // mediaContainer receives the video, shake mask, interaction view and mute button that
        // initVideoView adds.
        mediaContainer = new com.vivo.ad.view.v(getContext());
        float[] radii = new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        mediaContainer.setRadius(radii);
        contentContainer.addView(mediaContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bottomLayout = new com.vivo.ad.view.v(getContext());
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.setLayoutParams(bottomParams);
        // The top corners are square and the bottom two are rounded by radius. GradientDrawable takes
        // the radii as x,y pairs from top-left going clockwise. This bar sits under
        // mediaContainer, which gets its radius from the top-corner array above.
        GradientDrawable bottomBackground = new GradientDrawable();
        bottomBackground.setColor(Color.parseColor("#FFFFFF"));
        bottomBackground.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius});
        bottomLayout = new com.vivo.ad.view.v(getContext());
        bottomLayout.setBackground(bottomBackground);
        contentContainer.addView(bottomLayout);

        // actionView is built here but is only placed into the bottom bar by initBottomLayout
        // during onRender.
        actionView = new com.vivo.mobilead.unified.base.view.a_2(getContext());
        actionView.〇8〇0();
        actionView.setText(adRequest);
        actionView.setId(ViewIdGenerator.generateViewId());
        // initVideoView depends on the contentWidth and mediaContainer set above, so it must stay
        // last.
        initVideoView();
    }

    /**
     * Builds the video stack inside mediaContainer. With no video in the request it returns before
     * creating anything, which leaves videoView, shakeView and interactionHelper null. dismiss,
     * onVolumeChanged and onControlVisibilityChanged check for that case.
     */
    public final void initVideoView() {
        VideoInfo videoData = adRequest.getVideo();
        if (videoData == null) {
            return;
        }

        videoView = new com.vivo.mobilead.unified.interstitial.m.a_2(getContext());
        videoView.setMediaCallback(mediaCallback);
        videoView.setId(ViewIdGenerator.generateViewId());

        // The height follows the video's shape and the screen orientation; with contentWidth 720
        // it comes out as 738, 405 or 1280 pixels.
        int height = calcVideoHeight(videoData);

        // 视频布局
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mediaContainer.addView(videoView, videoParams);

        // The shake mask's distance threshold falls back to 10 when the interaction setting has no
        // ShakeConfig.
        if (adRequest.getInteractionSetting() != null && adRequest.getInteractionSetting().isShakeEnabled()) {
            shakeView = new com.vivo.ad.view.b0(getContext());
            ShakeConfig shakePolicy = adRequest.getInteractionSetting().getShakeConfig();
            if (shakePolicy != null) {
                shakeView.setDistanceThreshold(shakePolicy.getDistanceThreshold());
            } else {
                shakeView.setDistanceThreshold(10.0F);
            }

            // 添加摇一摇蒙层
            Drawable maskDrawable = new ColorDrawable(0x80888888);
            shakeView.setImageDrawable(maskDrawable);
            RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            shakeView.setLayoutParams(maskParams);
            // Copying videoParams gives the mask the same height and centring as the video, so it
            // covers exactly the video area.
            RelativeLayout.LayoutParams maskWrapper = new RelativeLayout.LayoutParams(videoParams);
            mediaContainer.addView(shakeView, maskWrapper);
        }

        // 视频互动
        if (adType == 1) {
            // Only adType 1 builds the interaction helper, and this dialog is passed in as its
            // listener.
            interactionHelper = new InteractionViewHelper(getContext(), adRequest,
                    listener, this);
            View interactionView = interactionHelper.getInteractionView();

            if (interactionView != null) {
                interactionView.setTag(7);
                ViewGroup.LayoutParams vParams = interactionView.getLayoutParams();
                if (vParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams helperLayoutParams =
                            (RelativeLayout.LayoutParams) vParams;
                    // Anchoring to the video's bottom instead of the container's bottom keeps the
                    // interaction view on the video, even when other children make mediaContainer
                    // taller than the video.
                    helperLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    helperLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, videoView.getId());
                }

                mediaContainer.addView(interactionView);

                // addInteractionView returns the id of a view in mediaContainer. That view is then
                // given a copy of videoParams, so it overlays the video the same way the shake
                // mask does.
                int id = InteractionViewFactory.addInteractionView(this, View.NO_ID, adRequest,
                        getContext(), mediaContainer, interactionHelper);

                View child = mediaContainer.findViewById(id);
                if (child != null) {
                    // 重新设置摇一摇布局
                    child.setLayoutParams(new RelativeLayout.LayoutParams(videoParams));
                }
            }
        }

        // The mute view is detached from videoView before it is added to mediaContainer, because a
        // View that still has a parent cannot be added again. It ends up 23dp square, 10dp in from
        // the left and bottom edges of the video.
        View muteButton = videoView.getMuteView();
        videoView.removeView(muteButton);
        int muteSize = ScreenUtils.dp2px(getContext(), 23.0F);
        RelativeLayout.LayoutParams muteParams = new RelativeLayout.LayoutParams(muteSize, muteSize);
        muteParams.leftMargin = ScreenUtils.dp2px(getContext(), 10.0F);
        muteParams.bottomMargin = ScreenUtils.dp2px(getContext(), 10.0F);
        muteParams.addRule(RelativeLayout.ALIGN_BOTTOM, videoView.getId());
        muteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mediaContainer.addView(muteButton, muteParams);
    }

    // 按视频宽高比与屏幕方向计算视频区域高度
    public final int calcVideoHeight(VideoInfo videoData) {
        if (videoData != null && contentWidth != 0) {
            int height = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                height = contentWidth * 800 / 780;
            } else if (videoData.getWidth() == 1080 && videoData.getHeight() == 720) {
                height = contentWidth * 720 / 1280;
            } else if (videoData.getWidth() == 720 && videoData.getHeight() == 1080) {
                if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
                    height = contentWidth * 800 / 780;
                } else {
                    height = contentWidth * 1920 / 1080;
                }
            } else if (videoData.getWidth() > videoData.getHeight() || videoData.getWidth() <= 0 || videoData.getHeight() <= 0) {
                height = contentWidth * 720 / 1280;
            } else {
                // For other tall or square videos, the 1920/1080 height is used only in portrait,
                // and only when the ratio is below 0.975 and not nearer 0.975 than 0.5625, which
                // means at most 0.76875. At contentWidth 720, 540x960 (0.5625) gets 1280, while
                // 600x700 (0.857) or a square video gets 738.
                float rate = (float) videoData.getWidth() / videoData.getHeight();
                if (ScreenUtils.getOrientation(getContext()) != Configuration.ORIENTATION_LANDSCAPE &&
                        (!(rate >= 0.975f) && !(Math.abs(rate - 0.975f) < Math.abs(rate - 0.5625f)))) {
                    height = contentWidth * 1920 / 1080;
                    return height;
                } else {
                    height = contentWidth * 800 / 780;
                }
            }
            return height;
        } else {
            return 0;
        }
    }

    /**
     * Fills bottomLayout in one of two shapes. Compact or button-only requests get only the action
     * container, centred with 18dp and 20dp vertical margins (11dp and 12dp in landscape). Other
     * requests get the icon on the left, the action container on the right and the info column
     * stretched between them. This must run before bindData and bindClickListeners, which use the
     * views it builds and the awClickDisabled flag it may set.
     */
    public final void initBottomLayout() {
        int marginTop = 18;
        int marginBottom = 20;
        if (ScreenUtils.getOrientation(this.getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
            marginTop = 11;
            marginBottom = 12;
        }

        RelativeLayout actionContainer = new RelativeLayout(getContext());
        // The info column's LEFT_OF rule points at this generated id.
        actionContainer.setId(ViewIdGenerator.generateViewId());
        actionContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        WidgetConfig actionConfig = adRequest.getActionWidgetConfig();
        if (adRequest.isCompactLayout() || adRequest.isButtonOnlyLayout()) {
            RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            actionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            actionParams.topMargin = ScreenUtils.dp2px(getContext(), marginTop);
            actionParams.bottomMargin = ScreenUtils.dp2px(getContext(), marginBottom);
            if (actionConfig != null) {
                actionContainer.addView(actionView);
                actionView.Oo0(adRequest, 2);

                // A custom widget is layered over actionView, which loses its AW click listener;
                // awClickDisabled then stops bindClickListeners from installing that listener
                // again.
                if (actionConfig.isCustomWidget()) {
                    com.vivo.ad.view.k actionWidget = new com.vivo.ad.view.k(getContext());
                    actionWidget.setTag(2);
                    actionWidget.setClickArea(3);
                    actionWidget.setOnADWidgetClickListener(listener);
                    awClickDisabled = true;
                    actionView.setOnAWClickListener(null);
                    actionWidget.setDataToView(actionConfig);
                    actionContainer.addView(actionWidget);
                }
            } else {
                actionView.oo0〇OO〇O8();
                actionContainer.addView(actionView);
            }
            bottomLayout.addView(actionContainer, actionParams);
        } else {
            // 图标 文字信息 按钮
            if (actionConfig != null) {
                actionContainer.addView(actionView);
                // The full layout passes 0 to Oo0 where the compact branch passes 2; the custom
                // widget handling that follows is the same in both branches.
                actionView.Oo0(adRequest, 0);

                if (actionConfig.isCustomWidget()) {
                    actionView.setOnAWClickListener(null);
                    awClickDisabled = true;
                    com.vivo.ad.view.k actionWidget = new com.vivo.ad.view.k(getContext());
                    actionWidget.setClickArea(3);
                    actionWidget.setTag(2);
                    actionWidget.setOnADWidgetClickListener(listener);
                    actionWidget.setDataToView(actionConfig);
                    actionContainer.addView(actionWidget);
                }
            } else {
                actionView.〇8〇0();
                actionContainer.addView(actionView);
            }
            // 图标
            iconView = new com.vivo.ad.view.m(this.getContext(),
                    ScreenUtils.dip2px(getContext(), 11.0F));
            // The info column's RIGHT_OF rule points at this id.
            iconView.setId(ViewIdGenerator.generateViewId());
            int size = ScreenUtils.dp2px(getContext(), 40);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size, size);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconParams.topMargin = ScreenUtils.dip2px(getContext(), 14.0F);
            iconParams.bottomMargin = ScreenUtils.dip2px(getContext(), 14.0F);
            iconParams.leftMargin = ScreenUtils.dip2px(getContext(), 17.0F);
            bottomLayout.addView(this.iconView, iconParams);
            // 信息
            LinearLayout infoContainer = new LinearLayout(getContext());
            if (AppInfoUtils.isShowAppInfo(adRequest)) {
                infoContainer = new com.vivo.ad.view.l(getContext());
            }
            infoContainer.setOrientation(LinearLayout.VERTICAL);
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            titleView.setSingleLine();
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            infoContainer.addView(titleView, titleParams);
            // The second line shows the description when one exists and the rating otherwise, so
            // at most one of descView and ratingView is created.
            if (!TextUtils.isEmpty(getDesc(adRequest))) {
                descView = new TextView(getContext());
                descView.setTextColor(Color.parseColor("#999999"));
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
                descView.setSingleLine();
                descView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                infoContainer.addView(descView, descParams);
            } else {
                ratingView = new com.vivo.ad.i.b.o(getContext());
                LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                infoContainer.addView(ratingView, ratingParams);
            }
            // addAppInfoViews hides the title and the description or rating added just above, and
            // appends the app's name, developer, size and version instead.
            if (AppInfoUtils.isShowAppInfo(adRequest)) {
                addAppInfoViews(infoContainer);
            }
            RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The info column is MATCH_PARENT, but the RIGHT_OF and LEFT_OF rules bound it, so it
            // takes only the space between the icon and the action container.
            infoParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
            infoParams.addRule(RelativeLayout.LEFT_OF, actionContainer.getId());
            infoParams.leftMargin = ScreenUtils.dp2px(getContext(), 8.0F);
            infoParams.rightMargin = ScreenUtils.dp2px(getContext(), 3.0F);
            infoParams.topMargin = ScreenUtils.dp2px(getContext(), 16.0F);
            infoParams.bottomMargin = ScreenUtils.dp2px(getContext(), 16.0F);
            bottomLayout.addView(infoContainer, infoParams);
            RelativeLayout.LayoutParams actionParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            actionParams.addRule(RelativeLayout.CENTER_VERTICAL);
            actionParams.rightMargin = ScreenUtils.dp2px(getContext(), 17);
            bottomLayout.addView(actionContainer, actionParams);

            // The icon loads asynchronously. Each callback posts to iconView so the image is set
            // on the UI thread, and it checks iconView for null again there.
            String iconUrl = AdDataUtils.getIconUrl(adRequest);
            ImageLoader.getInstance().load(iconUrl, new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, final Bitmap bitmap) {
                    iconView.post(new SafeRunnable() {
                        @Override
                        public void safeRun() {
                            if (iconView != null) {
                                iconView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onGifLoaded(String url, final byte[] data, final File file) {
                    iconView.post(new SafeRunnable() {
                        @Override
                        public void safeRun() {
                            if (iconView != null) {
                                // GIF icons get a white overlay colour and are handed both the raw
                                // bytes and the file.
                                iconView.setGifRoundWithOverlayColor(Color.parseColor("#FFFFFF"));
                                iconView.OO〇8(data, file);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onRender() {
        // With no request, nothing is built. The order of the three calls matters: bindData fills
        // views that initBottomLayout creates, and bindClickListeners reads the awClickDisabled
        // flag that initBottomLayout may set.
        if (adRequest == null) {
            return;
        }

        initBottomLayout();
        bindData();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // One callback serves every ad widget. Both paths set clickType to 14 and reset the view's
        // click area by its class before forwarding. Nothing is forwarded when listener is null,
        // and gesture clicks also require listener to be an AdGestureClickListener.
        AdGestureClickListener clickCallback = new AdGestureClickListener() {
            @Override
            public void onAdWidgetClick(View v, int buttonType, int clickX, int clickY, int time,
                                        boolean isContent, AdClickEvent.TriggerType source) {
                clickType = 14;
                if (InterstitialAdDialog.this.listener != null) {
                    setClickAreaForView(v);
                    InterstitialAdDialog.this.listener.onAdWidgetClick(v, buttonType, clickX, clickY, time,
                            isContent, source);
                }
            }

            @Override
            public void onAdWidgetGestureClick(View v, int downX, int downY, int upX, int upY, double fromDis,
                                               double toDis, boolean isContent, int buttonType, AdClickEvent.TriggerType source) {
                clickType = 14;
                if (InterstitialAdDialog.this.listener != null && listener instanceof AdGestureClickListener) {
                    // Gesture clicks are always reported as coming from actionView, with -999 for
                    // all four coordinates and isContent true, whatever view was touched.
                    setClickAreaForView(v);
                    ((AdGestureClickListener) listener).onAdWidgetGestureClick(actionView, -999, -999,
                            -999, -999, fromDis, toDis, true, buttonType, source);
                }
            }
        };

        // The tag and click area pairs set here match setClickAreaForView: action 2/3, icon and
        // bottom bar 1/4, video 7/5, and shake mask 7/9.
        if (actionView != null) {
            actionView.setTag(2);
            actionView.setClickArea(3);
            if (!awClickDisabled) {
                actionView.setOnAWClickListener(clickCallback);
            }
        }

        if (iconView != null) {
            iconView.setTag(1);
            iconView.setClickArea(4);
            iconView.setOnADWidgetClickListener(clickCallback);
        }

        if (bottomLayout != null) {
            bottomLayout.setTag(1);
            bottomLayout.setClickArea(4);
            bottomLayout.setOnADWidgetClickListener(clickCallback);
        }

        if (videoView != null) {
            videoView.setTag(7);
            videoView.setClickArea(5);
            videoView.setOnAdWidgetClickListener(clickCallback);
        }

        if (shakeView != null) {
            shakeView.setTag(7);
            shakeView.setClickArea(9);
            shakeView.setOnADWidgetClickListener(clickCallback);
        }
    }

    /**
     * Stores pageId and reportSource for the reports in dismiss and starts the video muted.
     * videoView must exist here, which requires a video in the request.
     */
    public void loadVideo(String pageId, String reportSource) {
        this.pageId = pageId;
        this.reportSource = reportSource;
        videoView.〇O8(adRequest, pageId, reportSource);
        videoView.setMute(true);
    }

    @Override
    public void dismiss() {
        // Reports are sent after super.dismiss, and only while videoView is set. videoView is
        // nulled at the end, so a second dismiss skips the reports and only repeats the tracker
        // release.
        super.dismiss();
        if (videoView != null) {
            double distance = 0.0;
            double fromDistance;
            double toDistance;
            // Without an interaction helper the from and to distances are 0. The overall distance
            // comes from the helper unless shake is enabled and a shake mask exists, in which case
            // the mask's distance replaces it.
            if (interactionHelper != null) {
                fromDistance = interactionHelper.getFromDistance();
                toDistance = interactionHelper.getToDistance();
                distance = interactionHelper.getDistance();
            } else {
                fromDistance = 0.0;
                toDistance = 0.0;
            }
            if (adRequest != null && adRequest.getInteractionSetting() != null && adRequest.getInteractionSetting().isShakeEnabled()) {
                if (shakeView != null) {
                    distance = shakeView.getDistance();
                }
            }
            ReportUtil.reportInteractionDistance(adRequest, pageId, fromDistance, toDistance, distance);
            // At most one kind of close report is sent. It is the completed-close report when
            // videoView.OO〇8() is true. Otherwise the close and play-stop reports are sent with
            // the current position, carrying clickType, unless videoView.Oo0() is true.
            if (videoView.OO〇8()) {
                ReportUtil.reportVideoCompletedClose(adRequest, pageId);
            } else if (!videoView.Oo0()) {
                ReportUtil.reportVideoClose(adRequest, pageId, reportSource, 1, videoView.getCurrentPosition(), clickType);
                ReportUtil.reportVideoPlayStop(adRequest, videoView.getCurrentPosition(), -1, 0, pageId, reportSource);
            }
            videoView.O〇〇〇o();
            videoView = null;
        }
        // The tracker is released for the request whether or not a video was shown.
        InterstitialTracker.release(adRequest);
    }

    @Override
    public void onBeforeShow() {
    }

    @Override
    public void onAfterShow() {
    }

    @Override
    public void onVolumeChanged(boolean isVolumeUp) {
        // This forward does nothing when no video was built or after dismiss has cleared
        // videoView; the same holds for onControlVisibilityChanged.
        if (videoView != null) {
            videoView.〇oO(isVolumeUp);
        }
    }

    @Override
    public void onControlVisibilityChanged(boolean show) {
        if (videoView != null) {
            videoView.〇00oOOo(show);
        }
    }

    /**
     * Maps a view to its click area by class: 3 for actionView's type, 4 for iconView's and
     * bottomLayout's types, 5 for videoView's type, 9 for shakeView's type, and 0 for anything
     * else. The view must implement ClickAreaView, or the cast throws ClassCastException.
     */
    public final void setClickAreaForView(View view) {
        int area = 0;
        if (view instanceof com.vivo.mobilead.unified.base.view.a_2) {
            area = 3;
        } else if (view instanceof com.vivo.ad.view.m || view instanceof com.vivo.ad.view.v) {
            area = 4;
        } else if (view instanceof com.vivo.mobilead.unified.interstitial.m.a_2) {
            area = 5;
        } else if (view instanceof com.vivo.ad.view.b0) {
            area = 9;
        }

        ((ClickAreaView) view).setClickArea(area);
    }

    @Override
    public void onSlideTriggered(int clickX, double width, View target, int clickY,
                                 int screenWidth, int direction, int distance) {
        // Reported as a gesture from videoView with click area 9 and button type 2. The positions
        // and sizes passed in are not forwarded; -999 coordinates and zero distances are sent
        // instead.
        if (listener != null && listener instanceof AdGestureClickListener) {
            videoView.setClickArea(9);
            AdGestureClickListener gestureListener = (AdGestureClickListener) listener;
            gestureListener.onAdWidgetGestureClick(videoView, -999, -999,
                    -999, -999, 0, 0, true,
                    2, AdClickEvent.TriggerType.SLIDE);
        }
    }

    /**
     * A shake is reported as a gesture from actionView with area 9 and button type 3. from and to
     * are passed as the from/to distances.
     */
    @Override
    public void onShakeSensed(double from, double to) {
        // Ignored unless listener is an AdGestureClickListener.
        if (listener != null && listener instanceof AdGestureClickListener) {
            actionView.setClickArea(9);
            AdGestureClickListener gestureListener = (AdGestureClickListener) listener;
            gestureListener.onAdWidgetGestureClick(actionView, -999, -999,
                    -999, -999, from, to, true,
                    3, AdClickEvent.TriggerType.SHAKE);
        }
    }

    /**
     * Does nothing for a null container. Otherwise it hides whichever of titleView, descView and
     * ratingView exist. It then appends the name, the developer, and a row of size, a 1x8dp
     * divider and version, assigning the fields that bindData later fills.
     */
    public final void addAppInfoViews(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (descView != null) {
            descView.setVisibility(View.GONE);
        }
        if (ratingView != null) {
            ratingView.setVisibility(View.GONE);
        }
        nameView = new TextView(getContext());
        nameView.setTextColor(Color.parseColor("#000000"));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        nameView.setSingleLine();
        nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        container.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        companyView = new TextView(getContext());
        companyView.setTextColor(Color.parseColor("#999999"));
        companyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
        companyView.setSingleLine();
        companyView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayout.LayoutParams companyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(companyView, companyParams);
        LinearLayout sizeContainer = new LinearLayout(getContext());
        sizeContainer.setOrientation(LinearLayout.HORIZONTAL);
        sizeView = new TextView(getContext());
        sizeView.setTextColor(Color.parseColor("#999999"));
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
        sizeView.setSingleLine();
        sizeView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        sizeContainer.addView(sizeView);
        View lineView = new View(getContext());
        lineView.setBackgroundColor(Color.parseColor("#999999"));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                ScreenUtils.dp2px(getContext(), 1.0F),
                ScreenUtils.dp2px(getContext(), 8.0F));
        lineParams.leftMargin = ScreenUtils.dp2px(getContext(), 3.0F);
        lineParams.rightMargin = ScreenUtils.dp2px(getContext(), 3.0F);
        sizeContainer.addView(lineView, lineParams);
        versionView = new TextView(getContext());
        versionView.setTextColor(Color.parseColor("#999999"));
        versionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
        versionView.setSingleLine();
        versionView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        sizeContainer.setGravity(Gravity.CENTER_VERTICAL);
        sizeContainer.addView(versionView);
        LinearLayout.LayoutParams sizeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(sizeContainer, sizeParams);
        // An l container is wired straight to listener with tag 1 and area 4. Its clicks therefore
        // bypass the callback from bindClickListeners and do not change clickType.
        if (container instanceof com.vivo.ad.view.l) {
            com.vivo.ad.view.l c = (com.vivo.ad.view.l) container;
            c.setTag(1);
            c.setClickArea(4);
            c.setOnADWidgetClickListener(listener);
        }
    }
}
