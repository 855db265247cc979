/*
 * Returns the device id from TelephonyManager, or null at each step that cannot produce it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's device id from TelephonyManager.
 */
public final class DeviceIdHelper {

    private DeviceIdHelper() {
    }

    /**
     * The device id, or null without READ_PHONE_STATE, without telephony, or where the system
     * no longer gives it to apps (API 29 and later throw SecurityException).
     */
    public static String getDeviceId(Context context) {
        // The permission is checked before any TelephonyManager call, so a denied permission
        // returns null without touching the service.
        if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService gives null when the device has no telephony service.
        if (telephonyManager == null) {
            return null;
        }
        try {
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
