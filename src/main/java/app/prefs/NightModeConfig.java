/*
 * Has no state of its own; getInstance returns the same NightModePreferences instance as
 * NightModePreferences.getInstance.
 */
package app.prefs;

/**
 * The night-mode flag under the name com.wellatro.common.base.BaseActivity reads it by: the same
 * store as {@link NightModePreferences}.
 */
public final class NightModeConfig {

    private NightModeConfig() {
    }

    public static NightModePreferences getInstance() {
        return NightModePreferences.getInstance();
    }
}
