/*
 * Fills the four injected fields of a ContactFormFragment from Dagger Providers. The constructor,
 * or create, stores one provider per field. injectMembers calls get on each provider in a fixed
 * order and writes the result into the fragment through the static inject methods.
 * ContactFormFragment reads these fields only after its onViewCreated asks the application
 * component to inject it, so they stay null until then.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class ContactFormFragment_MembersInjector implements MembersInjector<ContactFormFragment> {
    /**
     * One provider per target field; each one is asked for a value on every injectMembers call.
     */
    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;
    private final Provider<NfcAdapter> mNfcAdapterProvider;
    private final Provider<ApiManager> mApiManagerProvider;
    private final Provider<User> mUserProvider;

    public ContactFormFragment_MembersInjector(Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider, Provider<NfcAdapter> mNfcAdapterProvider, Provider<ApiManager> mApiManagerProvider, Provider<User> mUserProvider) {
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
        this.mNfcAdapterProvider = mNfcAdapterProvider;
        this.mApiManagerProvider = mApiManagerProvider;
        this.mUserProvider = mUserProvider;
    }

    public static MembersInjector<ContactFormFragment> create(Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider, Provider<NfcAdapter> mNfcAdapterProvider, Provider<ApiManager> mApiManagerProvider, Provider<User> mUserProvider) {
        // Static factory that builds the same instance the public constructor would.
        return new ContactFormFragment_MembersInjector(mSharedPreferencesManagerProvider, mNfcAdapterProvider, mApiManagerProvider, mUserProvider);
    }

    @Override
    public void injectMembers(ContactFormFragment instance) {
        // Sets the fields in this order: preferences, NFC adapter, API manager, then user.
        injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
        injectMNfcAdapter(instance, mNfcAdapterProvider.get());
        injectMApiManager(instance, mApiManagerProvider.get());
        injectMUser(instance, mUserProvider.get());
    }

    /**
     * Writes straight into the field. This works only because the fields in ContactFormFragment
     * are not private and this class is in the same package.
     */
    public static void injectMSharedPreferencesManager(ContactFormFragment instance, SharedPreferencesManager mSharedPreferencesManager) {
        instance.mSharedPreferencesManager = mSharedPreferencesManager;
    }

    public static void injectMNfcAdapter(ContactFormFragment instance, NfcAdapter mNfcAdapter) {
        // A null adapter is stored as null, and ContactFormFragment.clickScan treats that as a
        // device without NFC.
        instance.mNfcAdapter = mNfcAdapter;
    }

    public static void injectMApiManager(ContactFormFragment instance, ApiManager mApiManager) {
        instance.mApiManager = mApiManager;
    }

    public static void injectMUser(ContactFormFragment instance, User mUser) {
        // Whatever User the provider gives is stored as is; the form reads its userId, name,
        // firstname and email.
        instance.mUser = mUser;
    }
}
