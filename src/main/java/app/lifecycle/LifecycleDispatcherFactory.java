/*
 * Factory for LifecycleDispatcher. Each get asks the provider for the module set and constructs a
 * new dispatcher, so this class does not apply the scope itself. newInstance takes the set
 * directly.
 */
package app.lifecycle;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class LifecycleDispatcherFactory implements Factory<LifecycleDispatcher> {
  public final Provider<Set<ModuleLifecycle>> providerModules;

  public LifecycleDispatcherFactory(Provider<Set<ModuleLifecycle>> providerModules) {
    this.providerModules = providerModules;
  }

  @Override
  public LifecycleDispatcher get() {
    return provideInstance(providerModules);
  }

  public static LifecycleDispatcherFactory create(Provider<Set<ModuleLifecycle>> providerModules) {
    return new LifecycleDispatcherFactory(providerModules);
  }

  public static LifecycleDispatcher provideInstance(
      Provider<Set<ModuleLifecycle>> providerModules) {
    return new LifecycleDispatcher(providerModules.get());
  }

  public static LifecycleDispatcher newInstance(Set<ModuleLifecycle> modules) {
    return new LifecycleDispatcher(modules);
  }
}
