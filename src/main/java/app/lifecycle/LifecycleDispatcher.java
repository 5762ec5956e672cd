/*
 * Fans each application lifecycle callback out to every injected ModuleLifecycle, in the set's
 * iteration order. Creation is split in two steps. dispatchCreate starts a background
 * HandlerThread and runs or queues each module according to its strategy.
 * dispatchMainProcessCreate then handles the main-process-only strategies on the same thread and
 * queues its shutdown. dispatchCreate must run first, because the second method uses initHandler,
 * which only dispatchCreate assigns.
 */
package app.lifecycle;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.lifecycle.scope.LifecycleScope;

import com.wellatro.beehive.ModuleInitStrategy;

import java.util.Set;

import javax.inject.Inject;

@LifecycleScope
public class LifecycleDispatcher {
    public Set<ModuleLifecycle> modules;
    public HandlerThread initThread;
    public Handler initHandler;
    @Inject
    public LifecycleDispatcher(Set<ModuleLifecycle> modules) {
        this.modules = modules;
    }

    public void dispatchAttachBaseContext(Context base) {
        for( ModuleLifecycle module : modules){
            module.attachBaseContext(base);
        }
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        for( ModuleLifecycle module : modules){
            module.onConfigurationChanged(newConfig);
        }
    }

    /**
     *  模块根据自身的初始化策略同步执行，或在初始化线程中异步执行onCreate
     */
    public void dispatchCreate() {
        // Each call starts a new thread and replaces both fields.
        initThread = new HandlerThread("lifecycle_init_module_thread");
        initThread.start();
        initHandler = new Handler(initThread.getLooper());
        for( final ModuleLifecycle module : modules){
            // Modules with any other strategy, including the main-process-only ones, are skipped
            // in this pass.
            if( (module.initStrategy()==ModuleInitStrategy.SYNC_INIT)){
                module.onCreate();
            }else if( (module.initStrategy()==ModuleInitStrategy.ASYNC_INIT)){
                // The queued onCreate runs on the background thread, possibly after this method
                // has returned and while the main thread continues.
                initHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        module.onCreate();
                    }
                });
            }

        }
    }

    /**
     *  初始化策略为MAIN_PROCESS_ONLY的模块，之后退出初始化线程
     */
    public void dispatchMainProcessCreate() {
        for( final ModuleLifecycle module : modules){
            if( (module.initStrategy()==ModuleInitStrategy.MAIN_PROCESS_ONLY_SYNC_INIT)){
                module.onCreate();
            }else if( (module.initStrategy()==ModuleInitStrategy.MAIN_PROCESS_ONLY_ASYNC_INIT)){
                initHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        module.onCreate();
                    }
                });

            }
        }
        // The quit task is posted after every queued onCreate, and a Handler runs posts in order,
        // so the thread ends only after them. quitSafely exists from API 18 (JELLY_BEAN_MR2);
        // older versions use quit.
        initHandler.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    initThread.quitSafely();
                } else {
                    initThread.quit();
                }
            }
        });
    }



    public void dispatchLowMemory() {
        for( ModuleLifecycle module : modules){
            module.onLowMemory();
        }
    }

    public void dispatchTerminate() {
        for( ModuleLifecycle module : modules){
            module.onTerminate();
        }
    }

    public void dispatchTrimMemory(int level) {
        for( ModuleLifecycle module : modules){
            module.onTrimMemory(level);
        }
    }
}
