package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the game engine's Activity, which is not rebuilt here: a plain Activity that keeps
 * its running instance for {@link #getInstance()}.
 */
public class AppActivity extends Activity {
    private static AppActivity instance;

    /** The running instance, or null when none is created. */
    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
