/*
 * Keeps the app context and a weak set of themeable views, and pushes themes to them. Tints add
 * their view through track; refresh gives every tracked view the theme of its own context, while
 * applyTheme walks one view tree depth-first with the theme the caller passes.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Re-themes themeable views when the day/night mode changes: a view tree from its root, or every
 * live themeable view (also those not attached, such as recycled list items) with {@link #refresh()}.
 */
public final class NightModeManager {

    /**
     * WeakHashMap keys are weak, so a view that nothing else holds drops out and is never kept
     * alive by tracking.
     */
    private static final Set<View> themeables = Collections.newSetFromMap(new WeakHashMap<>());
    private static Context context;

    private NightModeManager() {
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static long combineFlags(long... flags) {
        // ORs the bits together, e.g. 1 and 4 give 5; no flags give 0.
        long combined = 0;
        for (long flag : flags) {
            combined |= flag;
        }
        return combined;
    }

    /** Called for each view whose tints are registered, so that refresh() reaches it. */
    static void track(View view) {
        themeables.add(view);
    }

    /**
     * Re-applies every live themeable view's attributes from the theme of its own context.
     */
    public static void refresh() {
        // Loops over a copy, so views tracked while setTheme runs do not disturb the iteration.
        for (View view : new ArrayList<>(themeables)) {
            ((Themeable) view).setTheme(view.getContext().getTheme());
        }
    }

    /**
     * Re-applies {@code theme} to {@code view} and all its descendants that are themeable.
     */
    public static void applyTheme(View view, Resources.Theme theme) {
        if (view == null) {
            return;
        }
        if (view instanceof Themeable) {
            ((Themeable) view).setTheme(theme);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTheme(group.getChildAt(i), theme);
            }
        }
    }
}
