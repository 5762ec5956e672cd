/*
 * Holds the created activities, oldest first, and closes pages by finishing activities from the
 * top. Finishing removes nothing; the list shrinks only when removeActivity runs on destroy, so
 * right after popNative getTopActivity still returns the finishing activity.
 */
package app.xpage.navigator;

import android.app.Activity;

import app.xpage.callback.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * The native activity stack, in the order the activities were created (the observer that XPage
 * registers adds and removes them). Closing a page finishes its activity; the activity leaves
 * the stack when it is destroyed.
 */
public class NativeNavigator {
    private static final NativeNavigator INSTANCE = new NativeNavigator();

    public static NativeNavigator getInstance() {
        return INSTANCE;
    }

    private final List<Activity> activities = new ArrayList<Activity>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity never added leaves the list unchanged.
        activities.remove(activity);
    }

    /**
     * The activity on top of the stack, or null when there is none.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes the activity on top of the stack.
     */
    public void popNative() {
        Activity top = getTopActivity();
        if (top != null) {
            top.finish();
        }
    }

    /**
     * Finishes every activity above the first one.
     */
    public void popToRoot() {
        finishAbove(0);
    }

    /**
     * Shows the route's activity by finishing every activity above it; a route whose activity is
     * not on the stack changes nothing.
     */
    public void showRoute(Route route) {
        int index = activities.indexOf(route.getActivity());
        if (index >= 0) {
            finishAbove(index);
        }
    }

    private void finishAbove(int index) {
        // Walks from the top down to index + 1: with four activities and index 1, the ones at 3
        // and 2 are finished; index 0 keeps only the first, and an empty list does nothing.
        for (int i = activities.size() - 1; i > index; i--) {
            activities.get(i).finish();
        }
    }
}
