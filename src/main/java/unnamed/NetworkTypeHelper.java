/*
 * Reads the network type code from TelephonyManager. It returns NETWORK_TYPE_UNKNOWN when the
 * permission is missing or the service is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The type of the network that carries the current data connection, as TelephonyManager's
 * NETWORK_TYPE_* code.
 */
public final class NetworkTypeHelper {

    private NetworkTypeHelper() {
    }

    /** 0 (NETWORK_TYPE_UNKNOWN) when unknown, without telephony or without READ_PHONE_STATE. */
    public static int getNetworkType(Context context) {
        // Checked before touching TelephonyManager, so getNetworkType is called only with the
        // permission granted.
        if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }
}
