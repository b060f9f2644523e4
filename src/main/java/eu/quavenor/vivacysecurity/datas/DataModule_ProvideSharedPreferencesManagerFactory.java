/*
 * Supplies a SharedPreferencesManager by wrapping the SharedPreferences from its provider with
 * DataModule.provideSharedPreferencesManager.
 */
package eu.quavenor.vivacysecurity.datas;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideSharedPreferencesManagerFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Each get() builds a new manager, and each manager keeps its own cached User, so two managers
    // from this factory hand out two distinct User objects over the same stored data.
    return provideSharedPreferencesManager(module, preferencesProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesManagerFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideSharedPreferencesManagerFactory(module, preferencesProvider);
  }

  public static SharedPreferencesManager provideSharedPreferencesManager(DataModule instance,
      SharedPreferences preferences) {
    // Null is rejected with a NullPointerException, though the module method always returns a new
    // object.
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManager(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
