/*
 * Keeps the Application passed to init in a static field; the getters delegate to it and throw
 * NullPointerException if init has not run.
 */
package app.device;

import android.app.Application;
import android.content.pm.PackageManager;

public class AppContext {
    public static Application application = null;

    public static PackageManager getPackageManager() {
        return application.getPackageManager();
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    public static void init(Application app) {
        application = app;
    }
}
