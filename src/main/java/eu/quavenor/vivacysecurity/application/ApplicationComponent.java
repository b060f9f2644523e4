/*
 * Declares the injection entry points for the app's activities, fragments and API manager. Each
 * inject method takes an object that already exists and sets its dependency fields from values
 * shared across the app. DaggerApplicationComponent implements this interface, so a caller first
 * builds that component through its Builder and then calls inject on each target object.
 */
package eu.quavenor.vivacysecurity.application;

import eu.quavenor.vivacysecurity.activities.LaunchActivity;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.fragments.AccountFormFragment;
import eu.quavenor.vivacysecurity.fragments.AccountFragment;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.EditFormFragment;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment;
import eu.quavenor.vivacysecurity.fragments.ForgotPasswordFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.LabsFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;
import eu.quavenor.vivacysecurity.fragments.ProductKoFragment;
import eu.quavenor.vivacysecurity.fragments.ProductOkFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;
import eu.quavenor.vivacysecurity.fragments.ScanHistoryFragment;

/**
 * Every method has the same shape, so a new screen that needs dependencies needs an overload here
 * and a matching method in DaggerApplicationComponent.
 */
public interface ApplicationComponent {
    void inject(ApiManager apiManager);

    void inject(LaunchActivity launchActivity);
    void inject(MainActivity mainActivity);

    /**
     * The implementation sets nothing on LoginFragment, so this overload only lets callers treat
     * it like the other screens.
     */
    void inject(LoginFragment loginFragment);
    void inject(LoginFormFragment loginFormFragment);
    void inject(RegisterFormFragment registerFormFragment);
    void inject(ForgotPasswordFragment forgotPasswordFragment);
    void inject(AccountFormFragment accountFormFragment);
    void inject(HomeFragment homeFragment);
    void inject(AccountFragment accountFragment);
    void inject(FirstScanFormFragment firstScanFormFragment);
    void inject(ScanFragment scanFragment);
    void inject(ScanHistoryFragment scanHistoryFragment);
    void inject(EditFormFragment editFormFragment);
    void inject(ContactFormFragment contactFormFragment);
    void inject(LabsFragment labsFragment);
    void inject(ProductOkFragment productOkFragment);
    void inject(ProductKoFragment productKoFragment);
}
