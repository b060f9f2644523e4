/*
 * Supplies a Retrofit instance by combining a Gson and an OkHttpClient, each resolved from its own
 * provider, in NetModule.provideRetrofit.
 */
package eu.quavenor.vivacysecurity.application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the client, and each get() resolves both again and asks the module
    // for a new result, so nothing here keeps one Retrofit between calls.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are stored as given and are not called
   * until get().
   */
  public static NetModule_ProvideRetrofitFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(NetModule instance, Gson gson, OkHttpClient client) {
    // Retrofit is built from the given converter and client; a null from provideRetrofit fails at
    // this check.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
