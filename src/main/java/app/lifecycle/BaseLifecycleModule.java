/*
 * Empty defaults so a module overrides only what it handles; onTrimMemory ignores every level it
 * is given.
 */
package app.lifecycle;

/**
 * A ModuleLifecycle whose memory and terminate callbacks do nothing; a module overrides only the
 * callbacks it needs.
 */
public abstract class BaseLifecycleModule implements ModuleLifecycle {
    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
