/*
 * Supplies the User stored in preferences by passing a SharedPreferencesManager from its provider
 * to DataModule.provideUser.
 */
package eu.quavenor.vivacysecurity.datas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class DataModule_ProvideUserFactory implements Factory<User> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> managerProvider;

  public DataModule_ProvideUserFactory(DataModule module,
      Provider<SharedPreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public User get() {
    // Every get() reloads from preferences, so the result reflects what was saved before this
    // call; when the provider returns the same manager again, the same User object comes back with
    // its fields overwritten.
    return provideUser(module, managerProvider.get());
  }

  public static DataModule_ProvideUserFactory create(DataModule module,
      Provider<SharedPreferencesManager> managerProvider) {
    return new DataModule_ProvideUserFactory(module, managerProvider);
  }

  public static User provideUser(DataModule instance, SharedPreferencesManager manager) {
    // Null is rejected here; loadUser never returns null, so this only fails if provideUser is
    // changed.
    return Preconditions.checkNotNull(instance.provideUser(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
