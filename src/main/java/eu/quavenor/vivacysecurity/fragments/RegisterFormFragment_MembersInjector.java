/*
 * Dagger members injector for RegisterFormFragment. It holds one Provider per injected field, and
 * injectMembers pulls a value from each and writes it straight into the fragment's package-private
 * field. The static inject methods make the same assignments one field at a time. Each
 * injectMembers call asks every provider anew, so an mUser already set on the fragment is
 * replaced.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class RegisterFormFragment_MembersInjector
  implements MembersInjector<RegisterFormFragment>
{
  private final Provider<ApiManager> mApiManagerProvider;
  private final Provider<NfcAdapter> mNfcAdapterProvider;
  private final Provider<User> mUserProvider;

  public RegisterFormFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider, Provider<NfcAdapter> mNfcAdapterProvider, Provider<User> mUserProvider)
  {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mNfcAdapterProvider = mNfcAdapterProvider;
    this.mUserProvider = mUserProvider;
  }

  public static MembersInjector<RegisterFormFragment> create(Provider<ApiManager> apiManagerProvider, Provider<NfcAdapter> nfcAdapterProvider, Provider<User> userProvider)
  {
    return new RegisterFormFragment_MembersInjector(apiManagerProvider, nfcAdapterProvider, userProvider);
  }

  public static void injectMApiManager(RegisterFormFragment instance, ApiManager mApiManager)
  {
    instance.mApiManager = mApiManager;
  }

  public static void injectMNfcAdapter(RegisterFormFragment instance, NfcAdapter mNfcAdapter)
  {
    instance.mNfcAdapter = mNfcAdapter;
  }

  public static void injectMUser(RegisterFormFragment instance, User mUser)
  {
    instance.mUser = mUser;
  }

  /**
   * Assigns in a fixed order: API manager, NFC adapter, then user. Whether instances are shared
   * between fragments depends on the providers behind these fields.
   */
  public void injectMembers(RegisterFormFragment instance)
  {
    injectMApiManager(instance, this.mApiManagerProvider.get());
    injectMNfcAdapter(instance, this.mNfcAdapterProvider.get());
    injectMUser(instance, this.mUserProvider.get());
  }
}
