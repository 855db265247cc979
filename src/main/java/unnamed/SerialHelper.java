/*
 * Returns the hardware serial through Build.getSerial on API 26 and later, and through the static
 * Build.SERIAL field on earlier releases.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Reads the hardware serial number. The caller has checked READ_PHONE_STATE, which
 * Build.getSerial needs from API 26.
 */
public final class SerialHelper {

    private SerialHelper() {
    }

    public static String getSerial(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
    }
}
