/*
 * One shared instance keeps the ids in volatile fields that the getters read without locking; the
 * synchronized requestOaid writes oaid last, so a non-null oaid means vaid and aaid are already
 * set.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the phone maker's advertising-identifier service (OAID, VAID, AAID), which can't
 * be had here. requestOaid makes the ids: the OAID from the device's android id, the VAID from
 * that and the app's package, the AAID fresh per run. Before it they are null.
 */
public final class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    private volatile Context context;
    private volatile String oaid;
    private volatile String vaid;
    private volatile String aaid;

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context for later requests; a null context is ignored. */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /** Makes the ids once, from the given context or else the one given to init. */
    public synchronized void requestOaid(Context context) {
        Context c = context != null ? context : this.context;
        if (c == null || oaid != null) {
            return;
        }
        String androidId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        vaid = nameUuid("vaid:" + androidId + ":" + c.getPackageName());
        aaid = UUID.randomUUID().toString();
        oaid = nameUuid("oaid:" + androidId);
    }

    private static String nameUuid(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }
}
