/*
 * Sets a LabsFragment's NFC adapter and user fields from two Dagger providers. Each injectMembers
 * call fetches one fresh value from each provider and assigns it through the static inject
 * methods, which can also be called directly with ready values.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class LabsFragment_MembersInjector implements MembersInjector<LabsFragment> {
  /**
   * Asked once per injectMembers call, so whether the fragment gets a shared or a new adapter
   * depends on how the provider is bound.
   */
  private final Provider<NfcAdapter> mNfcAdapterProvider;

  private final Provider<User> mUserProvider;

  public LabsFragment_MembersInjector(Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<User> mUserProvider) {
    this.mNfcAdapterProvider = mNfcAdapterProvider;
    this.mUserProvider = mUserProvider;
  }

  public static MembersInjector<LabsFragment> create(Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<User> mUserProvider) {
    return new LabsFragment_MembersInjector(mNfcAdapterProvider, mUserProvider);
  }

  @Override
  public void injectMembers(LabsFragment instance) {
    // The adapter is assigned before the user; neither assignment depends on the other.
    injectMNfcAdapter(instance, mNfcAdapterProvider.get());
    injectMUser(instance, mUserProvider.get());
  }

  public static void injectMNfcAdapter(LabsFragment instance, NfcAdapter mNfcAdapter) {
    instance.mNfcAdapter = mNfcAdapter;
  }

  public static void injectMUser(LabsFragment instance, User mUser) {
    instance.mUser = mUser;
  }
}
