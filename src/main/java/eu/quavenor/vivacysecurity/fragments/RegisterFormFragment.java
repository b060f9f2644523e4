/*
 * Registration form screen: the user enters name, first name, email and the password twice, and
 * picks a speciality. Tapping validate sends these to the API and, on success, opens MainActivity
 * showing HomeFragment. The generated binding class fills the view fields, and onViewCreated
 * injects the API manager, NFC adapter and user before using any of them. Specialities load
 * asynchronously with a hint entry placed first, so position 0 means no choice; picking an entry
 * flagged isOther reveals a free-text field. valid() checks the fields, then the privacy switch,
 * and shows a dialog for each kind of failure.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.ErrorResponse;
import eu.quavenor.vivacysecurity.models.Speciality;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.CancellationException;

import retrofit2.HttpException;

public class RegisterFormFragment extends BaseFragment {
	private static final String TAG = "RegisterFormFragment";

	/**
	 * Package-private so the generated view binding can assign it; the binding sets it back to
	 * null on unbind.
	 */
	EditText mNameInput;

	EditText mFirstnameInput;

	EditText mEmailInput;

	EditText mPasswordInput;

	EditText mPasswordConfirmInput;

	Spinner mSpecialityInput;

	LinearLayout mOtherSpeciality;

	EditText mOtherSpecialityInput;

	Switch mGDPRSwitch;

	TitilliumTextView mGDPRTextView;

	/**
	 * Injected; supplies the specialities list and the register call.
	 */
	ApiManager mApiManager;

	/**
	 * Injected, then overwritten with the form values in valid(); valid() creates a User here only
	 * when injection left it null.
	 */
	User mUser;

	NfcAdapter mNfcAdapter;

	public static RegisterFormFragment newInstance() {
		return new RegisterFormFragment();
	}

	/**
	 * Bound to the back button; returns to the fragment below this one on the back stack.
	 */
	void clickBack() {
		getFragmentManager().popBackStack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_register_form, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must come before the specialities request below, since mApiManager is null until
		// injected.
		QuavenorApplication.from(getActivity()).getComponent().inject(this);

		// Starts hidden and is shown only while a speciality with isOther set is selected.
		mOtherSpeciality.setVisibility(View.GONE);

		// Adds the underline flag to the existing paint flags so the text reads as a link.
		mGDPRTextView.setPaintFlags(mGDPRTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mGDPRTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the privacy text by naming RegisterPrivacyFragment in MainActivity's
				// fragmentClass extra.
				Intent intent = new Intent(getActivity(), MainActivity.class);
				intent.putExtra("fragmentClass", RegisterPrivacyFragment.class.getName());
				startActivity(intent);
			}
		});

		// Bound to the view's lifecycle, so a late result never reaches a detached fragment; on
		// error the spinner keeps no adapter.
		mApiManager.getSpecialities().compose(this.<Speciality.List>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Speciality.List>() {
			@Override
			public void onSuccess(Speciality.List specialities) {
				// Inserts a hint entry at index 0 of the returned list, so the spinner starts on
				// it and valid() can treat position 0 as no speciality chosen.
				List<Speciality> values = specialities.getSpecialities();
				Speciality hint = new Speciality();
				hint.id = "999";
				hint.isOther = false;
				hint.title = getString(R.string.first_scan_choisir_specialite);
				values.add(0, hint);

				// ArrayAdapter keeps the list as given, so the hint stays at position 0.
				mSpecialityInput.setAdapter(new SpecialityAdapter(getActivity(), values));
			}

			@Override
			public void onError(Throwable e) {
				Log.d(TAG, "onError: ");
			}
		});

		// Drives the free-text panel from the chosen item's isOther flag; the hint has isOther
		// false, so choosing it hides the panel again.
		mSpecialityInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
				Log.d(TAG, "item selected " + view);
				Speciality specialite = (Speciality) adapter.getAdapter().getItem(position);
				if (specialite.isOther) {
					mOtherSpeciality.setVisibility(View.VISIBLE);
				} else {
					mOtherSpeciality.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				Log.d(TAG, "nothing selected");
			}
		});

	}

	void valid() {
		// Every text field must be non-empty and the two passwords equal. The last two clauses
		// depend on the panel: when visible, the free text must be filled; when gone, the
		// selection must be past the hint. Example: hint selected, panel gone, position 0, so the
		// check fails; an isOther entry at position 3 with empty free text also fails.
		if (
				!TextUtils.isEmpty(mNameInput.getText().toString()) &&
						!TextUtils.isEmpty(mFirstnameInput.getText().toString()) &&
						!TextUtils.isEmpty(mEmailInput.getText().toString()) &&
						!TextUtils.isEmpty(mPasswordInput.getText().toString()) &&
						!TextUtils.isEmpty(mPasswordConfirmInput.getText().toString()) &&
						mPasswordConfirmInput.getText().toString().equals(mPasswordInput.getText().toString()) &&
						(mOtherSpeciality.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(mOtherSpecialityInput.getText().toString())) &&
						(mOtherSpeciality.getVisibility() != View.GONE || mSpecialityInput.getSelectedItemPosition() > 0)
				) {
			// The privacy switch is looked at only after the fields pass, so an incomplete form
			// always reports the fields first.
			if (mGDPRSwitch.isChecked()) {
				if (mUser == null) {
					mUser = new User();
				}

				mUser.name = mNameInput.getText().toString();
				mUser.firstname = mFirstnameInput.getText().toString();
				mUser.email = mEmailInput.getText().toString();
				mUser.password = mPasswordInput.getText().toString();
				// If the specialities never loaded, the spinner has no adapter and its selected
				// position is -1, so the check above already failed and this cast is not reached.
				mUser.speciality = ((Speciality) mSpecialityInput.getSelectedItem()).id;
				mUser.otherSpeciality = mOtherSpecialityInput.getText().toString();

				// Sends the current field values; the result is tied to the fragment lifecycle and
				// delivered on the main thread.
				mApiManager.register(
						mNameInput.getText().toString(),
						mFirstnameInput.getText().toString(),
						mEmailInput.getText().toString(),
						mPasswordInput.getText().toString(),
						((Speciality) mSpecialityInput.getSelectedItem()).id,
						mOtherSpecialityInput.getText().toString()
				)
						.compose(this.<User>bindToLifecycle())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new DisposableSingleObserver<User>() {
							@Override
							public void onSuccess(final User user) {
								Log.d(TAG, "onSuccess: " + user.userId);

								((Activity) getContext()).runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Opens MainActivity with HomeFragment named in the
										// fragmentClass extra.
										Intent intent = new Intent(getActivity(), MainActivity.class);
										intent.putExtra("fragmentClass", HomeFragment.class.getName());
										startActivity(intent);
									}
								});
							}

							@Override
							public void onError(Throwable e) {
								// cancelled requests are ignored
								if (e instanceof CancellationException) {

								} else {
									Log.d(TAG, "onError: " + e);
									// Generic message, replaced only when an HTTP error body
									// parses to an ErrorResponse with a recognised code.
									int errorMessage = R.string.error_details;

									if (e instanceof HttpException) {
										Gson gson = new Gson();

										try {
											// Reads the error body as JSON; any failure here, such
											// as a missing body, malformed JSON or a null result,
											// is caught and leaves the generic message.
											ErrorResponse error = gson.fromJson(((HttpException) e).response().errorBody().string(), ErrorResponse.class);

											// code 6: the user already exists
											if (error.code == 6) {
												errorMessage = R.string.error_details_user_exists;
											}

										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}

									// An OK button that only dismisses; the form keeps its values
									// for another try.
									AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
									builder.setTitle(R.string.error_sorry);
									builder.setMessage(errorMessage);
									builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialogInterface, int i) {
											dialogInterface.dismiss();
										}
									});

									AlertDialog dialog = builder.create();
									dialog.show();
								}

							}
						});

			} else {
				// The fields passed but the privacy switch is off, so nothing is sent and the
				// privacy alert is shown.
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.register_privacy_alert);
				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});

				AlertDialog dialog = builder.create();
				dialog.show();
			}


		} else {
			// Picks one message. The email format is tested first, then password equality,
			// otherwise the generic required text. Example: an invalid email together with
			// mismatched passwords shows only the email message.
			int errorMessageCode = R.string.dialog_formulaire_required_message;

			if (!StringUtils.isValidEmail(mEmailInput.getText().toString())) {
				errorMessageCode = R.string.dialog_formulaire_email;
			} else if (!mPasswordConfirmInput.getText().toString().equals(mPasswordInput.getText().toString())) {
				errorMessageCode = R.string.dialog_formulaire_password_confirm_creation;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.dialog_formulaire_required_field);
			builder.setMessage(errorMessageCode);
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
				}
			});

			AlertDialog dialog = builder.create();
			dialog.show();
		}


	}

	/**
	 * Rows use view_speciality_item; ArrayAdapter fills each row's text from the item's
	 * toString().
	 */
	private static class SpecialityAdapter extends ArrayAdapter<Speciality> {
		SpecialityAdapter(Context context, List<Speciality> objects) {
			super(context, R.layout.view_speciality_item, objects);
		}
	}


}
