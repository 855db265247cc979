/*
 * Hosts the ad video in a RelativeLayout: a full-size TextureView supplies the Surface, and a
 * small mute ImageView sits in the bottom-left corner. 〇O8 releases any earlier player, builds a
 * new MediaPlayer for the ad's video URL and prepares it in the background. Once prepared, it
 * applies the mute state, starts and reports onVideoStart to the MediaCallback, and completion and
 * errors are reported the same way. The surface and the player can appear in either order, each
 * attaching to the other when it arrives. The prepared, completed and failed flags back the query
 * methods and keep volume and position calls off a player that isn't ready.
 */
package com.vivo.mobilead.unified.interstitial.m;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

import unnamed.AdRequest;
import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.DensityUtils;
import unnamed.MediaCallback;
import unnamed.WidgetClickTracker;

/**
 * Plays the ad's video with Android's MediaPlayer onto a TextureView, with a mute button in the
 * bottom-left corner. A click on the video is an ad click.
 */
public class a_2 extends RelativeLayout implements ClickAreaView, TextureView.SurfaceTextureListener {

    private final ImageView muteView;
    private MediaCallback mediaCallback;
    private MediaPlayer player;
    private Surface surface;
    /**
     * Cleared by O〇〇〇o, so position, playing and volume calls skip a released player or one not
     * yet prepared.
     */
    private boolean prepared;
    private boolean completed;
    private boolean failed;
    private boolean muted;
    private int clickArea;

    public a_2(Context context) {
        super(context);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        muteView = new ImageView(context);
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMute(!muted);
            }
        });
        // 23 dp is converted to pixels, so the button keeps the same physical size on every screen
        // density.
        int size = DensityUtils.dpToPxInt(context, 23.0F);
        LayoutParams muteParams = new LayoutParams(size, size);
        muteParams.addRule(ALIGN_PARENT_BOTTOM);
        muteParams.addRule(ALIGN_PARENT_LEFT);
        addView(muteView, muteParams);
        // Sets the sound-on icon; no player exists yet, so applyVolume does nothing here.
        setMute(false);
    }

    public void setMediaCallback(MediaCallback callback) {
        mediaCallback = callback;
    }

    public View getMuteView() {
        return muteView;
    }

    /**
     * Loads the ad's video and plays it once prepared. pageId and source name the showing for the
     * reports the caller sends.
     */
    public void 〇O8(AdRequest ad, String pageId, String source) {
        // Releases any earlier player so each call starts from a fresh MediaPlayer, with prepared
        // false until the new video prepares.
        O〇〇〇o();
        completed = false;
        failed = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // Volume is applied only once prepared, so a mute chosen while loading takes
                // effect here, before start.
                applyVolume();
                mp.start();
                if (mediaCallback != null) {
                    mediaCallback.onVideoStart();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                if (mediaCallback != null) {
                    mediaCallback.onVideoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onFailed(what, extra);
                // true marks the error handled, so MediaPlayer does not also call the completion
                // listener; failed becomes true and completed stays false.
                return true;
            }
        });
        // If the TextureView is already available the surface is attached now; otherwise
        // onSurfaceTextureAvailable attaches it.
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(ad.getVideo().getVideoUrl());
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            // A bad source is reported like a playback error, with MEDIA_ERROR_UNKNOWN as what and
            // MEDIA_ERROR_IO as extra, so the callback handles both paths alike.
            onFailed(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void onFailed(int what, int extra) {
        failed = true;
        if (mediaCallback != null) {
            mediaCallback.onVideoError(what, extra);
        }
    }

    public void setMute(boolean mute) {
        muted = mute;
        muteView.setImageResource(mute ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
        applyVolume();
    }

    private void applyVolume() {
        if (player != null && prepared) {
            // Mute maps to volume 0 and sound to 1, the same on both channels.
            float volume = muted ? 0.0F : 1.0F;
            player.setVolume(volume, volume);
        }
    }

    /** The playing position in ms; 0 before the video is prepared and after release. */
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    /** Whether the video is playing. */
    public boolean Oo() {
        return player != null && prepared && player.isPlaying();
    }

    /** Whether the video has played to its end. */
    public boolean OO〇8() {
        return completed;
    }

    /** Whether the video failed to load or play. */
    public boolean Oo0() {
        return failed;
    }

    /** Stops playback and releases the player. */
    public void O〇〇〇o() {
        if (player != null) {
            player.release();
            player = null;
        }
        // completed and failed are kept, so the queries still answer for the last video after
        // release.
        prepared = false;
    }

    /** A volume key: up turns the sound on, down mutes. */
    public void 〇oO(boolean volumeUp) {
        setMute(!volumeUp);
    }

    /** Shows or hides the controls (the mute button). */
    public void 〇00oOOo(boolean show) {
        muteView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface is made for each new texture, and a player built earlier starts drawing
        // into it at once.
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        // The Surface wraps this texture and is released with it; returning true lets the
        // TextureView release the SurfaceTexture itself.
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    public void setOnAdWidgetClickListener(AdWidgetClickListener listener) {
        WidgetClickTracker.bind(this, listener, true);
    }

    @Override
    public void setClickArea(int area) {
        clickArea = area;
    }

    @Override
    public int getClickArea() {
        return clickArea;
    }
}
