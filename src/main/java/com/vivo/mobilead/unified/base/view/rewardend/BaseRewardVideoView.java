/*
 * Drives one reward video from start to end card through shared flags. The first attach builds the
 * children; bindAd then reads the ad config, adds the cover and opens the player, and onShow
 * starts playback once and resumes it later. A countdown Runnable posted on the main thread checks
 * the play position every second and grants the reward through verifyReward. Completion, Skip and
 * player errors all end in onPlayEnded, which shows the end card; Replay undoes that, and Close
 * reports and finishes. bindAd needs the view attached first, because skipButton and the other
 * parts are null until then.
 */
package com.vivo.mobilead.unified.base.view.rewardend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AdConstants;
import unnamed.AdParams;
import unnamed.AdRequest;
import unnamed.ClickTracker;
import unnamed.DeepLinkHelper;
import unnamed.DensityUtils;
import unnamed.DownloadHelper;
import unnamed.MediaListener;
import unnamed.ReportUtil;
import unnamed.RewardAdListener;
import unnamed.VideoEventReporter;

/**
 * The reward video view: plays the ad's video with a countdown to the reward, then shows the
 * video end card with replay and close. The host forwards its Activity's onPause/onResume and
 * calls bindAd, onShow and destroy; the view attaches its parts when it is first attached.
 */
public class BaseRewardVideoView extends RelativeLayout {

    /** Told when an end page is shown. */
    public interface PlayListener {
        void onEndPageShow();
    }

    /**
     * Null until bindAd; clicks, reports and close all read it, so they assume bindAd has run.
     */
    public AdRequest adRequest;
    public String requestId;
    /** The context the view was first attached with. */
    public Context attachContext;
    public MediaListener mediaListener;
    public RewardAdListener rewardAdListener;
    public PlayListener playListener;

    /**
     * Built in the constructor so its callback is wired before any other part exists.
     */
    public final RewardVideoPlayerView videoView;
    /**
     * Null until bindAd; onPause, onClose and destroy check for that, while the playback methods
     * assume bindAd has run.
     */
    public RewardMediaPlayer mediaPlayer;
    public TextView skipButton;
    private TextView countdownView;
    /**
     * The end-card views are built in onAttach but only added to videoView by onPlayEnded.
     */
    public View endCardView_;
    public View skipView_;
    public View replayView_;
    public ImageView coverView_;
    public TextView infoView_;
    public View bottomView_;

    /** The host's Activity is paused. */
    public boolean paused;
    public boolean muted;
    /** The user skipped the video, or chose to close before its end. */
    public boolean skipped;
    /**
     * Set by startVideo; onShow uses it to choose between starting and resuming.
     */
    public boolean shown;
    /**
     * Limits the PLAYEND event to one per view, even across replays, and picks the close report's
     * 2 or 1.
     */
    public boolean playEndReported;
    /**
     * Never cleared, so the reward is granted once and the countdown never restarts after it.
     */
    public boolean rewardVerified;
    public boolean isSkipEnabled;
    /** Seconds of play that earn the reward; 0 means the whole video. */
    private int rewardTime;
    /**
     * Set by onPlayEnded and cleared by onReplay; while it is set, resuming does not restart
     * playback.
     */
    private boolean ended;

    /** How the user closed: "close" button, "confirm" dialog or "endcard". */
    public String closeReportParam = "";
    /** Where the last touch went down in this view, "x,y", and its y. */
    public String clickPos = "";
    /**
     * Kept for the download call in handleClick.
     */
    public int clickAreaY;
    private int downX;
    private int downY;
    private int downRawX;
    private int downRawY;
    /** Where the ad's downloads come from: 1, the reward video. */
    public int downloadSource = 1;
    /** The DownloadManager id of the last download started, -1 when a deep link was opened. */
    public long downloadTask = -1;

    /**
     * Runs on the main thread and reads mediaPlayer each time; it is posted only from startVideo,
     * onVideoResume and onReplay, after playback has begun.
     */
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            // Counted on the play position, so the countdown stands still while the video does.
            int rewardMs = rewardTime > 0 ? rewardTime * 1000 : mediaPlayer.getDuration();
            if (rewardMs > 0) {
                // Rounds up to whole seconds. With a 15 s reward time at 12 300 ms played, (15 000
                // − 12 300 + 999) / 1000 = 3; at 14 001 ms it is 1, and only at 15 000 ms does it
                // reach 0.
                int left = (rewardMs - mediaPlayer.getCurrentPosition() + 999) / 1000;
                if (left <= 0) {
                    countdownView.setText("Reward earned");
                    verifyReward();
                    // Returns without rescheduling, so ticking stops once the reward is earned.
                    return;
                }
                countdownView.setText(left + " s to the reward");
            }
            // Also reached while the duration is still 0, so the tick keeps waiting for the player
            // to report one.
            postDelayed(this, 1000);
        }
    };

    public BaseRewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initialised before any part is built; clickAd later asks it whether the ad's deep link
        // can open.
        DeepLinkHelper.init(context);
        videoView = new RewardVideoPlayerView(context);
        videoView.setCallback(new RewardVideoPlayerView.Callback() {
            @Override
            public void onCloseClick() {
                closeReportParam = "close";
                onClose();
            }

            @Override
            public void onMuteClick() {
                toggleMute();
            }

            @Override
            public void onReportClick(String requestId) {
                ReportUtil.reportAdComplaint(adRequest, requestId);
            }

            @Override
            public void onConfirm(boolean close) {
                // true closes the ad as a skip with the confirm reason; false resumes playback.
                if (close) {
                    closeReportParam = "confirm";
                    skipped = true;
                    onClose();
                } else {
                    onStart();
                }
            }
        });
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setRewardVideoAdListener(RewardAdListener rewardVideoAdListener) {
        this.rewardAdListener = rewardVideoAdListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check makes onAttach run only once; a second run would add videoView again
        // while it already has a parent, which throws.
        if (attachContext == null) {
            attachContext = getContext();
            onAttach();
        }
    }

    /** Builds the view's parts on its first attach: the video, its buttons and the end views. */
    public void onAttach() {
        Context context = attachContext;
        // videoView goes first, so the countdown, Skip and bottom bar added after it sit on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        countdownView = text(context, "");
        LayoutParams countdownParams = wrap(RelativeLayout.ALIGN_PARENT_TOP);
        countdownParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(countdownView, countdownParams);

        skipButton = text(context, "Skip");
        // Hidden until bindAd shows it for ads whose config enables skipping.
        skipButton.setVisibility(GONE);
        LayoutParams skipParams = wrap(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipParams.topMargin = DensityUtils.dp2px(context, 48);
        addView(skipButton, skipParams);
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping ends the video without the completion report or the reward, unless the
                // countdown has already granted it.
                skipped = true;
                onPlayEnded();
            }
        });

        TextView bottomBar = adButton(context, 1);
        bottomBar.setGravity(Gravity.CENTER);
        bottomBar.setBackgroundColor(0xFF1E88E5);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 48));
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // An id lets the info text be placed above the bar with a RelativeLayout rule.
        bottomBar.setId(View.generateViewId());
        addView(bottomBar, bottomParams);
        bottomView_ = bottomBar;

        infoView_ = text(context, "");
        LayoutParams infoParams = wrap(RelativeLayout.ALIGN_PARENT_LEFT);
        infoParams.addRule(RelativeLayout.ABOVE, bottomBar.getId());
        addView(infoView_, infoParams);

        // Not added here; bindAd and onPlayEnded place it in videoView at index 1.
        coverView_ = new ImageView(context);
        coverView_.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A second Download button, with click area 2, shown centred on the end card.
        endCardView_ = adButton(context, 2);

        replayView_ = text(context, "Replay");
        replayView_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplay();
            }
        });
        skipView_ = text(context, "Close");
        skipView_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeReportParam = "endcard";
                onClose();
            }
        });
    }

    static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int padding = DensityUtils.dp2px(context, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static LayoutParams wrap(int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        return params;
    }

    /** A "Download" button that acts on the ad: the bottom bar (click area 1) or end card (2). */
    private TextView adButton(Context context, final int clickArea) {
        // clickArea is final, so each button's listener keeps its own area.
        TextView button = text(context, "Download");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAd(clickArea);
            }
        });
        return button;
    }

    /** Binds the ad, shows its cover and starts preparing its video. */
    public void bindAd(AdRequest ad, AdParams adParams, String requestId, int adWidth, int adHeight) {
        this.adRequest = ad;
        this.requestId = requestId;
        AdRequest.AdConfig config = ad.getAdConfig();
        // A missing config turns Skip off and sets rewardTime to 0, meaning the whole video.
        isSkipEnabled = config != null && config.isSkipEnabled();
        rewardTime = config == null ? 0 : config.getRewardTime();
        skipButton.setVisibility(isSkipEnabled ? VISIBLE : GONE);
        infoView_.setText(ad.getAppInfo() == null ? null : ad.getAppInfo().getName());
        coverView_.setImageURI(TextUtils.isEmpty(ad.getCoverUrl()) ? null : Uri.parse(ad.getCoverUrl()));
        // Inserted at index 1, so it sits just above videoView's first child. Call bindAd once:
        // the cover cannot be added while it still has a parent.
        videoView.addView(coverView_, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayer = new RewardMediaPlayer(new RewardMediaPlayer.Listener() {
            @Override
            public void onCompletion() {
                onPlayComplete();
            }

            @Override
            public void onError() {
                // An error ends playback the same way Skip does, without a completion report.
                onPlayEnded();
            }
        });
        videoView.setPlayer(mediaPlayer);
        mediaPlayer.open(ad.getVideo().getVideoUrl());
    }

    /** Shows the ad: starts the video the first time, resumes it after. */
    public void onShow() {
        if (shown) {
            onVideoResume();
        } else {
            startVideo();
        }
    }

    public void startVideo() {
        shown = true;
        // Removing the cover reveals the video underneath.
        videoView.removeView(coverView_);
        videoView.onPlaybackStarted();
        mediaPlayer.start();
        startCountdown();
        if (rewardAdListener != null) {
            rewardAdListener.onAdShow();
        }
    }

    /** The host's Activity paused: the video pauses. */
    public void onPause() {
        paused = true;
        // The host can pause before bindAd, hence the null check.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        // The countdown is removed too, so it stands still until a resume posts it again.
        removeCallbacks(countdownTick);
    }

    /** The host's Activity resumed. */
    public void onResume() {
        paused = false;
        // onStart does nothing before the first show or after the end, so a resume at those times
        // never starts playback.
        onStart();
    }

    public void onStart() {
        onVideoResume();
    }

    /** Plays on where the video stopped, unless it has not been shown yet or has ended. */
    public void onVideoResume() {
        if (shown && !ended) {
            mediaPlayer.start();
            startCountdown();
        }
    }

    public void toggleMute() {
        muted = !muted;
        videoView.setMuteUi(muted);
        videoView.setMute(muted ? 0 : 1);
    }

    private void startCountdown() {
        // After the reward, nothing is shown or posted.
        if (!rewardVerified) {
            // Removing first leaves at most one tick queued; without it, each resume would add
            // another self-rescheduling Runnable.
            removeCallbacks(countdownTick);
            countdownView.setVisibility(VISIBLE);
            post(countdownTick);
        }
    }

    /** Stops the countdown to the reward and hides it with the Skip button. */
    public void resetCountdown() {
        removeCallbacks(countdownTick);
        countdownView.setVisibility(GONE);
        skipButton.setVisibility(GONE);
    }

    private void verifyReward() {
        if (!rewardVerified) {
            // Set before notifying, so both callers, the countdown and onPlayComplete, grant the
            // reward only once.
            rewardVerified = true;
            if (rewardAdListener != null) {
                rewardAdListener.onRewardVerify();
            }
        }
    }

    /** The video played to its end: reports it, grants the reward and shows the end card. */
    public void onPlayComplete() {
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        // Sent on every completion, replays included, unlike the PLAYEND event below.
        ReportUtil.reportVideoComplete(adRequest, mediaPlayer.getDuration(), -1, 1, requestId, adRequest.getPositionId());
        if (!playEndReported) {
            playEndReported = true;
            VideoEventReporter.report(adRequest, AdConstants.VideoEvent.PLAYEND, requestId);
        }
        resetCountdown();
        // Completion always earns the reward, even if the countdown has not reached 0.
        verifyReward();
        onPlayEnded();
    }

    /** The video ended (played, skipped or failed): shows the end card on the cover. */
    public void onPlayEnded() {
        ended = true;
        // Pausing matters for Skip, where the player is still running.
        mediaPlayer.pause();
        resetCountdown();
        videoView.onPlaybackEnded();
        // The end views go in once per ending; onReplay takes them out, so the next ending adds
        // them again.
        if (endCardView_.getParent() == null) {
            // The cover goes back behind the end card only if startVideo or onReplay removed it.
            if (coverView_.getParent() == null) {
                videoView.addView(coverView_, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            videoView.addView(endCardView_, wrap(RelativeLayout.CENTER_IN_PARENT));
            LayoutParams replayParams = wrap(RelativeLayout.ALIGN_PARENT_BOTTOM);
            replayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            videoView.addView(replayView_, replayParams);
            // Added after the cover, so they draw on top of it.
            videoView.addView(skipView_, wrap(RelativeLayout.ALIGN_PARENT_RIGHT));
        }
        if (playListener != null) {
            playListener.onEndPageShow();
        }
    }

    /** Plays the video again from the start. */
    public void onReplay() {
        ended = false;
        videoView.removeView(endCardView_);
        videoView.removeView(replayView_);
        videoView.removeView(skipView_);
        videoView.removeView(coverView_);
        videoView.onPlaybackStarted();
        // Skip comes back as the config allows, and the countdown restarts only if the reward was
        // not yet granted.
        skipButton.setVisibility(isSkipEnabled ? VISIBLE : GONE);
        mediaPlayer.replay();
        startCountdown();
    }

    public void hideBottomBar() {
        bottomView_.setVisibility(GONE);
    }

    /** Reports the close, tells the listener and finishes the host Activity. */
    public void onClose() {
        // Without a player, the close reports position 0 and no stuck list. The next-to-last field
        // is 2 after PLAYEND was sent and 1 otherwise, and the reason is empty unless a close path
        // set one.
        int position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        ReportUtil.reportVideoClose(adRequest, requestId, adRequest.getPositionId(), 1, position, 1,
                playEndReported ? "2" : "1", closeReportParam, mediaPlayer == null ? null : mediaPlayer.getStuckList());
        if (rewardAdListener != null) {
            rewardAdListener.onAdClose();
        }
        // Only an Activity context is finished; the listener has been told either way.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every down in this view or its children is recorded, in view coordinates for clickPos: a
        // touch at 120.7, 640.2 gives 120,640.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
            clickPos = downX + "," + downY;
            clickAreaY = downY;
        }
        // Returning false never takes the touch from the children, so buttons still get their
        // clicks.
        return false;
    }

    /** A click on the view's own download bar (area and scene 1) or end card (2). */
    private void clickAd(int clickArea) {
        // The same value serves as both click area and scene; status -2 and an empty extra are
        // passed through as they are.
        ClickTracker.recordClick(adRequest, clickPos);
        handleClick(downX, downY, downRawX, downRawY, 0, 0, clickArea, clickArea, true, "",
                DeepLinkHelper.canOpenDeepLink(adRequest), -2, AdConstants.ClickType.CLICK);
        if (rewardAdListener != null) {
            rewardAdListener.onAdClick();
        }
    }

    /**
     * Reports a click on the ad; with {@code openAd} also acts on it, opening the ad's deep link
     * when {@code deepLink} says it can, else downloading its app.
     */
    public void handleClick(int x, int y, int rawX, int rawY, int dx, int dy, int clickArea, int clickScene,
                            boolean openAd, String extra, boolean deepLink, int status,
                            AdConstants.ClickType clickType) {
        ReportUtil.reportRewardClick(adRequest, requestId, x, y, rawX, rawY, dx, dy, clickArea, clickScene, extra,
                deepLink, status, clickType);
        // The ad is acted on only with openAd; the report above is sent either way.
        if (openAd) {
            adRequest.setClickScene(clickScene);
            // downloadTask keeps whatever DownloadHelper returns for this click.
            downloadTask = DownloadHelper.startDownload(getContext(), adRequest, deepLink, true, requestId,
                    adRequest.getPositionId(), downloadSource, 1, clickAreaY);
        }
    }

    /** Stops the countdown and releases the player. */
    public void destroy() {
        // Removed first, so a queued tick cannot read the player after release.
        removeCallbacks(countdownTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
