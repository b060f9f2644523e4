/*
 * Fills AccountFragment's User and ApiManager fields from two providers, calling the User provider
 * first.
 */
package eu.quavenor.vivacysecurity.fragments;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<User> mUserProvider;

  private final Provider<ApiManager> mApiManagerProvider;

  public AccountFragment_MembersInjector(Provider<User> mUserProvider,
      Provider<ApiManager> mApiManagerProvider) {
    this.mUserProvider = mUserProvider;
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(Provider<User> mUserProvider,
      Provider<ApiManager> mApiManagerProvider) {
    return new AccountFragment_MembersInjector(mUserProvider, mApiManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Each injectMembers asks both providers again, so whether the fragment gets shared or fresh
    // objects depends on the providers passed to create.
    injectMUser(instance, mUserProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
  }

  /**
   * Direct field writes; the fields are package-private, so these helpers need the fragment's
   * package, and they can set a single field without a provider.
   */
  public static void injectMUser(AccountFragment instance, User mUser) {
    instance.mUser = mUser;
  }

  public static void injectMApiManager(AccountFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }
}
