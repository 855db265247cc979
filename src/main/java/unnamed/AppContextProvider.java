/*
 * Process-wide holder of one application Context, reached through getInstance. The field is
 * volatile, so a context set on one thread is seen by readers on other threads.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the application context the library reads. The library's caller sets it once, before
 * the library is used.
 */
public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private volatile Context context;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context of the given context. */
    public void setContext(Context context) {
        // Keeps the application context rather than the one passed, so an Activity is not held
        // after it is destroyed. A null argument throws a NullPointerException here.
        this.context = context.getApplicationContext();
    }

    /** The application context, or null before setContext. */
    public Context getContext() {
        return context;
    }
}
