/*
 * Fills ScanFragment's three injected fields from providers. injectMembers asks each provider for
 * a value once per call and writes it straight into the field, in the order NFC adapter, API
 * manager, user. The static setters do the same writes one field at a time.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<NfcAdapter> mNfcAdapterProvider;

  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<User> mUserProvider;

  public ScanFragment_MembersInjector(
      Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<ApiManager> mApiManagerProvider,
      Provider<User> mUserProvider) {
    this.mNfcAdapterProvider = mNfcAdapterProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mUserProvider = mUserProvider;
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scopes.
    injectMNfcAdapter(instance, mNfcAdapterProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMUser(instance, mUserProvider.get());
  }

  public static MembersInjector<ScanFragment> create(
      Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<ApiManager> mApiManagerProvider,
      Provider<User> mUserProvider) {
    return new ScanFragment_MembersInjector(
        mNfcAdapterProvider, mApiManagerProvider, mUserProvider);
  }

  /**
   * These setters write the fields directly and rely on them being package-visible in
   * ScanFragment.
   */
  public static void injectMNfcAdapter(ScanFragment instance, NfcAdapter mNfcAdapter) {
    instance.mNfcAdapter = mNfcAdapter;
  }

  public static void injectMApiManager(ScanFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMUser(ScanFragment instance, User mUser) {
    instance.mUser = mUser;
  }
}
