/*
 * Supplies an OkHttpClient to the dependency graph by handing a Cache and a ClearableCookieJar
 * from two providers to NetModule.provideOkHttpClient.
 */
package eu.quavenor.vivacysecurity.application;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module,
      Provider<Cache> cacheProvider, Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked anew on every get(), the cache first and then the cookie jar, and
    // the module builds the client each time, so nothing here keeps a client between calls.
    return provideOkHttpClient(module, cacheProvider.get(), cookieJarProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Cache> cacheProvider, Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, cookieJarProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, Cache cache,
      ClearableCookieJar cookieJar) {
    // A null client from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, cookieJar), "Cannot return null from a non-@Nullable @Provides method");
  }
}
