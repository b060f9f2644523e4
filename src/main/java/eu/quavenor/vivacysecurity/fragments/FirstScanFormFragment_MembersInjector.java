/*
 * Fills a FirstScanFormFragment's mApiManager, mNfcAdapter and mUser fields from three providers.
 * injectMembers asks each provider once per call, in that order, and assigns the result unchanged,
 * null included. The static setters let a single field be set on its own.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class FirstScanFormFragment_MembersInjector implements MembersInjector<FirstScanFormFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<NfcAdapter> mNfcAdapterProvider;

  private final Provider<User> mUserProvider;

  public FirstScanFormFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider,
      Provider<NfcAdapter> mNfcAdapterProvider, Provider<User> mUserProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mNfcAdapterProvider = mNfcAdapterProvider;
    this.mUserProvider = mUserProvider;
  }

  @Override
  public void injectMembers(FirstScanFormFragment instance) {
    // get() is called on every injection, so whether fragments share instances depends on the
    // providers passed to create.
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMNfcAdapter(instance, mNfcAdapterProvider.get());
    injectMUser(instance, mUserProvider.get());
  }

  public static void injectMApiManager(FirstScanFormFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMNfcAdapter(FirstScanFormFragment instance, NfcAdapter mNfcAdapter) {
    instance.mNfcAdapter = mNfcAdapter;
  }

  public static void injectMUser(FirstScanFormFragment instance, User mUser) {
    instance.mUser = mUser;
  }

  /**
   * Same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FirstScanFormFragment> create(
      Provider<ApiManager> mApiManagerProvider, Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<User> mUserProvider) {
      return new FirstScanFormFragment_MembersInjector(mApiManagerProvider, mNfcAdapterProvider, mUserProvider);
  }
}
