/*
 * Fills the four injected fields of a LoginFormFragment: preferences manager, API manager, NFC
 * adapter and user. The constructor or create stores one provider per field. injectMembers then
 * takes one value from each provider and assigns it through the matching static method. The static
 * methods write the package-private fields directly, so callers can also set a single field
 * without a provider.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class LoginFormFragment_MembersInjector implements MembersInjector<LoginFormFragment> {
  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<NfcAdapter> mNfcAdapterProvider;

  private final Provider<User> mUserProvider;

  /**
   * Stores the providers without calling them; values are fetched only in injectMembers.
   */
  public LoginFormFragment_MembersInjector(
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<ApiManager> mApiManagerProvider, Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<User> mUserProvider) {
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mNfcAdapterProvider = mNfcAdapterProvider;
    this.mUserProvider = mUserProvider;
  }

  /**
   * Static factory used in place of the constructor; it takes the same four providers in the same
   * order.
   */
  public static MembersInjector<LoginFormFragment> create(
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<ApiManager> mApiManagerProvider, Provider<NfcAdapter> mNfcAdapterProvider,
      Provider<User> mUserProvider) {
    return new LoginFormFragment_MembersInjector(mSharedPreferencesManagerProvider, mApiManagerProvider, mNfcAdapterProvider, mUserProvider);
  }

  /**
   * Each call asks every provider again, so a second injection may replace the fields with
   * different instances unless the bindings are scoped.
   */
  @Override
  public void injectMembers(LoginFormFragment instance) {
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMNfcAdapter(instance, mNfcAdapterProvider.get());
    // The user is assigned last; LoginFormFragment.clickLogin still handles a null user by
    // creating one.
    injectMUser(instance, mUserProvider.get());
  }

  public static void injectMSharedPreferencesManager(LoginFormFragment instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMApiManager(LoginFormFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMNfcAdapter(LoginFormFragment instance, NfcAdapter mNfcAdapter) {
    instance.mNfcAdapter = mNfcAdapter;
  }

  /**
   * Writes the field directly, with no null check, so a null user from the caller stays null.
   */
  public static void injectMUser(LoginFormFragment instance, User mUser) {
    instance.mUser = mUser;
  }
}
