/*
 * Registration form shown before a first scan. It loads the speciality list from the API into a
 * spinner, with a prompt entry at index 0, and shows a free-text speciality field only when the
 * chosen entry has isOther set. On validation it registers the user through the API. Dependencies
 * are injected in onViewCreated, so valid and the spinner callbacks rely on that having run. A
 * reply code of 0 starts MainActivity with the scan screen, forwarding the from argument, or with
 * the incompatibility screen when no NFC adapter was injected.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.Speciality;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.CancellationException;

public class FirstScanFormFragment extends BaseFragment {
  private static final String TAG = "FirstScanFormFragment";
  /**
   * Argument key under which newInstance stores the origin string that a successful registration
   * later forwards as fragmentFromArg.
   */
  private static final String FROM_KEY = "from";

  EditText mNameInput;
  EditText mFirstnameInput;
  EditText mEmailInput;
  Spinner mSpecialityInput;
  LinearLayout mOtherSpeciality;
  EditText mOtherSpecialityInput;

  ApiManager mApiManager;
  NfcAdapter mNfcAdapter;
  /**
   * Injected, or created in valid when injection left it null; it is filled from the form before
   * registering.
   */
  User mUser;

  /**
   * from is stored as given, null included, and is read back only when registration succeeds with
   * an NFC adapter present.
   */
  public static FirstScanFormFragment newInstance(String from) {
    FirstScanFormFragment fragment = new FirstScanFormFragment();
    Bundle args = new Bundle();
    args.putString(FROM_KEY, from);
    fragment.setArguments(args);
    return fragment;
  }

  void clickBack() {
    getFragmentManager().popBackStack();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_first_scan_form, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must run before the fields below are touched, because it is what sets mApiManager,
    // mNfcAdapter and mUser.
    QuavenorApplication.from(getActivity()).getComponent().inject(this);

    // Starts hidden, which makes valid require a real spinner choice until an item with isOther is
    // selected.
    mOtherSpeciality.setVisibility(View.GONE);
    mApiManager.getSpecialities().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new DisposableSingleObserver<Speciality.List>() {
          @Override
          public void onSuccess(Speciality.List list) {
            List<Speciality> specialities = list.getSpecialities();
            // Prompt row at index 0: its isOther is false, so selecting it keeps the free-text
            // field hidden, and valid then rejects position 0.
            Speciality placeholder = new Speciality();
            placeholder.id = "999";
            placeholder.isOther = false;
            placeholder.title = getString(R.string.first_scan_choisir_specialite);
            // Inserts into the list returned by getSpecialities, so that list must accept
            // additions.
            specialities.add(0, placeholder);

            mSpecialityInput.setAdapter(new SpecialityAdapter(getActivity(), specialities));
          }

          @Override
          public void onError(Throwable e) {
            // When loading fails the spinner keeps no adapter, so its selected position stays
            // invalid and valid keeps rejecting the form.
            Log.d(TAG, "onError: ");
          }
        });

    mSpecialityInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.d(TAG, "item selected " + view);
        // Shows or hides the free-text field from the chosen item's isOther flag; for example,
        // picking the placeholder at position 0 hides it.
        mOtherSpeciality.setVisibility(((Speciality) parent.getAdapter().getItem(pos)).isOther ? View.VISIBLE
            : View.GONE);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        Log.d(TAG, "nothing selected");
      }
    });
  }

  void valid() {
    // Rejects an empty name, first name or email, an empty free-text speciality when that field
    // shows, or the placeholder (or no list at all) when it is hidden.
    if (TextUtils.isEmpty(mNameInput.getText().toString())
        || TextUtils.isEmpty(mFirstnameInput.getText().toString())
        || TextUtils.isEmpty(mEmailInput.getText().toString())
        || (mOtherSpeciality.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mOtherSpecialityInput.getText()
        .toString())) || (mOtherSpeciality.getVisibility() == View.GONE && mSpecialityInput.getSelectedItemPosition()
        <= 0)) {

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle(R.string.dialog_formulaire_required_field);

      // The message depends only on the email. When StringUtils.isValidEmail refuses the email
      // text, the email message is shown, even if an empty name caused the failure; otherwise the
      // generic required-field message is shown.
      int messageId = !StringUtils.isValidEmail(mEmailInput.getText().toString()) ? R.string.dialog_formulaire_email
          : R.string.dialog_formulaire_required_message;

      builder.setMessage(messageId);

      builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
      return;
    }

    if (mUser == null) {
      mUser = new User();
    }
    mUser.name = mNameInput.getText().toString();
    mUser.firstname = mFirstnameInput.getText().toString();
    mUser.email = mEmailInput.getText().toString();
    // getSelectedItem is non-null here: the checks above demand either a position above 0 or a
    // visible free-text field, and that field only appears after a selection.
    mUser.speciality = ((Speciality) mSpecialityInput.getSelectedItem()).id;
    // The free-text value is copied even when its field is hidden, so it may hold text typed
    // before the user switched to another speciality.
    mUser.otherSpeciality = mOtherSpecialityInput.getText().toString();

    // Reads the field texts again rather than mUser's copies; both come from the same views within
    // this call, so the values match.
    mApiManager.register(mNameInput.getText().toString(), mFirstnameInput.getText().toString(),
        mEmailInput.getText().toString(), "", ((Speciality) mSpecialityInput.getSelectedItem()).id,
        mOtherSpecialityInput.getText().toString()).compose(bindToLifecycle()).observeOn(
        AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<User>() {

      @Override
      public void onSuccess(User value) {
        Log.d(TAG, "onSuccess: " + value.code);
        // Only code 0 navigates; any other code is just logged and the form stays on screen.
        if (value.code == 0) {
          Log.d(TAG, "Code == 0");
          Intent intent;
          // The incompatibility screen is chosen when injection supplied no NFC adapter; only the
          // scan branch forwards the origin from the arguments.
          if (mNfcAdapter == null) {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("fragmentClass", IncompatibleFragment.class.getName());
          } else {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("fragmentClass", ScanFragment.class.getName());
            intent.putExtra("fragmentFromArg", getArguments().getString(FROM_KEY));
          }
          startActivity(intent);
        }
      }

      @Override
      public void onError(Throwable e) {
        // A cancelled request returns early without logging.
        if (e instanceof CancellationException) {
          return;
        }
        Log.d(TAG, "onError: " + e);
      }
    });
  }

  /**
   * Uses view_speciality_item for each row; ArrayAdapter's default rows show each item's toString,
   * so Speciality's toString decides the text.
   */
  private static class SpecialityAdapter extends ArrayAdapter<Speciality> {
    SpecialityAdapter(Context context, List<Speciality> data) {
      super(context, R.layout.view_speciality_item, data);
    }
  }
}
