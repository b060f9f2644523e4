/*
 * Implements ApplicationComponent by building one provider per dependency and then setting fields
 * on each object passed to an inject method. Builder collects the four modules, and build()
 * creates the component, whose constructor calls initialize to chain the providers. The
 * application context feeds shared preferences, then the SharedPreferencesManager, then the User.
 * The Application feeds the cookie jar and cache, which feed the OkHttpClient, then Retrofit
 * together with Gson, then ApiInterface. Every provider is wrapped in DoubleCheck, so each value
 * is created on its first get() and reused for the life of this component; every screen therefore
 * sees the same User, ApiManager and preferences objects.
 */
package eu.quavenor.vivacysecurity.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import eu.quavenor.vivacysecurity.activities.LaunchActivity;
import eu.quavenor.vivacysecurity.activities.LaunchActivity_MembersInjector;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.activities.MainActivity_MembersInjector;
import eu.quavenor.vivacysecurity.api.ApiInterface;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.api.ApiManager_MembersInjector;
import eu.quavenor.vivacysecurity.api.ApiModule;
import eu.quavenor.vivacysecurity.api.ApiModule_ProvideApiInterfaceFactory;
import eu.quavenor.vivacysecurity.api.ApiModule_ProvideApiManagerFactory;
import eu.quavenor.vivacysecurity.datas.DataModule;
import eu.quavenor.vivacysecurity.datas.DataModule_ProvideNfcAdapterFactory;
import eu.quavenor.vivacysecurity.datas.DataModule_ProvideSharedPreferencesFactory;
import eu.quavenor.vivacysecurity.datas.DataModule_ProvideSharedPreferencesManagerFactory;
import eu.quavenor.vivacysecurity.datas.DataModule_ProvideUserFactory;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.fragments.AccountFormFragment;
import eu.quavenor.vivacysecurity.fragments.AccountFormFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.AccountFragment;
import eu.quavenor.vivacysecurity.fragments.AccountFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.EditFormFragment;
import eu.quavenor.vivacysecurity.fragments.EditFormFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.ForgotPasswordFragment;
import eu.quavenor.vivacysecurity.fragments.ForgotPasswordFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.LabsFragment;
import eu.quavenor.vivacysecurity.fragments.LabsFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;
import eu.quavenor.vivacysecurity.fragments.ProductKoFragment;
import eu.quavenor.vivacysecurity.fragments.ProductKoFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.ProductOkFragment;
import eu.quavenor.vivacysecurity.fragments.ProductOkFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment_MembersInjector;
import eu.quavenor.vivacysecurity.fragments.ScanHistoryFragment;
import eu.quavenor.vivacysecurity.fragments.ScanHistoryFragment_MembersInjector;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is assigned once in initialize and never reassigned, and each holds a caching
   * provider, so repeated get() calls return one instance.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

  /**
   * The User reaches most screens and the ApiManager, and they all hold this one object, so a
   * change to its state made through one holder is seen by the others.
   */
  private Provider<User> provideUserProvider;

  /**
   * Kept apart from the context provider because the cookie jar and cache factories take the
   * Application itself.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<ClearableCookieJar> provideCookieJarProvider;

  private Provider<NfcAdapter> provideNfcAdapterProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private Provider<Picasso> providePicassoProvider;

  /**
   * Private: instances come only from Builder.build(), which ensures that none of the four modules
   * is null here.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModule, NetModule netModule,
      DataModule dataModule, ApiModule apiModule) {
    initialize(applicationModule, netModule, dataModule, apiModule);
  }

  /**
   * Each call returns a new Builder, and separate builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is given at create time, so a
   * provider must be assigned before any statement that passes it on. Moving the context provider
   * below the ApiManager one, for example, would hand ApiModule's factory a null provider. Nothing
   * is built here, only wired; objects are created lazily on first get().
   */
  private void initialize(final ApplicationModule applicationModule, final NetModule netModule,
      final DataModule dataModule, final ApiModule apiModule) {
    // DoubleCheck memoizes the factory: the first get() calls the module and stores the result,
    // and later calls return that stored value.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModule));

    // The ApiManager factory receives only the application context; api, preferences, user and
    // cookie jar are the fields that inject(ApiManager) sets.
    this.provideApiManagerProvider = DoubleCheck.provider(ApiModule_ProvideApiManagerFactory.create(apiModule, provideApplicationContextProvider));

    this.provideSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(dataModule, provideApplicationContextProvider));

    // The manager depends on the SharedPreferences provider, so it is created only after that
    // provider has produced its value.
    this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesManagerFactory.create(dataModule, provideSharedPreferencesProvider));

    // The User is built once from the manager and then cached, so later calls return the same User
    // object instead of a new one.
    this.provideUserProvider = DoubleCheck.provider(DataModule_ProvideUserFactory.create(dataModule, provideSharedPreferencesManagerProvider));

    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));

    // One jar is shared by the OkHttpClient, ApiManager and MainActivity, so clearing it through
    // any holder affects cookies for all requests.
    this.provideCookieJarProvider = DoubleCheck.provider(NetModule_ProvideCookieJarFactory.create(netModule, provideApplicationProvider));

    this.provideNfcAdapterProvider = DoubleCheck.provider(DataModule_ProvideNfcAdapterFactory.create(dataModule, provideApplicationContextProvider));

    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));

    // The cache and the cookie jar both draw on the cached Application provider, so both use the
    // same Application.
    this.provideCacheProvider = DoubleCheck.provider(NetModule_ProvideCacheFactory.create(netModule, provideApplicationProvider));

    // The OkHttpClient needs the cache and cookie jar, so their providers must already be assigned
    // above.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModule, provideCacheProvider, provideCookieJarProvider));

    // Retrofit combines Gson and the OkHttpClient, and the ApiInterface below is built from this
    // single Retrofit instance.
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideApiInterfaceProvider = DoubleCheck.provider(ApiModule_ProvideApiInterfaceFactory.create(apiModule, provideRetrofitProvider));

    // Within this component only ProductOkFragment reads this provider, so Picasso is built the
    // first time that fragment is injected.
    this.providePicassoProvider = DoubleCheck.provider(NetModule_ProvidePicassoFactory.create(netModule, provideApplicationContextProvider));
  }

  /**
   * Each public overload forwards to a private helper that returns the instance; the return value
   * is discarded here.
   */
  @Override
  public void inject(ApiManager apiManager) {
    injectApiManager(apiManager);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    // Nothing to inject.
  }

  @Override
  public void inject(LoginFormFragment loginFormFragment) {
    injectLoginFormFragment(loginFormFragment);
  }

  @Override
  public void inject(RegisterFormFragment registerFormFragment) {
    injectRegisterFormFragment(registerFormFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(AccountFormFragment accountFormFragment) {
    injectAccountFormFragment(accountFormFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(FirstScanFormFragment firstScanFormFragment) {
    injectFirstScanFormFragment(firstScanFormFragment);
  }

  @Override
  public void inject(ScanFragment scanFragment) {
    injectScanFragment(scanFragment);
  }

  @Override
  public void inject(ScanHistoryFragment scanHistoryFragment) {
    injectScanHistoryFragment(scanHistoryFragment);
  }

  @Override
  public void inject(EditFormFragment editFormFragment) {
    injectEditFormFragment(editFormFragment);
  }

  @Override
  public void inject(ContactFormFragment contactFormFragment) {
    injectContactFormFragment(contactFormFragment);
  }

  @Override
  public void inject(LabsFragment labsFragment) {
    injectLabsFragment(labsFragment);
  }

  @Override
  public void inject(ProductOkFragment productOkFragment) {
    injectProductOkFragment(productOkFragment);
  }

  @Override
  public void inject(ProductKoFragment productKoFragment) {
    injectProductKoFragment(productKoFragment);
  }

  /**
   * The first get() on the ApiInterface provider triggers the whole network chain (Application,
   * cache, cookie jar, OkHttpClient, Gson, Retrofit). Because every provider caches its value,
   * injecting the same ApiManager twice simply sets the same objects again.
   */
  private ApiManager injectApiManager(ApiManager instance) {
    ApiManager_MembersInjector.injectApi(instance, provideApiInterfaceProvider.get());
    ApiManager_MembersInjector.injectPreferences(instance, provideSharedPreferencesManagerProvider.get());
    ApiManager_MembersInjector.injectUser(instance, provideUserProvider.get());
    ApiManager_MembersInjector.injectCookieJar(instance, provideCookieJarProvider.get());
    return instance;
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    LaunchActivity_MembersInjector.injectPreferences(instance, provideSharedPreferencesManagerProvider.get());
    LaunchActivity_MembersInjector.injectUser(instance, provideUserProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first get() builds the ApiManager from the application context, and this same object is
    // then handed to every fragment that asks for one.
    MainActivity_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
    MainActivity_MembersInjector.injectUser(instance, provideUserProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, provideSharedPreferencesManagerProvider.get());
    MainActivity_MembersInjector.injectCookieJar(instance, provideCookieJarProvider.get());
    return instance;
  }

  /**
   * Each inject helper pulls a value from its provider once per field. The order of calls does not
   * change which objects are set, because each provider returns its cached instance.
   */
  private LoginFormFragment injectLoginFormFragment(LoginFormFragment instance) {
    LoginFormFragment_MembersInjector.injectMSharedPreferencesManager(instance, provideSharedPreferencesManagerProvider.get());
    LoginFormFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    // The NfcAdapter is resolved once through DataModule from the application context, and the
    // same object goes to every fragment that asks for one.
    LoginFormFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    LoginFormFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Unlike the login form, this fragment gets no SharedPreferencesManager, only the ApiManager,
   * NFC adapter and User.
   */
  private RegisterFormFragment injectRegisterFormFragment(RegisterFormFragment instance) {
    RegisterFormFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    RegisterFormFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    RegisterFormFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    ForgotPasswordFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    ForgotPasswordFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    ForgotPasswordFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Receives only the User and the ApiManager, the same pair as AccountFragment below.
   */
  private AccountFormFragment injectAccountFormFragment(AccountFormFragment instance) {
    AccountFormFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    AccountFormFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    return instance;
  }

  /**
   * Gets no ApiManager, only the NFC adapter, preferences manager and User.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    HomeFragment_MembersInjector.injectMSharedPreferencesManager(instance, provideSharedPreferencesManagerProvider.get());
    HomeFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  private AccountFragment injectAccountFragment(AccountFragment instance) {
    AccountFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    AccountFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    return instance;
  }

  private FirstScanFormFragment injectFirstScanFormFragment(FirstScanFormFragment instance) {
    FirstScanFormFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    FirstScanFormFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    FirstScanFormFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  private ScanFragment injectScanFragment(ScanFragment instance) {
    ScanFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    ScanFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    ScanFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Receives the ApiManager and User but no NFC adapter.
   */
  private ScanHistoryFragment injectScanHistoryFragment(ScanHistoryFragment instance) {
    ScanHistoryFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    ScanHistoryFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  private EditFormFragment injectEditFormFragment(EditFormFragment instance) {
    EditFormFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    EditFormFragment_MembersInjector.injectMSharedPreferencesManager(instance, provideSharedPreferencesManagerProvider.get());
    EditFormFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    EditFormFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Receives all four of the shared preferences manager, NFC adapter, ApiManager and User.
   */
  private ContactFormFragment injectContactFormFragment(ContactFormFragment instance) {
    ContactFormFragment_MembersInjector.injectMSharedPreferencesManager(instance, provideSharedPreferencesManagerProvider.get());
    ContactFormFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    ContactFormFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    ContactFormFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Receives only the NFC adapter and the User.
   */
  private LabsFragment injectLabsFragment(LabsFragment instance) {
    LabsFragment_MembersInjector.injectMNfcAdapter(instance, provideNfcAdapterProvider.get());
    LabsFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * The only target that receives Picasso, so this is where the Picasso instance is first built.
   */
  private ProductOkFragment injectProductOkFragment(ProductOkFragment instance) {
    ProductOkFragment_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ProductKoFragment injectProductKoFragment(ProductKoFragment instance) {
    ProductKoFragment_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
    ProductKoFragment_MembersInjector.injectMUser(instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build(). It is obtained through
   * DaggerApplicationComponent.builder(), and its setters can be chained because each returns
   * this.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetModule netModule;

    private DataModule dataModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * ApplicationModule and NetModule take constructor arguments (the Application and the base
     * URL), so they must be supplied; DataModule and ApiModule are created with no-argument
     * constructors when they are omitted. Calling build() twice yields two components with
     * separate sets of cached instances, although they share the module objects.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        // The message names the missing module, for example the canonical name of
        // ApplicationModule followed by " must be set".
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        // The default is stored back in the Builder, so a later build() reuses this same
        // DataModule.
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(applicationModule, netModule, dataModule, apiModule);
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null argument is rejected here with NullPointerException rather than at build(), so a
      // null never falls back to the default module.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
