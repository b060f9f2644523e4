/*
 * Dagger members injector for EditFormFragment. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and assigns it to the fragment's package-visible
 * field. The static create factory and the static inject methods let component code either build
 * an injector or assign fields directly without one.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

/**
 * Copies the ApiManager, SharedPreferencesManager, NfcAdapter and User bindings into
 * EditFormFragment's package-visible fields.
 */
public final class EditFormFragment_MembersInjector implements MembersInjector<EditFormFragment> {
  /**
   * Providers are kept instead of values, so each injection asks them again. Whether that yields a
   * shared instance depends on how each binding is scoped.
   */
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<NfcAdapter> mNfcAdapterProvider;

  private final Provider<User> mUserProvider;

  public EditFormFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NfcAdapter> mNfcAdapterProvider, Provider<User> mUserProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mNfcAdapterProvider = mNfcAdapterProvider;
    this.mUserProvider = mUserProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<EditFormFragment> create(Provider<ApiManager> mApiManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NfcAdapter> mNfcAdapterProvider, Provider<User> mUserProvider) {
    return new EditFormFragment_MembersInjector(mApiManagerProvider, mSharedPreferencesManagerProvider, mNfcAdapterProvider, mUserProvider);
  }

  @Override
  public void injectMembers(EditFormFragment instance) {
    // Same order as DaggerApplicationComponent.injectEditFormFragment; each value comes from its
    // provider's get() at injection time.
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMNfcAdapter(instance, mNfcAdapterProvider.get());
    injectMUser(instance, mUserProvider.get());
  }

  /**
   * Public and static so injection code can set a field without an injector instance. The value is
   * assigned as given, null included.
   */
  public static void injectMApiManager(EditFormFragment instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMSharedPreferencesManager(EditFormFragment instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMNfcAdapter(EditFormFragment instance, NfcAdapter mNfcAdapter) {
    instance.mNfcAdapter = mNfcAdapter;
  }

  public static void injectMUser(EditFormFragment instance, User mUser) {
    instance.mUser = mUser;
  }
}
