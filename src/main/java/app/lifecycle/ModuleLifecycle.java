package app.lifecycle;

import android.content.Context;
import android.content.res.Configuration;

import com.wellatro.beehive.ModuleInitStrategy;

/**
 * Module 生命周期方法
 */
public interface ModuleLifecycle {
    /**
     * 通知Module onAttach Context
     * @param context
     */
    void attachBaseContext(Context context);
    /**
     * 通知Module onCreate
     */
    void onCreate();

    /**
     * 通知Module onTerminate
     */
    void onTerminate();

    /**
     * 通知Module onConfigurationChanged
     * @param newConfig
     */
    void onConfigurationChanged(Configuration newConfig);
    /**
     * 通知Module onLowMemory
     */
    void onLowMemory();

    /**
     * 通知Module onTrimMemory
     * @param level
     */
    void onTrimMemory(int level);

    /**
     * 获取Module的初始化策略
     * @return  参见 {@link ModuleInitStrategy}
     */
    ModuleInitStrategy initStrategy();
}
