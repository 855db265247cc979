/*
 * Plain holder of the ad's image list and video address.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The ad's creative material: the image and video addresses it shows.
 */
public class AdMaterial {
    public ArrayList<String> imageUrls = new ArrayList<>();
    public String videoUrl;

    public boolean isEmpty() {
        // Counts as empty only when both are missing: the image list is null or empty and the
        // video address is null or empty.
        return (imageUrls == null || imageUrls.isEmpty()) && (videoUrl == null || videoUrl.isEmpty());
    }
}
