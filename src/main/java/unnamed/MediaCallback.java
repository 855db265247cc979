/*
 * Callback for video start, completion and error codes.
 */
package unnamed;

/**
 * Told of the ad video's playback.
 */
public interface MediaCallback {

    void onVideoStart();

    void onVideoCompletion();

    void onVideoError(int what, int extra);
}
