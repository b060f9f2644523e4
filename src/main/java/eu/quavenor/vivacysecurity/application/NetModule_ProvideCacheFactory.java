/*
 * Supplies the OkHttp disk cache: get() pulls the Application from its provider and hands it to
 * NetModule.provideCache, and the static helper rejects a null result. The component wraps this
 * factory in DoubleCheck, so only one Cache exists per component.
 */
package eu.quavenor.vivacysecurity.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideCacheFactory(NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application provider is consulted on every call, but the component's caching wrapper
    // means this runs only once.
    return provideCache(module, applicationProvider.get());
  }

  public static NetModule_ProvideCacheFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideCacheFactory(module, applicationProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static Cache provideCache(NetModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
