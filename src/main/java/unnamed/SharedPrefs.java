/*
 * Singleton for ints kept in one private preferences file, fetched through AppContextProvider's
 * context on every call, so that context must be set before the first read or write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across runs in one SharedPreferences file of the application context that
 * AppContextProvider holds.
 */
public final class SharedPrefs {

    private static final String FILE_NAME = "unnamed_ad_settings";
    private static final SharedPrefs INSTANCE = new SharedPrefs();

    private SharedPrefs() {
    }

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextProvider.getInstance().getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply returns before the disk write finishes; a getInt right after still sees the new
        // value.
        prefs().edit().putInt(key, value).apply();
    }
}
