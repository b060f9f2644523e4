/*
 * Runs the email and password login screen. clickLogin checks that both inputs are filled, copies
 * them onto the shared User, and calls ApiManager.login. The result is observed on the main
 * thread, tied to the fragment lifecycle, and ends either in an error dialog or in a new
 * MainActivity that shows HomeFragment. The inputs come from LoginFormFragment_ViewBinding, and
 * the services are injected in onViewCreated.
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
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import retrofit2.HttpException;

public class LoginFormFragment extends BaseFragment {
    private static final String TAG = "LoginForm";
    /**
     * Both inputs are set by the view binding and set to null again by its unbind.
     */
    EditText mEmailInput;
    EditText mPasswordInput;

    SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Must be injected before clickLogin runs, since that method calls it without a null check.
     */
    ApiManager mApiManager;
    /**
     * May be shared through the injector; clickLogin creates a new User if none was provided.
     */
    User mUser;

    NfcAdapter mNfcAdapter;

    public static LoginFormFragment newInstance() {
        return new LoginFormFragment();
    }


    /**
     * Pops only the top back stack entry, which returns to the screen shown before this form.
     */
    void clickBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * MainActivity reads the "fragmentClass" extra to pick the fragment to show, here
     * ForgotPasswordFragment.
     */
    void clickForgotPassword() {
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("fragmentClass", ForgotPasswordFragment.class.getName());
        startActivity(i);
    }

    /**
     * Sends the request only when both fields are non-empty; otherwise it shows a dialog
     * explaining which field is missing.
     */
    void clickLogin() {
        if (!TextUtils.isEmpty(mEmailInput.getText().toString()) && !TextUtils.isEmpty(mPasswordInput.getText().toString())) {

            if (mUser == null) {
                mUser = new User();
            }
            // The credentials are stored on the user before the request is sent, so they stay
            // there even when the login fails.
            mUser.email = mEmailInput.getText().toString();
            mUser.password = mPasswordInput.getText().toString() ;

            // bindToLifecycle limits the request to the fragment's lifecycle, and observeOn keeps
            // the dialogs and startActivity on the UI thread.
            mApiManager.login(mEmailInput.getText().toString(), mPasswordInput.getText().toString())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<User>() {
                    @Override public void onError(Throwable e) {
                        // Cancellation produces no dialog at all.
                        if (e instanceof CancellationException) {
                        } else {
                            Log.d(TAG, "onError: " + e);
                            // The message defaults to no-network and changes only for HTTP 401.
                            // With a 401 body code of 5 it becomes login_no_user; with any other
                            // code it becomes bad credentials; for a 500, or a body that cannot be
                            // parsed, it stays no-network.
                            int messageId = R.string.error_details_no_network;
                            if (e instanceof HttpException) {

                                if (((HttpException)e).code() == 401) {

                                    // login incorrect
                                    try {
                                        JSONObject errorJson = new JSONObject(((HttpException) e).response().errorBody().string());
                                        messageId = errorJson.getInt("code") == 5 ? R.string.login_no_user : R.string.error_details_bad_credentials;
                                    } catch (Exception ex) {
                                        e.printStackTrace();
                                    }
                                }



                            }

                            // erreur
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setTitle(R.string.error_sorry);
                            alertDialog.setMessage(messageId);
                            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.create().show();
                        }
                    }

                    @Override public void onSuccess(User user) {
                        Log.d(TAG, "onSuccess: " + user.code);

                        // Even an HTTP success fails here when the returned user's code is not 0,
                        // and that always shows the bad-credentials message.
                        if (user.code != 0) {

                            // erreur
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setTitle(R.string.error_sorry);
                            alertDialog.setMessage(R.string.error_details_bad_credentials);
                            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.create().show();

                        } else {
                            Intent i;
                            if (mNfcAdapter == null) {
                                i  = new Intent(getActivity(), MainActivity.class);
                            } else {
                                i = new Intent(LoginFormFragment.this.getActivity(), MainActivity.class);
                            }

                            // Tells the new MainActivity to show HomeFragment.
                            i.putExtra("fragmentClass", HomeFragment.class.getName());
                            startActivity(i);
                        }



                    }
                });
        } else {
            // formulaire incomplet
            int idMessage = R.string.dialog_formulaire_required_message;
            // Validity of the email decides the message. A valid email with an empty password
            // gives the required-field text; an email that fails StringUtils.isValidEmail gives
            // the email text instead.
            if (!StringUtils.isValidEmail(mEmailInput.getText().toString())) {
                idMessage = R.string.dialog_formulaire_email;
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle(R.string.dialog_formulaire_required_field);
            alertDialog.setMessage(idMessage);
            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create().show();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes after super, so mSharedPreferencesManager, mApiManager, mNfcAdapter and
        // mUser are filled before any button can trigger clickLogin.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);
    }





}
