/*
 * Mutable holder whose public fields are set directly and read back through plain getters; nothing
 * checks that the URL is present or the size positive.
 */
package unnamed;

/**
 * The ad's video: where to play it from, its size in pixels, and its title and description.
 */
public class VideoInfo {
    public String videoUrl;
    public int width;
    public int height;
    public String title;
    public String description;

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
