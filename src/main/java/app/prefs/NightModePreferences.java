/*
 * Reads and writes one boolean in a private preferences file, taking the context from
 * NightModeManager on every call, and sends a local switch notice after every write.
 * NightModeManager's context must be set before setNightMode, while isNightMode answers day
 * without one.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.theme.NightModeManager;

/**
 * The stored day/night flag, kept in the preferences of the context given to
 * {@link NightModeManager#setContext(Context)}; day until a flag is stored.
 */
public final class NightModePreferences {

    private static final String PREFS = "night_mode";
    private static final String KEY_NIGHT_MODE = "is_night_mode";
    /** Received by the night-mode activities, which then reread the flag. */
    private static final String ACTION_NIGHTMODE_SWITCH = "com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH";

    /**
     * Created when the class loads; it holds no state, so every caller reads the same preferences
     * file.
     */
    private static final NightModePreferences INSTANCE = new NightModePreferences();

    private NightModePreferences() {
    }

    public static NightModePreferences getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        Context context = NightModeManager.getContext();
        // No context and no stored value both read as day.
        return context != null && prefs(context).getBoolean(KEY_NIGHT_MODE, false);
    }

    /**
     * Stores the flag, then tells the open night-mode activities to switch.
     */
    public void setNightMode(boolean nightMode) {
        Context context = NightModeManager.getContext();
        // commit writes synchronously, so receivers of the broadcast below already read the new
        // value.
        prefs(context).edit().putBoolean(KEY_NIGHT_MODE, nightMode).commit();
        // LocalBroadcastManager delivers only inside this process, later on the main thread; the
        // notice goes out even when the flag did not change.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NIGHTMODE_SWITCH));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
