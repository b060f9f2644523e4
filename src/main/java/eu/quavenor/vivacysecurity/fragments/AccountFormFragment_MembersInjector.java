/*
 * Fills AccountFormFragment's User and ApiManager fields from two providers.
 */
package eu.quavenor.vivacysecurity.fragments;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class AccountFormFragment_MembersInjector implements MembersInjector<AccountFormFragment> {
  private final Provider<User> mUserProvider;

  private final Provider<ApiManager> mApiManagerProvider;

  public AccountFormFragment_MembersInjector(Provider<User> mUserProvider,
      Provider<ApiManager> mApiManagerProvider) {
    this.mUserProvider = mUserProvider;
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<AccountFormFragment> create(Provider<User> mUserProvider,
      Provider<ApiManager> mApiManagerProvider) {
    return new AccountFormFragment_MembersInjector(mUserProvider, mApiManagerProvider);
  }

  @Override
  public void injectMembers(AccountFormFragment instance) {
    // The User provider is called before the ApiManager provider, and both are called on each
    // injectMembers, so reinjecting a fragment can give it new objects.
    injectMUser(instance, mUserProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
  }

  /**
   * Static setters let a single field be assigned without the providers; they write the
   * package-private fields directly, so this class has to share the fragment's package.
   */
  public static void injectMUser(AccountFormFragment instance, User mUser) {
    instance.mUser = mUser;
  }

  public static void injectMApiManager(AccountFormFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }
}
