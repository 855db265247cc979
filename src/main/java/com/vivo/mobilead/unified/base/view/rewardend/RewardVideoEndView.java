/*
 * Extends the base reward video view so that, when the ad's mode bits allow it, the end of
 * playback switches to a full-size web end page instead of the base class's own end views. The web
 * page is created and added in onAttach and fed its data in bindAd. From then on, the
 * useWebEndPage flag decides whether start, resume, mute, show and close go to the web page or to
 * the base video logic. showWebEndPage sets that flag, strips the video's end views and can add a
 * download button. A failed page load sets webPageFailed, which sends play end, completion, close
 * and replay back to the base behaviour.
 */
package com.vivo.mobilead.unified.base.view.rewardend;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.view.endpage.EndPageDownloadView;
import com.vivo.mobilead.unified.base.view.endpage.WebEndPageView;

import java.util.List;

import unnamed.AdConstants;
import unnamed.AdFeatureUtils;
import unnamed.AdParams;
import unnamed.AdRequest;
import unnamed.BitUtils;
import unnamed.ClickTracker;
import unnamed.DeepLinkHelper;
import unnamed.DensityUtils;
import unnamed.DownloadClickListener;
import unnamed.DownloadHelper;
import unnamed.MediaListener;
import unnamed.ReportUtil;
import unnamed.RewardAdListener;
import unnamed.VideoEventReporter;
import unnamed.WebCallback;

/**
 * <p>描述：激励视频场景下的视频View，播放结束后可切换到网页结束页</p>
 */

public class RewardVideoEndView extends BaseRewardVideoView {

    /**
     * Set false by onPageFinished and true by onPageError. While true, play end, completion, close
     * and replay fall back to the base class.
     */
    public boolean webPageFailed = false;
    /**
     * Bit 2 of the ad config's mode flags. When it is 1, showWebEndPage also shows the download
     * button. It stays 0 if the ad has no config.
     */
    public int showEndCardFlag;
    /**
     * Bit 1 of the mode flags. Play end, close and replay switch to the web end page only when it
     * is 1.
     */
    public int videoMode;

    /**
     * 使用web端结束页
     */
    public boolean useWebEndPage = false;
    /**
     * Created in initWebView during onAttach, so bindAd, onStart, onVideoResume and toggleMute
     * assume attach has already happened.
     */
    public WebEndPageView webView;
    /**
     * Created the first time the button is made visible and reused after that.
     */
    public EndPageDownloadView downloadButton;

    public RewardVideoEndView(Context context) {
        this(context, null);
    }

    public RewardVideoEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardVideoEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMediaListener(MediaListener mediaListener) {
        super.setMediaListener(mediaListener);
    }

    @Override
    public void setRewardVideoAdListener(RewardAdListener rewardVideoAdListener) {
        super.setRewardVideoAdListener(rewardVideoAdListener);
    }

    /**
     * Does nothing while paused. Once the web end page is showing, it resumes the web view instead
     * of running the base start logic.
     */
    @Override
    public void onStart() {
        if (paused) {
            return;
        }
        if (useWebEndPage) {
            webView.resume();
        } else {
            super.onStart();
        }
    }

    /**
     * Each call builds a new web end page, wires its callbacks and adds it stretched to fill this
     * view.
     */
    public final void initWebView(Context context) {
        webView = new WebEndPageView(context);
        webView.setWebCallback(new WebCallback() {
            @Override
            public void onClick(int result, boolean h5OpenAppSuc, AdConstants.ClickType clickType) {
                // Clicks inside the web page go through the shared handleClick with fixed values
                // instead of touch coordinates. They are then forwarded to the listener as an ad
                // click.
                handleClick(-999, -999, -999, -999, 0, 0, 6, 1, false, "", h5OpenAppSuc, -2, clickType);
                if (rewardAdListener != null) {
                    rewardAdListener.onAdClick();
                }
            }

            @Override
            public void onPageFinished(String url) {
                // Load results are reported as success 1 with code 0, or success 0 with an error
                // code. The flag steers later end-of-play handling.
                webPageFailed = false;
                ReportUtil.reportWebLoad(adRequest, "9", adRequest.getAdId(), "1", 1, 0);
            }

            @Override
            public void onPageError() {
                webPageFailed = true;
                ReportUtil.reportWebLoad(adRequest, "9", adRequest.getAdId(), "1", 0, 402135);
            }

            @Override
            public void onPageClosed() {

            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(webView, params);
    }

    @Override
    public void onAttach() {
        // The web view is created before the base attach logic runs.
        initWebView(attachContext);
        super.onAttach();
    }

    @Override
    public void onVideoResume() {
        // After the switch, resuming reloads the web page rather than the video.
        if (useWebEndPage) {
            webView.refresh();
            return;
        }
        super.onVideoResume();
    }

    @Override
    public void toggleMute() {
        if (useWebEndPage) {
            // The mute state is flipped locally and pushed to the web page. The base toggle is
            // bypassed because it acts on the video.
            muted = !muted;
            webView.setMute(muted);
            return;
        }
        super.toggleMute();
    }

    @Override
    public void bindAd(AdRequest ad, AdParams adParams, String requestId, int adWidth, int adHeight) {
        super.bindAd(ad, adParams, requestId, adWidth, adHeight);
        // Without a config, both flags keep their current values (0 on a fresh view), but the web
        // data is still bound. Note that height is passed before width in the web view's argument
        // order.
        if (ad.getAdConfig() != null) {
            int modeFlags = ad.getAdConfig().getModeFlags();
            showEndCardFlag = BitUtils.getBit(modeFlags, 2);
            videoMode = BitUtils.getBit(modeFlags, 1);
        }
        webView.bindData(ad, requestId, adParams, adHeight, adWidth);
    }

    @Override
    public void onPlayEnded() {
        // Switches to the web page only if the user did not skip, the page has not failed and the
        // mode bit is 1.
        if (!skipped && !webPageFailed && videoMode == 1) {
            showWebEndPage();
        } else {
            super.onPlayEnded();
        }
    }

    @Override
    public void onPlayComplete() {
        // When the web page is usable, completion is handled here. The code notifies the listener
        // and reports the duration (0 without a player). Play end is reported and the reward
        // granted at most once each, guarded by playEndReported and rewardVerified. Then the web
        // end page opens.
        if (!webPageFailed) {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
            int duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
            ReportUtil.reportVideoComplete(adRequest, duration, -1, 1, requestId, adRequest.getPositionId());
            if (!playEndReported) {
                playEndReported = true;
                VideoEventReporter.report(adRequest, AdConstants.VideoEvent.PLAYEND, requestId);
            }
            resetCountdown();
            if (!rewardVerified) {
                rewardVerified = true;
                if (rewardAdListener != null) {
                    rewardAdListener.onRewardVerify();
                }
            }
            videoView.onPlaybackEnded();
            showWebEndPage();
        } else {
            super.onPlayComplete();
        }
    }

    @Override
    public void onShow() {
        // Before the first show, the video starts unless the web end page has already taken over.
        // Later shows are handled by the base class.
        if (shown) {
            super.onShow();
        } else {
            if (useWebEndPage) {
                return;
            }
            startVideo();
        }
    }

    @Override
    public void onClose() {
        // Closing from the web end page reports the close itself and finishes the hosting
        // Activity. endType is "2" when play end was reported and skipping is disabled, otherwise
        // "1". Without a player, position is 0 and the stuck list is null.
        if (useWebEndPage) {
            if (rewardAdListener != null) {
                rewardAdListener.onAdClose();
            }
            int position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
            List<Integer> stuckList = null;
            if (mediaPlayer != null) {
                stuckList = mediaPlayer.getStuckList();
            }
            String endType = "1";
            if (playEndReported && !isSkipEnabled) {
                endType = "2";
            }
            ReportUtil.reportVideoClose(adRequest, requestId, adRequest.getPositionId(), 1, position, 7, endType, closeReportParam, stuckList);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (skipped || webPageFailed || videoMode != 1) {
            super.onClose();
        } else {
            // The web page is enabled but the video is still showing. If the reward was already
            // earned, close opens the web end page instead. Otherwise the video view asks for
            // confirmation.
            if (rewardVerified) {
                showWebEndPage();
            } else {
                videoView.showCloseConfirm();
            }
        }
    }

    @Override
    public void onReplay() {
        if (skipped || webPageFailed || videoMode != 1) {
            super.onReplay();
        } else {
            // Replay is replaced by the web end page, and the skip button is removed first.
            removeView(skipButton);
            showWebEndPage();
        }
    }

    /**
     * 切换到网页结束页
     */
    private void showWebEndPage() {
        // Setting the flag first routes later onStart, onVideoResume, toggleMute, onShow and
        // onClose calls to the web handling.
        useWebEndPage = true;
        hideBottomBar();
        resetCountdown();
        if (infoView_ != null) {
            removeView(infoView_);
        }
        removeEndViews();
        videoView.onPlaybackEnded();
        // Close and mute stay usable over the web page, and the mute control shows the current
        // state.
        videoView.setCloseClickable(true);
        videoView.setMuteClickable(true);
        videoView.setMuteUi(muted);
        videoView.setMute(0);

        videoView.showEndControls();

        // The report entry appears only when the feature check allows it for this ad.
        if (AdFeatureUtils.isReportEnabled(adRequest)) {
            videoView.showReportEntry(requestId);
        }
        if (bottomView_ != null) {
            removeView(bottomView_);
        }
        // Resumed with the current mute state so the page's audio matches the mute control.
        webView.resume();
        webView.setMute(muted);
        if (showEndCardFlag == 1) {
            setDownloadButtonVisible(true);
        }
    }

    /**
     * 移除视频端的结束页及关闭/重播按钮
     */
    private void removeEndViews() {
        // Each view is removed only if it exists. The cover view is detached from whichever
        // ViewGroup holds it, since that may not be the video view.
        if (endCardView_ != null) {
            videoView.removeView(endCardView_);
        }
        if (skipView_ != null) {
            videoView.removeView(skipView_);
        }
        if (replayView_ != null) {
            videoView.removeView(replayView_);
        }
        if (coverView_ != null) {
            ViewParent parent = coverView_.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(coverView_);
            }
        }
    }

    /**
     * On the first visible request with a context, the button is built, the play listener is told
     * the end page is showing, and the button is added. Later calls only toggle visibility. Hiding
     * uses GONE, so the button takes no layout space.
     */
    public final void setDownloadButtonVisible(boolean visible) {
        if (visible) {
            if (downloadButton == null && getContext() != null) {
                final Context context = getContext();
                if (playListener != null) {
                    playListener.onEndPageShow();
                }
                downloadButton = new EndPageDownloadView(getContext());
                downloadButton.bindData(adRequest, context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Bottom margin is 126 dp, or 86 dp when the display config's layout type is 2. It
                // is converted to pixels, for example 126 dp becomes 378 px at density 3.
                int margin = 126;
                if (adRequest != null && adRequest.getDisplayConfig() != null) {
                    if (adRequest.getDisplayConfig().getLayoutType() == 2) {
                        margin = 86;
                    }
                }
                params.bottomMargin = DensityUtils.dp2px(context, margin);
                downloadButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(downloadButton, params);
                downloadButton.setDownloadListener(new DownloadClickListener() {
                    @Override
                    public void onClick(View view, float x, float y, float rawx, float rawy, AdConstants.ClickType clickType) {
                        // A tap records the click, marks click scene 2, and starts a download
                        // using the deep link when one can open. It keeps the task, reports
                        // through handleClick and notifies the listener.
                        ClickTracker.recordClick(adRequest, clickPos);
                        boolean canDeepLink = DeepLinkHelper.canOpenDeepLink(adRequest);
                        adRequest.setClickScene(2);
                        downloadTask = DownloadHelper.startDownload(getContext(), adRequest, canDeepLink, true, requestId,
                                adRequest.getPositionId(), downloadSource, 1, clickAreaY);
                        handleClick((int) x, (int) y, (int) rawx, (int) rawy, 0, 0, 5, 2, false, "",
                                canDeepLink, -2, clickType);
                        if (rewardAdListener != null) {
                            rewardAdListener.onAdClick();
                        }
                    }
                });
            }
            if (downloadButton != null && downloadButton.getVisibility() != VISIBLE) {
                downloadButton.setVisibility(VISIBLE);
            }
        } else {
            if (downloadButton != null && downloadButton.getVisibility() != GONE) {
                downloadButton.setVisibility(GONE);
            }
        }
    }

    @Override
    public void destroy() {
        // The null check covers a view destroyed without ever being attached.
        if (webView != null) {
            webView.destroy();
        }
        super.destroy();
    }
}
