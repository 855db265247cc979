/*
 * Wraps one MediaPlayer for the reward video. open sets the source and prepares it in the
 * background, while start and pause only record whether the caller wants playback until the
 * prepared callback arrives. The prepared and startWhenPrepared flags are the state shared between
 * the caller's calls and the player's callbacks, so start gives the same result whether it comes
 * before or after preparation. Completion and errors go to the Listener, and each buffering stall
 * adds its position to a list the caller can read.
 */
package com.vivo.mobilead.unified.base.view.rewardend;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The reward video's player on Android's MediaPlayer: starts once prepared, and keeps the play
 * positions (ms) where playback stalled to buffer.
 */
public class RewardMediaPlayer {

    /** Told when the video played to its end, or could not be played. */
    public interface Listener {
        void onCompletion();

        void onError();
    }

    private final MediaPlayer player = new MediaPlayer();
    /**
     * Gains one entry per MEDIA_INFO_BUFFERING_START and is never cleared: a video that stalls at
     * 3000 ms and then at 8000 ms reads [3000, 8000].
     */
    private final List<Integer> stuckList = new ArrayList<>();
    private final Listener listener;
    private boolean prepared;
    /**
     * Set by start and cleared by pause; the prepared callback reads it, so a start made before
     * preparation still takes effect.
     */
    private boolean startWhenPrepared;

    public RewardMediaPlayer(final Listener listener) {
        this.listener = listener;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (startWhenPrepared) {
                    player.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    stuckList.add(player.getCurrentPosition());
                }
                // Returning false leaves the info event unhandled; only the buffering start is
                // recorded.
                return false;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onError();
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener and the caller hears onError alone.
                return true;
            }
        });
    }

    /** Prepares the video at {@code url} (a file path or http(s) URL) in the background. */
    public void open(String url) {
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            // A bad source is reported through the same onError as a playback error, and
            // prepareAsync is skipped, so prepared stays false and start never reaches the player.
            listener.onError();
            return;
        }
        player.prepareAsync();
    }

    public void start() {
        startWhenPrepared = true;
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        // Only a playing video is paused, but the flag is cleared either way, so a preparation
        // still pending will not start the video.
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Plays again from the start. */
    public void replay() {
        if (prepared) {
            // Before preparation there is nothing to seek, and the video begins at 0 anyway once
            // it prepares with start requested.
            player.seekTo(0);
        }
        start();
    }

    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** The video's length in ms, 0 until it is prepared. */
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** The play position in ms, 0 until the video is prepared. */
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** The play positions (ms) where playback stalled, oldest first. */
    public List<Integer> getStuckList() {
        // The live list is returned, not a copy, so the caller also sees later stalls and any
        // change it makes reaches this object.
        return stuckList;
    }

    public void release() {
        // Cleared first so getDuration and getCurrentPosition return 0 instead of querying the
        // released player.
        prepared = false;
        player.release();
    }
}
