/*
 * Supplies a Picasso instance to the dependency graph by passing the Context from its provider to
 * NetModule.providePicasso.
 */
package eu.quavenor.vivacysecurity.application;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidePicassoFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // The Context is fetched from its provider on every get() and the module is called again, so
    // no Picasso is kept here.
    return providePicasso(module, contextProvider.get());
  }

  public static NetModule_ProvidePicassoFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidePicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(NetModule instance, Context context) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providePicasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
