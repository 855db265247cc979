/*
 * Callback told only when an ad's video completes.
 */
package unnamed;

/**
 * Told about the playback of an ad's video.
 */
public interface MediaListener {

    void onVideoCompletion();
}
