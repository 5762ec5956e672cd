/*
 * Makes the application reachable statically from attachBaseContext on, before onCreate, by
 * writing it into the AppContext field that AppContext.init also sets.
 */
package app.device;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application from attachBaseContext on, for helpers without a Context argument. The
 * application is kept in AppContext, the same holder AppContext.init fills later.
 */
public class AttachHelper {

    /**
     * A later call, or AppContext.init, replaces the stored application.
     */
    public static void attach(Application application) {
        AppContext.application = application;
    }

    /**
     * The attached application; null until attach (or AppContext.init) ran.
     */
    public static Context getContext() {
        return AppContext.application;
    }
}
