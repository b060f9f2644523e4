/*
 * Fills ScanHistoryFragment's API manager and user fields from providers. injectMembers asks each
 * provider once per call, API manager first, and writes the values straight into the fields; the
 * static setters do the same writes one field at a time.
 */
package eu.quavenor.vivacysecurity.fragments;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class ScanHistoryFragment_MembersInjector implements MembersInjector<ScanHistoryFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<User> mUserProvider;

  public ScanHistoryFragment_MembersInjector(
      Provider<ApiManager> mApiManagerProvider,
      Provider<User> mUserProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mUserProvider = mUserProvider;
  }

  @Override
  public void injectMembers(ScanHistoryFragment instance) {
    // Values come fresh from the providers on each call, so whether instances are shared depends
    // on their scopes.
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMUser(instance, mUserProvider.get());
  }

  public static MembersInjector<ScanHistoryFragment> create(
      Provider<ApiManager> mApiManagerProvider,
      Provider<User> mUserProvider) {
    return new ScanHistoryFragment_MembersInjector(mApiManagerProvider, mUserProvider);
  }

  public static void injectMApiManager(ScanHistoryFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMUser(ScanHistoryFragment instance, User mUser) {
    instance.mUser = mUser;
  }
}
