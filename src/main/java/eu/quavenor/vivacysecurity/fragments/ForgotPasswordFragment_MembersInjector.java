/*
 * Fills the three injected fields of a ForgotPasswordFragment: an ApiManager, an NfcAdapter and a
 * User. The constructor, or create, stores one Provider per field. injectMembers later asks each
 * provider for a value and writes it straight into the fragment. The static inject methods set a
 * single field from a value the caller already holds, without going through any provider. The
 * direct field writes need those fragment fields to be visible from this package.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment>
{
    private final javax.inject.Provider<ApiManager> mApiManagerProvider;
    private final javax.inject.Provider<NfcAdapter> mNfcAdapterProvider;
    private final javax.inject.Provider<User> mUserProvider;

    public ForgotPasswordFragment_MembersInjector(
            javax.inject.Provider<ApiManager> mApiManagerProvider,
            javax.inject.Provider<NfcAdapter> mNfcAdapterProvider,
            javax.inject.Provider<User> mUserProvider)
    {
        this.mApiManagerProvider = mApiManagerProvider;
        this.mNfcAdapterProvider = mNfcAdapterProvider;
        this.mUserProvider = mUserProvider;
    }

    public static MembersInjector<ForgotPasswordFragment> create(
            javax.inject.Provider<ApiManager> mApiManagerProvider,
            javax.inject.Provider<NfcAdapter> mNfcAdapterProvider,
            javax.inject.Provider<User> mUserProvider)
    {
        return
                new ForgotPasswordFragment_MembersInjector(
                        mApiManagerProvider, mNfcAdapterProvider, mUserProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordFragment instance)
    {
        // Each get runs at injection time, so the fragment receives whatever the providers supply
        // at that moment; nothing is kept in this class between calls.
        instance.mApiManager = mApiManagerProvider.get();
        instance.mNfcAdapter = mNfcAdapterProvider.get();
        instance.mUser = mUserProvider.get();
    }

    public static void injectMApiManager(
            ForgotPasswordFragment instance, ApiManager mApiManager)
    {
        instance.mApiManager = mApiManager;
    }

    public static void injectMNfcAdapter(
            ForgotPasswordFragment instance, NfcAdapter mNfcAdapter)
    {
        instance.mNfcAdapter = mNfcAdapter;
    }

    public static void injectMUser(
            ForgotPasswordFragment instance, User mUser)
    {
        instance.mUser = mUser;
    }
}
