/*
 * Supplies the device's NfcAdapter to the dependency graph by giving the Context from its provider
 * to DataModule.provideNfcAdapter.
 */
package eu.quavenor.vivacysecurity.datas;

import android.content.Context;
import android.nfc.NfcAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideNfcAdapterFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcAdapter get() {
    return provideNfcAdapter(module, contextProvider.get());
  }

  public static DataModule_ProvideNfcAdapterFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideNfcAdapterFactory(module, contextProvider);
  }

  public static NfcAdapter provideNfcAdapter(DataModule instance, Context context) {
    // Unlike the other module factories here, no null check wraps this call, so a device without
    // NFC injects null and whoever receives the adapter has to test for it.
    return instance.provideNfcAdapter(context);
  }
}
