/*
 * Lifecycle module for the app itself. It is constructed by injection with the process flag, the
 * Application and the channel string, and it asks to be initialized synchronously. On attach it
 * runs AttachHelper with the application. On create it runs InitHelper and then AppContext, both
 * with the application.
 */
package app.init;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.lifecycle.BaseLifecycleModule;
import app.lifecycle.qualifier.MainProcess;
import app.device.AppContext;
import app.device.AttachHelper;
import app.device.InitHelper;
import app.device.ProcessUtils;

import com.wellatro.beehive.ModuleInitStrategy;

import javax.inject.Inject;

public class AppLifecycleModule extends BaseLifecycleModule {
    public Application application;
    public String channel;
    public boolean isMainProcess;
    /**
     * Holds the most recently constructed module; the constructor assigns it on every
     * construction.
     */
    public static  AppLifecycleModule instance;
    @Inject
    public AppLifecycleModule(@MainProcess boolean isMainProcess, Application application,
                              @ChannelName String channel) {
        instance = this;
        this.isMainProcess = isMainProcess;
        this.application = application;
        this.channel = channel;
    }
    @Override
    public ModuleInitStrategy initStrategy() {
        return ModuleInitStrategy.SYNC_INIT;
    }

    @Override
    public void attachBaseContext(Context context) {
        // The context passed in is not used; the injected application is handed to AttachHelper
        // instead.
        AttachHelper.attach(application);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-runs InitHelper.init on each configuration change, but only when ProcessUtils reports
        // the main process. The isMainProcess field is not consulted here.
        if( ProcessUtils.isMainProcess(application)) {
            InitHelper.init(application);
        }
    }

    @Override
    public void onCreate() {
        InitHelper.init(application);

        AppContext.init(application);


    }
}
