/*
 * Lets the user change one account value and submits it to the server through ApiManager.
 * newInstance stores the field key in the arguments. onViewCreated injects dependencies, reads the
 * key and shows the matching group, prefilled from the injected User. clickValidate checks the
 * inputs and calls either changePassword or updateUser. Both pop back on response code 0 and show
 * an error dialog otherwise. The speciality editor also loads the speciality list asynchronously
 * and toggles the free-text group as the selection changes. Every request is bound to the fragment
 * lifecycle with RxLifecycle.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.ChangePasswordResponse;
import eu.quavenor.vivacysecurity.models.Speciality;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Edits one field of the account ("email", "name", "speciality" or "password"), opened from
 * AccountFormFragment. Only the group of that field is shown; on success the screen pops back to
 * the account details, which read the updated shared User again.
 */
public class EditFormFragment extends BaseFragment {
    private static final String TAG = "EditFormFragment";
    /**
     * Argument key under which newInstance stores the field and onViewCreated reads it back.
     */
    private static final String FIELD_KEY = "field";

    /**
     * The four accepted field keys. Any other value, or no argument at all, shows no group and
     * makes clickValidate return without sending anything.
     */
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_SPECIALITY = "speciality";
    public static final String FIELD_PASSWORD = "password";

    LinearLayout mEmailView;
    LinearLayout mNameView;
    LinearLayout mPasswordView;
    LinearLayout mSpecialityView;
    Spinner mSpecialityInput;
    LinearLayout mOtherSpecialityView;
    EditText mOtherSpecialityInput;
    EditText mEmailInput;
    EditText mFirstNameInput;
    EditText mLastNameInput;
    EditText mCurrentPasswordInput;
    EditText mNewPasswordInput;
    EditText mConfirmPasswordInput;

    /**
     * Set by the injector in onViewCreated, so they are null before it. mUser supplies the prefill
     * and the unchanged values sent with updateUser.
     */
    ApiManager mApiManager;
    SharedPreferencesManager mSharedPreferencesManager;
    NfcAdapter mNfcAdapter;
    User mUser;

    /**
     * Field key taken from the arguments, or null when none was given.
     */
    private String mField;

    /**
     * Passing the key through the arguments lets it survive the system recreating the fragment,
     * which a constructor parameter would not.
     */
    public static EditFormFragment newInstance(String field) {
        EditFormFragment fragment = new EditFormFragment();
        Bundle args = new Bundle();
        args.putString(FIELD_KEY, field);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pops one back-stack entry and discards whatever was typed.
     */
    void clickBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before mUser and mApiManager are read below.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);

        // getArguments() is null when the fragment was built without newInstance.
        mField = getArguments() != null ? getArguments().getString(FIELD_KEY) : null;

        // Every group starts hidden; only the edited field's group is shown.
        mEmailView.setVisibility(View.GONE);
        mNameView.setVisibility(View.GONE);
        mSpecialityView.setVisibility(View.GONE);
        mPasswordView.setVisibility(View.GONE);
        mOtherSpecialityView.setVisibility(View.GONE);

        // Calling equals on the constant means a null mField matches nothing. For example,
        // newInstance("name") shows only the name group, with mLastNameInput holding the user's
        // name and mFirstNameInput the first name.
        if (FIELD_EMAIL.equals(mField)) {
            mEmailView.setVisibility(View.VISIBLE);
            mEmailInput.setText(mUser.email);
        } else if (FIELD_NAME.equals(mField)) {
            mNameView.setVisibility(View.VISIBLE);
            mLastNameInput.setText(mUser.name);
            mFirstNameInput.setText(mUser.firstname);
        } else if (FIELD_SPECIALITY.equals(mField)) {
            mSpecialityView.setVisibility(View.VISIBLE);
            // The free text is prefilled even though its group stays hidden until the loaded
            // selection turns out to be an "other" speciality.
            mOtherSpecialityInput.setText(mUser.otherSpeciality);
            // The spinner stays empty until the request in loadSpecialities answers.
            loadSpecialities();
        } else if (FIELD_PASSWORD.equals(mField)) {
            // The password inputs are left empty; no password is ever prefilled.
            mPasswordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the spinner with the server list and selects the user's current speciality.
     */
    private void loadSpecialities() {
        // Setting the listener before the adapter exists means later user changes also toggle the
        // other-speciality group.
        mSpecialityInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // The cast holds because the only adapter this class sets is a SpecialityAdapter
                // of Speciality.
                updateOtherSpeciality((Speciality) adapter.getAdapter().getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "nothing selected");
            }
        });

        // Results are delivered on the main thread because the callbacks touch views. When the
        // lifecycle ends the request, RxLifecycle ends the Single with a CancellationException.
        mApiManager.getSpecialities()
                .compose(this.<Speciality.List>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Speciality.List>() {
                    @Override
                    public void onSuccess(Speciality.List specialities) {
                        // A null list leaves the spinner without an adapter, so clickValidate
                        // later finds no selected item and asks for the field.
                        List<Speciality> values = specialities.getSpecialities();
                        if (values == null) {
                            return;
                        }
                        mSpecialityInput.setAdapter(new SpecialityAdapter(getActivity(), values));

                        // Matches ids against mUser.speciality and falls back to position 0 when
                        // the user's speciality is null or not in the list. For example, ids "3",
                        // "7", "9" with user speciality "7" select position 1.
                        int selected = 0;
                        for (int i = 0; i < values.size(); i++) {
                            if (values.get(i).id != null && values.get(i).id.equals(mUser.speciality)) {
                                selected = i;
                                break;
                            }
                        }
                        // An empty list gets an adapter but no selection, so getSelectedItem in
                        // clickValidate returns null.
                        if (!values.isEmpty()) {
                            mSpecialityInput.setSelection(selected);
                            // The selection listener runs only at the next layout pass, so the
                            // "other" field is set here for the first selection.
                            updateOtherSpeciality(values.get(selected));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner stays empty; validating then asks for the field.
                        Log.d(TAG, "onError: " + e);
                    }
                });
    }

    /**
     * Shows the free-text group only when isOther is exactly Boolean.TRUE. A null flag or a null
     * speciality hides it.
     */
    private void updateOtherSpeciality(Speciality speciality) {
        if (speciality != null && Boolean.TRUE.equals(speciality.isOther)) {
            mOtherSpecialityView.setVisibility(View.VISIBLE);
        } else {
            mOtherSpecialityView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the valid button: checks the edited field, then sends it; each failed check shows
     * its own dialog.
     */
    void clickValidate() {
        // Password changes use their own request and checks and never go through updateUser.
        if (FIELD_PASSWORD.equals(mField)) {
            String current = mCurrentPasswordInput.getText().toString();
            String newPassword = mNewPasswordInput.getText().toString();
            String confirm = mConfirmPasswordInput.getText().toString();

            // Checks run in order, first that all three fields are filled, then that the new
            // password equals the confirmation, and only the first failure is shown. For example,
            // new "secret2" with confirmation "secret3" shows the confirmation message and sends
            // nothing.
            if (TextUtils.isEmpty(current) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirm)) {
                showFormDialog(R.string.dialog_formulaire_required_message);
            } else if (!newPassword.equals(confirm)) {
                showFormDialog(R.string.dialog_formulaire_password_confirm_creation);
            } else {
                // The confirmation itself is not sent; only the current and new passwords go to
                // the server.
                changePassword(current, newPassword);
            }
            return;
        }

        // The other fields go through updateUser, which takes every value: those not edited here
        // are sent as the user has them.
        String name = mUser.name;
        String firstname = mUser.firstname;
        String email = mUser.email;
        String speciality = mUser.speciality;
        String otherSpeciality = mUser.otherSpeciality;

        if (FIELD_EMAIL.equals(mField)) {
            email = mEmailInput.getText().toString();
            if (TextUtils.isEmpty(email)) {
                showFormDialog(R.string.dialog_formulaire_required_message);
                return;
            } else if (!StringUtils.isValidEmail(email)) {
                showFormDialog(R.string.dialog_formulaire_email);
                return;
            }
        } else if (FIELD_NAME.equals(mField)) {
            name = mLastNameInput.getText().toString();
            firstname = mFirstNameInput.getText().toString();
            // Both names are required, but their format is not checked.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(firstname)) {
                showFormDialog(R.string.dialog_formulaire_required_message);
                return;
            }
        } else if (FIELD_SPECIALITY.equals(mField)) {
            // Null when the spinner has no adapter or no items, for example after the speciality
            // list failed to load.
            Speciality selected = (Speciality) mSpecialityInput.getSelectedItem();
            if (selected == null) {
                showFormDialog(R.string.dialog_formulaire_required_message);
                return;
            }
            speciality = selected.id;
            // For an "other" speciality the free text is required. For any other speciality it is
            // sent as an empty string, replacing any earlier text.
            if (Boolean.TRUE.equals(selected.isOther)) {
                otherSpeciality = mOtherSpecialityInput.getText().toString();
                if (TextUtils.isEmpty(otherSpeciality)) {
                    showFormDialog(R.string.dialog_formulaire_required_message);
                    return;
                }
            } else {
                otherSpeciality = "";
            }
        } else {
            // An unknown or missing field key sends nothing.
            return;
        }

        updateUser(name, firstname, email, speciality, otherSpeciality);
    }

    private void changePassword(String current, String newPassword) {
        // Sends mUser.userId, so the injected User must hold the logged-in user's id.
        mApiManager.changePassword(mUser.userId, current, newPassword)
                .compose(this.<ChangePasswordResponse>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ChangePasswordResponse>() {
                    @Override
                    public void onSuccess(ChangePasswordResponse response) {
                        // code 0: the password was changed
                        if (response.code == 0) {
                            getFragmentManager().popBackStack();
                        } else {
                            // A non-zero code shows the server's description, or the generic text
                            // when that description is empty.
                            showErrorDialog(response.description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // cancelled requests are ignored
                        if (e instanceof CancellationException) {
                            return;
                        }
                        Log.d(TAG, "onError: " + e);
                        // Network and parsing failures have no server description, so the generic
                        // text is shown.
                        showErrorDialog(null);
                    }
                });
    }

    private void updateUser(String name, String firstname, String email, String speciality, String otherSpeciality) {
        // A null password is left out of the request, so the password is not changed here.
        mApiManager.updateUser(mUser.userId, name, firstname, email, null, speciality, otherSpeciality)
                .compose(this.<User>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<User>() {
                    @Override
                    public void onSuccess(User user) {
                        Log.d(TAG, "onSuccess: " + user.code);
                        // ApiManager has already copied the answer into the shared User, which
                        // the account details read again when they come back.
                        if (user.code == 0) {
                            // Only code 0 leaves the screen; any other code keeps the inputs so
                            // the user can correct them and retry.
                            getFragmentManager().popBackStack();
                        } else {
                            showErrorDialog(user.description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // cancelled requests are ignored
                        if (e instanceof CancellationException) {
                            return;
                        }
                        Log.d(TAG, "onError: " + e);
                        showErrorDialog(null);
                    }
                });
    }

    /**
     * Used only for local validation failures. The title is always the required-field one, even
     * for the email-format and confirmation messages.
     */
    private void showFormDialog(int messageRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_formulaire_required_field);
        builder.setMessage(messageRes);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Error dialog with the server's description, or the generic details text when there is none.
     */
    private void showErrorDialog(String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.error_sorry);
        if (TextUtils.isEmpty(description)) {
            builder.setMessage(R.string.error_details);
        } else {
            builder.setMessage(description);
        }
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Uses the default ArrayAdapter rendering, so each row shows Speciality.toString() in
     * view_speciality_item and getSelectedItem returns the Speciality itself.
     */
    private static class SpecialityAdapter extends ArrayAdapter<Speciality> {
        SpecialityAdapter(Context context, List<Speciality> objects) {
            super(context, R.layout.view_speciality_item, objects);
        }
    }
}
