/*
 * Adds AppLifecycleModule into the injected ModuleLifecycle set, so LifecycleDispatcher receives
 * it.
 */
package app.init;

import app.lifecycle.ModuleLifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

@Module
public abstract class AppModule {

    @Binds
    @IntoSet
    public abstract ModuleLifecycle provideModule(AppLifecycleModule module);
}
