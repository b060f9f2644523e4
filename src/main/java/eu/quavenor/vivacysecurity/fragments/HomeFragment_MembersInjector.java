/*
 * Writes three injected fields of a HomeFragment, an NfcAdapter, a SharedPreferencesManager and a
 * User, from providers held since construction. injectMembers fetches one value from each provider
 * and assigns it. The static inject methods assign a single field from a value already in hand.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment>
{
    private final javax.inject.Provider<NfcAdapter> mNfcAdapterProvider;
    private final javax.inject.Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;
    private final javax.inject.Provider<User> mUserProvider;

    public HomeFragment_MembersInjector(
            javax.inject.Provider<NfcAdapter> mNfcAdapterProvider,
            javax.inject.Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
            javax.inject.Provider<User> mUserProvider)
    {
        this.mNfcAdapterProvider = mNfcAdapterProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
        this.mUserProvider = mUserProvider;
    }

    /**
     * create returns a new injector on each call. It only stores the providers and fetches nothing
     * until injectMembers runs.
     */
    public static MembersInjector<HomeFragment> create(
            javax.inject.Provider<NfcAdapter> mNfcAdapterProvider,
            javax.inject.Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
            javax.inject.Provider<User> mUserProvider)
    {
        return
                new HomeFragment_MembersInjector(
                        mNfcAdapterProvider, mSharedPreferencesManagerProvider, mUserProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance)
    {
        // Whatever the provider returns, null included, is stored without checks.
        // HomeFragment.clickScan treats a null adapter as a device unable to scan.
        instance.mNfcAdapter = mNfcAdapterProvider.get();
        instance.mSharedPreferencesManager = mSharedPreferencesManagerProvider.get();
        instance.mUser = mUserProvider.get();
    }

    public static void injectMNfcAdapter(
            HomeFragment instance, NfcAdapter mNfcAdapter)
    {
        instance.mNfcAdapter = mNfcAdapter;
    }

    public static void injectMSharedPreferencesManager(
            HomeFragment instance,
            SharedPreferencesManager mSharedPreferencesManager)
    {
        instance.mSharedPreferencesManager = mSharedPreferencesManager;
    }

    public static void injectMUser(
            HomeFragment instance, User mUser)
    {
        instance.mUser = mUser;
    }
}
