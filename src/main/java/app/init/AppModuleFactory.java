/*
 * Dagger factory for AppLifecycleModule. It holds three providers, and each get reads every
 * provider once and constructs a new module. Nothing is cached, so every get returns a distinct
 * instance, and its constructor replaces AppLifecycleModule.instance. newInstance skips the
 * providers and takes the values directly.
 */
package app.init;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleFactory implements Factory<AppLifecycleModule> {
  public final Provider<Boolean> isMainProcessProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<String> channelProvider;

  public AppModuleFactory(
      Provider<Boolean> isMainProcessProvider,
      Provider<Application> applicationProvider,
      Provider<String> channelProvider) {
    this.isMainProcessProvider = isMainProcessProvider;
    this.applicationProvider = applicationProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public AppLifecycleModule get() {
    return provideInstance(isMainProcessProvider, applicationProvider, channelProvider);
  }

  public static AppModuleFactory create(
      Provider<Boolean> isMainProcessProvider,
      Provider<Application> applicationProvider,
      Provider<String> channelProvider) {
    return new AppModuleFactory(isMainProcessProvider, applicationProvider, channelProvider);
  }

  public static AppLifecycleModule provideInstance(
      Provider<Boolean> isMainProcessProvider,
      Provider<Application> applicationProvider,
      Provider<String> channelProvider) {
    // Arguments must follow the constructor's order: process flag, then application, then channel.
    return new AppLifecycleModule(
        isMainProcessProvider.get(), applicationProvider.get(), channelProvider.get());
  }

  public static AppLifecycleModule newInstance(
      boolean isMainProcess, Application application, String channel) {
    return new AppLifecycleModule(isMainProcess, application, channel);
  }
}
