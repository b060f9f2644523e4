/*
 * Holds the factory methods that build the default SharedPreferences, a manager wrapping them, the
 * User loaded through that manager, and the NFC adapter for a Context.
 */
package eu.quavenor.vivacysecurity.datas;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.preference.PreferenceManager;

import eu.quavenor.vivacysecurity.models.User;

/**
 * Provides sharedPreference needed for the mobile app
 */
public class DataModule {
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    SharedPreferencesManager provideSharedPreferencesManager(SharedPreferences sharedPreferences) {
        return new SharedPreferencesManager(sharedPreferences);
    }

    User provideUser(SharedPreferencesManager sharedPreferencesManager) {
        return sharedPreferencesManager.loadUser();
    }

    NfcAdapter provideNfcAdapter(Context context) {
        // Returns null on a device without NFC, and its factory passes that null on without a
        // check.
        return NfcAdapter.getDefaultAdapter(context);
    }
}
