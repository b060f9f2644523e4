/*
 * Dagger factory that builds the ApiInterface: each get() pulls a Retrofit from its provider and
 * asks the module to create the interface, keeping no instance of its own.
 */
package eu.quavenor.vivacysecurity.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return proxyProvideApiInterface(module, retrofitProvider.get());
  }

  public static ApiInterface proxyProvideApiInterface(ApiModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiInterfaceFactory(module, retrofitProvider);
  }
}
