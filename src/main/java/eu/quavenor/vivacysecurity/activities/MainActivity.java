/*
 * Activity that hosts the app's fragment screens in fragment_container. On a fresh start it either
 * shows the login screen or checks the stored session with the server and picks home or login.
 * onNewIntent handles NFC tags while ScanFragment is showing: it turns the tag id into a hex
 * barcode, checks its form, asks the server for the product and routes the outcome by starting
 * MainActivity with a fragmentClass extra. The second branch of onNewIntent turns that extra into
 * a fragment replacement on the back stack. scanInProgress and fromContact are shared between
 * these steps and the asynchronous callbacks.
 */
package eu.quavenor.vivacysecurity.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.fragments.AccountFormFragment;
import eu.quavenor.vivacysecurity.fragments.AccountFragment;
import eu.quavenor.vivacysecurity.fragments.BaseFragment;
import eu.quavenor.vivacysecurity.fragments.ContactErrorFragment;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.ContactPrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.EditFormFragment;
import eu.quavenor.vivacysecurity.fragments.ErrorFragment;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment;
import eu.quavenor.vivacysecurity.fragments.ForgotPasswordFragment;
import eu.quavenor.vivacysecurity.fragments.HelpFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.HomePrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.IncompatibleFragment;
import eu.quavenor.vivacysecurity.fragments.LabsFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;
import eu.quavenor.vivacysecurity.fragments.MentionsFragment;
import eu.quavenor.vivacysecurity.fragments.ProductKoFragment;
import eu.quavenor.vivacysecurity.fragments.ProductOkFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterPrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.RemerciementsFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;
import eu.quavenor.vivacysecurity.fragments.ScanHistoryFragment;
import eu.quavenor.vivacysecurity.models.CheckLoginResponse;
import eu.quavenor.vivacysecurity.models.Product;
import eu.quavenor.vivacysecurity.models.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
   /**
    * Null until the inject call in onCreate fills it.
    */
   ApiManager apiManager;
   ClearableCookieJar cookieJar;
   /**
    * Whether the current scan was started from the contact flow. It is copied from ScanFragment
    * when a tag arrives and picks the contact screens for both success and error.
    */
   public Boolean fromContact;
   SharedPreferencesManager preferences;
   /**
    * Bound by MainActivity_ViewBinding when setContentView runs in onCreate.
    */
   ViewGroup mFragmentContainer;
   /**
    * True from the moment a tag is accepted until its dialog is closed or its request finishes;
    * while true, further tag intents are ignored.
    */
   public Boolean scanInProgress;
   User user;

   @Override
   public void onBackPressed() {
      // The shown fragment gets the first chance to handle back. Only if it returns false is the
      // back stack popped, and with an empty stack the default behaviour runs.
      BaseFragment current = (BaseFragment)this.getFragmentManager().findFragmentById(R.id.fragment_container);
      if (current == null || !current.onBackPressed()) {
         if (this.getFragmentManager().getBackStackEntryCount() > 0) {
            this.getFragmentManager().popBackStack();
         } else {
            super.onBackPressed();
         }
      }

   }

   @Override
   public void onBackStackChanged() {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      QuavenorApplication.from(this).getComponent().inject(this);
      // A non-null bundle means recreation, where the fragment manager restores the shown fragment
      // itself, so no replacement is made.
      if (savedInstanceState == null) {
         if (!this.user.hasUserId()) {
            this.getFragmentManager().beginTransaction().replace(R.id.fragment_container, LoginFragment.newInstance()).commit();
         } else {
            // The check is tied to the activity lifecycle, and its result is handled on the main
            // thread, where fragment transactions must run.
            this.apiManager.checkLogin().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<CheckLoginResponse>() {
               @Override
               public void onError(Throwable error) {
                  // The check ends with the activity; nothing is shown for that cancellation.
                  if (error instanceof CancellationException) {
                     return;
                  }
                  BaseFragment next;
                  // Only a 401 logs the user out: the id becomes 0, is saved, and the cookies are
                  // cleared. Any other failure, such as no network, still opens home with the
                  // stored session.
                  if (error instanceof HttpException && ((HttpException)error).code() == 401) {
                     MainActivity.this.user.userId = 0;
                     MainActivity.this.preferences.saveUser(MainActivity.this.user);
                     MainActivity.this.cookieJar.clear();
                     next = LoginFragment.newInstance();
                  } else {
                     next = HomeFragment.newInstance();
                  }

                  MainActivity.this.getFragmentManager().beginTransaction().replace(R.id.fragment_container, next).commit();
               }

               @Override
               public void onSuccess(CheckLoginResponse response) {
                  BaseFragment next;
                  // The comparison is exact and case-sensitive; any other value, including null,
                  // leads to the login screen.
                  if ("Ok".equals(response.login)) {
                     next = HomeFragment.newInstance();
                  } else {
                     next = LoginFragment.newInstance();
                  }

                  MainActivity.this.getFragmentManager().beginTransaction().replace(R.id.fragment_container, next).commit();
               }
            });
         }
      }

      this.getFragmentManager().addOnBackStackChangedListener(this);
      // Both flags are reset on every onCreate, including recreation, and must be set before
      // onNewIntent unboxes scanInProgress.
      this.scanInProgress = false;
      this.fromContact = false;
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      Fragment current = this.getFragmentManager().findFragmentById(R.id.fragment_container);
      // A tag is handled only if it is a tech-discovered NFC intent, the user has an id,
      // ScanFragment is shown and no scan is running. Any other intent falls to the fragmentClass
      // branch.
      if (intent != null && NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()) && this.user.hasUserId() && current instanceof ScanFragment && !this.scanInProgress) {
         this.scanInProgress = true;
         Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
         // A tag with an empty id skips the loop and gives an empty barcode, which fails the check
         // below.
         StringBuilder hex = new StringBuilder();
         this.fromContact = ((ScanFragment)current).getFromContact();

         // tag id bytes in reverse order, two hex digits per byte
         for(int i = tag.getId().length - 1; i >= 0; --i) {
            hex.append(Integer.toString((tag.getId()[i] & 255) + 256, 16).substring(1));
         }

         final String barcode = hex.toString().toUpperCase();
         Log.d("Code", barcode);
         // A valid barcode is E0 plus 14 hex digits, so the id must have eight bytes with 0xE0
         // last. Anything else shows a dialog, and the scan stays in progress until OK is pressed.
         if (!Pattern.compile("^E0[0-9a-fA-F]{14}$").matcher(barcode).matches()) {
            int message;
            if (!barcode.equals("www.tagvendor.example/verify") && !barcode.equals("tagvendor.example/verify")) {
               message = R.string.scan_invalid_product_id;
            } else {
               message = R.string.scan_invalid_tag;
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  MainActivity.this.scanInProgress = false;
               }
            });
            dialogBuilder.create().show();
            return;
         }

         // The two boolean arguments are both !fromContact; the request is bound to this
         // activity's lifecycle.
         this.apiManager.getProduct(barcode, this.user.userId, !this.fromContact, !this.fromContact).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Result<Product>>() {
            @Override
            public void onError(Throwable error) {
               // Runs for request failures and is also called from onSuccess for wrapped errors
               // and unusable error responses. It opens the contact error screen or the general
               // error screen.
               Log.d("MainActivity", "onError: " + error);
               // A CancellationException shows no screen, but still ends the scan.
               if (!(error instanceof CancellationException)) {
                  Intent next;
                  Class fragmentClass;
                  if (MainActivity.this.fromContact) {
                     // Both branches start MainActivity; only the target fragment name differs.
                     next = new Intent(MainActivity.this, MainActivity.class);
                     fragmentClass = ContactErrorFragment.class;
                  } else {
                     next = new Intent(MainActivity.this, MainActivity.class);
                     fragmentClass = ErrorFragment.class;
                  }

                  next.putExtra("fragmentClass", fragmentClass.getName());
                  MainActivity.this.startActivity(next);
               }
               // Reset in every case, including cancellation, so the next tag can be read.
               MainActivity.this.scanInProgress = false;

            }

            @Override
            public void onSuccess(Result<Product> result) {
               // With a Result wrapper, call failures arrive here as isError and HTTP failures as
               // unsuccessful responses, rather than through onError.
               if (result.isError()) {
                  this.onError(result.error());
               } else if (!result.response().isSuccessful()) {
                  try {
                     // The error body is read once and parsed as JSON. A body that is not JSON or
                     // lacks an integer code lands in the catch and goes to the error screen.
                     JSONObject errorJson = new JSONObject(result.response().errorBody().string());
                     // Example: code 7 or higher opens ProductKoFragment with the scanned barcode,
                     // code 5 is handled below, and codes such as 6 or 4 show the error screen.
                     if (errorJson.getInt("code") >= 7) {
                        Intent next = new Intent(MainActivity.this, MainActivity.class);
                        next.putExtra("fragmentClass", ProductKoFragment.class.getName());
                        next.putExtra("fragmentProductBarcodeArg", Parcels.wrap(barcode));
                        MainActivity.this.startActivity(next);
                     } else if (errorJson.getInt("code") == 5) {
                        // Code 5 sets the user id to -1 instead of 0 and pops the back stack
                        // inclusive of the entry named for HomeFragment.
                        MainActivity.this.user.userId = -1;
                        MainActivity.this.preferences.saveUser(MainActivity.this.user);
                        // Back stack entries are named after the fragment that was replaced, so
                        // this reverses every transaction up to and including the one that left
                        // HomeFragment, showing HomeFragment again. If no entry has that name,
                        // nothing is popped.
                        MainActivity.this.getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                     } else {
                        this.onError(new retrofit2.adapter.rxjava2.HttpException(result.response()));
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     this.onError(new retrofit2.adapter.rxjava2.HttpException(result.response()));
                  }
               } else {
                  // The product travels through Parcels in the intent and is unwrapped by the
                  // fragmentClass branch under the same fragmentProductArg key.
                  Product product = result.response().body();
                  Intent next;
                  Class fragmentClass;
                  if (MainActivity.this.fromContact) {
                     next = new Intent(MainActivity.this, MainActivity.class);
                     fragmentClass = ContactFormFragment.class;
                  } else {
                     next = new Intent(MainActivity.this, MainActivity.class);
                     fragmentClass = ProductOkFragment.class;
                  }

                  next.putExtra("fragmentClass", fragmentClass.getName());
                  next.putExtra("fragmentProductArg", Parcels.wrap(product));
                  MainActivity.this.startActivity(next);
               }

               // Runs after every path above, including the ones that already went through
               // onError.
               MainActivity.this.scanInProgress = false;
            }
         });
      } else if (intent != null && intent.hasExtra("fragmentClass")) {
         // Maps the extra's class name to a new fragment, passing along the argument extras each
         // screen expects. An unknown name leaves next null, and nothing changes.
         BaseFragment next = null;
         if (intent.getStringExtra("fragmentClass").equals(ScanFragment.class.getName())) {
            // fragmentFromArg is passed on as a plain string here and for FirstScanFormFragment.
            next = ScanFragment.newInstance(intent.getStringExtra("fragmentFromArg"));
         } else if (intent.getStringExtra("fragmentClass").equals(HomeFragment.class.getName())) {
            next = HomeFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(IncompatibleFragment.class.getName())) {
            next = IncompatibleFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(ErrorFragment.class.getName())) {
            next = ErrorFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(FirstScanFormFragment.class.getName())) {
            next = FirstScanFormFragment.newInstance(intent.getStringExtra("fragmentFromArg"));
         } else if (intent.getStringExtra("fragmentClass").equals(ProductOkFragment.class.getName())) {
            // ProductOkFragment and ContactFormFragment take the product from fragmentProductArg;
            // ProductKoFragment takes the barcode string from fragmentProductBarcodeArg.
            next = ProductOkFragment.newInstance(Parcels.unwrap(intent.getParcelableExtra("fragmentProductArg")));
         } else if (intent.getStringExtra("fragmentClass").equals(ProductKoFragment.class.getName())) {
            next = ProductKoFragment.newInstance(Parcels.unwrap(intent.getParcelableExtra("fragmentProductBarcodeArg")));
         } else if (intent.getStringExtra("fragmentClass").equals(ContactFormFragment.class.getName())) {
            next = ContactFormFragment.newInstance(Parcels.unwrap(intent.getParcelableExtra("fragmentProductArg")));
         } else if (intent.getStringExtra("fragmentClass").equals(MentionsFragment.class.getName())) {
            next = MentionsFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(RemerciementsFragment.class.getName())) {
            next = RemerciementsFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(HelpFragment.class.getName())) {
            next = HelpFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(HomePrivacyFragment.class.getName())) {
            next = HomePrivacyFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(RegisterPrivacyFragment.class.getName())) {
            next = RegisterPrivacyFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(ContactPrivacyFragment.class.getName())) {
            next = ContactPrivacyFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(ContactErrorFragment.class.getName())) {
            next = ContactErrorFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(LoginFragment.class.getName())) {
            next = LoginFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(LoginFormFragment.class.getName())) {
            next = LoginFormFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(RegisterFormFragment.class.getName())) {
            next = RegisterFormFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(AccountFragment.class.getName())) {
            next = AccountFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(ScanHistoryFragment.class.getName())) {
            next = ScanHistoryFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(ForgotPasswordFragment.class.getName())) {
            next = ForgotPasswordFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(AccountFormFragment.class.getName())) {
            next = AccountFormFragment.newInstance();
         } else if (intent.getStringExtra("fragmentClass").equals(EditFormFragment.class.getName())) {
            next = EditFormFragment.newInstance(Parcels.unwrap(intent.getParcelableExtra("fragmentFieldArg")));
         } else if (intent.getStringExtra("fragmentClass").equals(LabsFragment.class.getName())) {
            next = LabsFragment.newInstance();
         }

         if (next != null) {
            // The entry is named after the fragment being replaced, which popBackStack by
            // HomeFragment's name relies on. The pop animations slide the opposite way.
            this.getFragmentManager().beginTransaction().setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right).addToBackStack(current.getClass().getName()).replace(R.id.fragment_container, next).commit();
         }
      }

   }
}
