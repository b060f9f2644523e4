/*
 * Password-reset screen with a single email field. valid checks the email locally, then sends the
 * API's reset request and reports the outcome in a dialog. Reply code 0 shows a confirmation whose
 * OK button starts MainActivity with the login screen. A nonzero code or an HTTP 401 shows an
 * unknown-user message, and any other error except cancellation shows a no-network message.
 * Injection happens in onViewCreated, which must run before valid.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.CancellationException;

import retrofit2.HttpException;

public class ForgotPasswordFragment extends BaseFragment {
  private static final String TAG = "ForgotPasswordFragment";

  EditText mEmailInput;

  ApiManager mApiManager;
  NfcAdapter mNfcAdapter;
  User mUser;

  public static ForgotPasswordFragment newInstance() {
    return new ForgotPasswordFragment();
  }

  /**
   * Pops only this screen off the back stack.
   */
  void clickBack() {
    getFragmentManager().popBackStack();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_forgot_password, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    QuavenorApplication.from(getActivity()).getComponent().inject(this);
  }

  void valid() {
    // Rejects empty text first, then anything StringUtils.isValidEmail refuses; both cases show
    // the same email message.
    if (TextUtils.isEmpty(mEmailInput.getText().toString()) || !StringUtils.isValidEmail
        (mEmailInput.getText().toString())) {

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle(R.string.dialog_formulaire_required_field);
      builder.setMessage(R.string.dialog_formulaire_email);

      builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
      return;
    }

    // Sends the email text as typed; callbacks are moved to the main thread because they build and
    // show dialogs.
    mApiManager.requestPasswordReset(
        mEmailInput.getText().toString()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new DisposableSingleObserver<User>() {

          @Override
          public void onSuccess(User value) {
            Log.d(TAG, "onSuccess: " + value.code);
            // A successful response still carries a status code, and any nonzero value is reported
            // as an unknown user.
            if (value.code != 0) {
              AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
              builder.setTitle(R.string.error_sorry);
              builder.setMessage(R.string.error_details_user_unknown);
              builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });
              builder.create().show();
            } else {
              AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
              builder.setMessage(R.string.password_reset_confirm);
              builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  // Navigation to the login screen happens only when OK is pressed, not when the
                  // reply arrives.
                  Intent loginIntent = new Intent(getActivity(), MainActivity.class);
                  loginIntent.putExtra("fragmentClass", LoginFragment.class.getName());
                  startActivity(loginIntent);
                }
              });
              builder.create().show();
            }
          }

          @Override
          public void onError(Throwable e) {
            // A cancelled request shows nothing.
            if (e instanceof CancellationException) {
              return;
            }
            Log.d(TAG, "onError: " + e);
            // Defaults to the no-network message; for example, a 500 response keeps it, and only a
            // 401 switches to the unknown-user text.
            int messageId = R.string.error_details_no_network;
            if (e instanceof HttpException) {
              // HttpException is Retrofit's error for a non-2xx response, and code() gives its
              // HTTP status.
              HttpException exception = (HttpException) e;
              if (exception.code() == 401) {
                messageId = R.string.error_details_user_unknown;
              }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.error_sorry);
            builder.setMessage(messageId);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
            builder.create().show();
          }
        });
  }
}
