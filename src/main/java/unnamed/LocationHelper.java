/*
 * Singleton that caches the newest last known location across enabled providers. requestLocation
 * refreshes the cache and getLocation formats it.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Keeps the device's last known location. The caller has checked ACCESS_FINE_LOCATION before
 * requestLocation.
 */
public final class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * volatile so a read on another thread sees the latest value; getLocation reads it once into a
     * local, so latitude and longitude come from the same fix.
     */
    private volatile Location location;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** Takes the newest last known location of the enabled providers, if there is one. */
    public void requestLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location newest = null;
        // true restricts the search to enabled providers. Comparing getTime picks the most recent
        // fix: for example, a fix at 1000 ms beats one at 900 ms.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        // When no provider has a location, the previously cached one stays.
        if (newest != null) {
            location = newest;
        }
    }

    /** Latitude and longitude joined with "*", or null while no location is known. */
    public String getLocation() {
        Location current = location;
        return current == null ? null : current.getLatitude() + "*" + current.getLongitude();
    }
}
