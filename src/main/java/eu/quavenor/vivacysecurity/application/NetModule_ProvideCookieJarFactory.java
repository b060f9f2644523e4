/*
 * Supplies the persistent cookie jar: get() resolves the Application and passes it to
 * NetModule.provideCookieJar, and the static helper turns a null result into a
 * NullPointerException. Because the component caches this factory's output, the OkHttpClient and
 * every injected holder share one jar.
 */
package eu.quavenor.vivacysecurity.application;

import android.app.Application;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCookieJarFactory implements Factory<ClearableCookieJar> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideCookieJarFactory(NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClearableCookieJar get() {
    // Without the component's caching wrapper, each call here would build a new jar, each with its
    // own in-memory set of cookies.
    return provideCookieJar(module, applicationProvider.get());
  }

  public static NetModule_ProvideCookieJarFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideCookieJarFactory(module, applicationProvider);
  }

  /**
   * Callable without a factory instance; it passes the given Application straight to the module.
   */
  public static ClearableCookieJar provideCookieJar(NetModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCookieJar(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
