/*
 * Dagger factory for ApiManager: each get() fetches a Context from its provider and passes it to
 * the module, which constructs a new ApiManager; the factory keeps no instance.
 */
package eu.quavenor.vivacysecurity.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideApiManagerFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiManager get() {
    return proxyProvideApiManager(module, contextProvider.get());
  }

  public static ApiManager proxyProvideApiManager(ApiModule instance, Context context) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiManagerFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideApiManagerFactory(module, contextProvider);
  }
}
