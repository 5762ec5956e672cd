/*
 * A shared set of activity class names that AppLifecycleObserver checks before tracking an
 * activity.
 */
package app.xpage.core.navigator;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Activity class names that the native stack does not track.
 */
public class FilterManager {
    private static final FilterManager INSTANCE = new FilterManager();

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    private final Set<String> filters = new HashSet<String>();

    public void addFilter(String filterString) {
        filters.add(filterString);
    }

    public void removeFilter(String filterString) {
        filters.remove(filterString);
    }

    public boolean isFiltered(Activity activity) {
        // Exact match on the runtime class's full name, so a subclass of a filtered activity is
        // still tracked.
        return filters.contains(activity.getClass().getName());
    }
}
