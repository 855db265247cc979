/*
 * Builds the reward video's view in code: a full-size SurfaceView, close and mute text buttons
 * pinned to the top corners, a hidden report entry at the bottom left and a hidden full-size
 * confirm layer, added in that order so later children draw over earlier ones. Every control click
 * goes to the Callback, which has to be set before any control is clicked. The surface and the
 * player may arrive in either order: whichever comes second hands the SurfaceHolder to the player,
 * and a destroyed surface detaches it. The playback and confirm methods change only visibility,
 * background and clickability, and the owner decides when to call them.
 */
package com.vivo.mobilead.unified.base.view.rewardend;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The reward video's own view: the video surface with the close and mute buttons over it, the
 * report entry and the close confirm. What its controls do is left to its Callback.
 */
public class RewardVideoPlayerView extends RelativeLayout {

    /** Told what the user chose on the view's controls. */
    public interface Callback {
        void onCloseClick();

        void onMuteClick();

        void onReportClick(String requestId);

        /** The close confirm was answered: close now ({@code true}) or keep watching. */
        void onConfirm(boolean close);
    }

    final SurfaceView surfaceView;
    final TextView closeButton;
    final TextView muteButton;
    final TextView reportEntry;
    final LinearLayout confirmView;
    private RewardMediaPlayer player;
    /**
     * Held from surfaceCreated until surfaceDestroyed, so setPlayer can attach a player that
     * arrives after the surface exists.
     */
    private SurfaceHolder surface;
    private Callback callback;

    public RewardVideoPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder;
                // A player set earlier gets the display as soon as the surface exists.
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
                if (player != null) {
                    // The player stops drawing into a holder whose surface is gone; a later
                    // surfaceCreated attaches it again.
                    player.setDisplay(null);
                }
            }
        });
        // Added first so every later child lies above the video.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        closeButton = control(context, "Close", RelativeLayout.ALIGN_PARENT_LEFT);
        muteButton = control(context, "Sound on", RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCloseClick();
            }
        });
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMuteClick();
            }
        });

        // Stays hidden until showReportEntry, which also sets its click target with the requestId.
        reportEntry = BaseRewardVideoView.text(context, "Report");
        reportEntry.setVisibility(GONE);
        LayoutParams reportParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        reportParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        reportParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(reportEntry, reportParams);

        confirmView = new LinearLayout(context);
        confirmView.setOrientation(LinearLayout.VERTICAL);
        confirmView.setGravity(Gravity.CENTER);
        // An alpha of 0xCC is about 80% opaque black (204 of 255), dimming the video while the
        // question shows.
        confirmView.setBackgroundColor(0xCC000000);
        confirmView.setVisibility(GONE);
        confirmView.addView(BaseRewardVideoView.text(context, "Close now and lose the reward?"));
        confirmView.addView(confirmButton(context, "Keep watching", false));
        confirmView.addView(confirmButton(context, "Close", true));
        // Added last so it draws over everything; showCloseConfirm also turns off the close and
        // mute clicks while it shows.
        addView(confirmView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView control(Context context, String text, int side) {
        TextView button = BaseRewardVideoView.text(context, text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // side is a RelativeLayout rule such as ALIGN_PARENT_LEFT; with ALIGN_PARENT_TOP it pins
        // the button to one top corner.
        params.addRule(side);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(button, params);
        return button;
    }

    private TextView confirmButton(Context context, String text, final boolean close) {
        TextView button = BaseRewardVideoView.text(context, text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the confirm and gives back the clicks that showCloseConfirm took before
                // telling the callback, so a callback that shows the confirm again finds the view
                // in its normal state.
                confirmView.setVisibility(GONE);
                setCloseClickable(true);
                setMuteClickable(true);
                callback.onConfirm(close);
            }
        });
        return button;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The player that draws into this view's surface and that setMute sets the volume of. */
    public void setPlayer(RewardMediaPlayer player) {
        this.player = player;
        // With no surface yet, surfaceCreated attaches this player later.
        if (surface != null) {
            player.setDisplay(surface);
        }
    }

    /** Sets the player's volume: 0 silent, 1 full. */
    public void setMute(int volume) {
        // The button text is not changed here; setMuteUi keeps it in step, so a caller changes
        // both.
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setMuteUi(boolean muted) {
        muteButton.setText(muted ? "Sound off" : "Sound on");
    }

    public void setCloseClickable(boolean clickable) {
        closeButton.setClickable(clickable);
    }

    public void setMuteClickable(boolean clickable) {
        muteButton.setClickable(clickable);
    }

    /** Playing: the video shows, with the close and mute buttons over it. */
    public void onPlaybackStarted() {
        setBackgroundColor(Color.BLACK);
        surfaceView.setVisibility(VISIBLE);
        showEndControls();
    }

    /**
     * Ended: the video and its controls go, and the view turns see-through so that what lies
     * beneath it (an end page) shows.
     */
    public void onPlaybackEnded() {
        // The report entry is not hidden, so once shown it stays over the page beneath.
        setBackgroundColor(Color.TRANSPARENT);
        surfaceView.setVisibility(INVISIBLE);
        closeButton.setVisibility(GONE);
        muteButton.setVisibility(GONE);
    }

    /** Shows the close and mute buttons. */
    public void showEndControls() {
        // onPlaybackStarted calls this, so buttons hidden by onPlaybackEnded come back on a
        // replay.
        closeButton.setVisibility(VISIBLE);
        muteButton.setVisibility(VISIBLE);
    }

    /** Shows the entry through which the user reports the ad shown for {@code requestId}. */
    public void showReportEntry(final String requestId) {
        reportEntry.setVisibility(VISIBLE);
        // Each call replaces the click listener, so the latest requestId is the one reported.
        reportEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReportClick(requestId);
            }
        });
    }

    /**
     * Pauses the video and asks whether to close before the reward is earned; the buttons beneath
     * wait for the answer.
     */
    public void showCloseConfirm() {
        if (player != null) {
            // RewardMediaPlayer.pause also clears its start request, and the confirm buttons do
            // not resume playback, so the video stays paused after the answer until the callback
            // starts it again.
            player.pause();
        }
        setCloseClickable(false);
        setMuteClickable(false);
        confirmView.setVisibility(VISIBLE);
    }
}
