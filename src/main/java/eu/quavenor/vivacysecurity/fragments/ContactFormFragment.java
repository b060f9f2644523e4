/*
 * Contact form that collects name, first name, email, phone, subject and comments and sends them
 * through ApiManager. It can also carry a product passed in the arguments and one picked file.
 * onViewCreated must run before any handler: it injects the user, API manager and NFC adapter,
 * reads the product, fills in identity fields from the user and adds watchers that keep the
 * required stars on subject and comments current. clickValid checks the required fields and the
 * privacy switch, sends the request, and then either opens a thank-you screen or shows an error
 * dialog. clickBrowse and onActivityResult manage the attachment, and clickScan picks an NFC scan
 * route.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.melvilia.utils.unit.ByteUnit;

import droidninja.filepicker.FilePickerBuilder;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.MessageSaved;
import eu.quavenor.vivacysecurity.models.Product;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import org.parceler.Parcels;

import retrofit2.HttpException;

public class ContactFormFragment extends BaseFragment {
    private static final String TAG = "ContactFormFragment";
    /**
     * Key that newInstance writes the wrapped product under and onViewCreated reads it from.
     */
    private static final String PRODUCT_KEY = "product";
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;

    /**
     * Null when the fragment has no product; the form then hides the product view and sends
     * null/-1 product fields.
     */
    private Product mProduct;

    RelativeLayout mProductView;
    LinearLayout mNoProductView;
    TitilliumTextView mNomProduit;

    EditText mNameInput;
    EditText mFirstnameInput;
    EditText mEmailInput;
    EditText mPhoneInput;
    EditText mObjectInput;
    TitilliumTextView mObjectLabel;
    EditText mCommentsInput;
    TitilliumTextView mCommentLabel;
    TitilliumTextView mGDPRTextView;
    TitilliumTextView mBrowseButtonTextView;

    Switch mGDPRSwitch;

    NfcAdapter mNfcAdapter;
    User mUser;
    ApiManager mApiManager;
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Path of the picked file, or null if none; it is sent unchanged with the contact request.
     */
    private String mAttachment;

    public static ContactFormFragment newInstance(Product product) {
        ContactFormFragment fragment = new ContactFormFragment();
        Bundle args = new Bundle();
        // Parceler wraps the Product so it can travel through the argument Bundle; onViewCreated
        // treats a null unwrap as "no product".
        args.putParcelable(PRODUCT_KEY, Parcels.wrap(product));
        fragment.setArguments(args);
        return fragment;
    }

    private void requestPermissionForReadExternalStorage() {
        try {
            // Casts the context to Activity. Any exception, including a failed cast, is printed
            // and swallowed, so the request then does nothing visible.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]
                    {android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 the permission is granted at install, so this returns true there.
     */
    private boolean checkPermissionForReadExternalStorage() {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = getContext().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    void clickBrowse() {
        // When permission is missing this tap only asks for it; the picker opens on a later tap
        // once the permission is granted.
        if (!checkPermissionForReadExternalStorage()) {
            requestPermissionForReadExternalStorage();
        } else {
            // Allows one file of the listed image or PDF types; the chosen path comes back through
            // onActivityResult.
            FilePickerBuilder.getInstance()
                    .addFileSupport("files", new String[]{".png", ".jpg", ".jpeg", ".pdf"})
                    .setMaxCount(1)
                    .setActivityTheme(R.style.AppTheme)
                    .pickFile(this);
        }
    }

    void clickClose() {
        // Pops through the HomeFragment entry, the same as onBackPressed.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    void clickScan() {
        // Every branch except the disabled-NFC dialog sets intent; that branch returns early, so
        // startActivity never gets null.
        Intent intent = null;

        // The injected adapter is null on a device without NFC, which routes to the incompatible
        // screen.
        if (mNfcAdapter == null) {
            // refuser le scan si non compatible
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("fragmentClass", IncompatibleFragment.class.getName());
        } else if (!mNfcAdapter.isEnabled()) {
            // mais pas activé
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // NFC is present but switched off: the dialog only informs the user and no activity is
            // started.
            builder.setTitle(R.string.dialog_nfc_disabled_title);
            builder.setMessage(R.string.dialog_nfc_disabled_message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            return;


        } else if (!mUser.hasUserId()) {
            // si pas d'identifiant on demande la saisie
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("fragmentClass", FirstScanFormFragment.class.getName());
            intent.putExtra("fragmentFromArg", ScanFragment.From.Contact.name());
        } else {
            intent = new Intent(getActivity(), MainActivity.class);
            // si ok on ouvre la page de scan
            intent.putExtra("fragmentClass", ScanFragment.class.getName());
            intent.putExtra("fragmentFromArg", ScanFragment.From.Contact.name());
        }

        startActivity(intent);
    }


    /**
     * Stars whichever of subject and comments currently counts as required, since clickValid needs
     * at least one of them. Tracing both blocks gives: both empty means both starred; only subject
     * filled means only subject starred; only comments filled means only comments starred; both
     * filled means both starred. The second block runs last, so its labels win where the two
     * blocks disagree.
     */
    private void updateRequiredField() {
        if (TextUtils.isEmpty(mObjectInput.getText().toString())) {
            mCommentLabel.setText(getText(R.string.contact_comments) + " *");
        } else {
            mObjectLabel.setText(getText(R.string.contact_object) + " *");
            if (TextUtils.isEmpty(mCommentsInput.getText().toString())) {
                mCommentLabel.setText(getText(R.string.contact_comments));
            }
        }


        if (TextUtils.isEmpty(mCommentsInput.getText().toString())) {
            mObjectLabel.setText(getText(R.string.contact_object) + " *");
        } else {
            if (TextUtils.isEmpty(mObjectInput.getText().toString())) {
                mObjectLabel.setText(getText(R.string.contact_object));
            }
            mCommentLabel.setText(getText(R.string.contact_comments) + " *");
        }

    }

    /**
     * Required fields are name, first name, email, and at least one of subject or comments; phone
     * and attachment are optional.
     */
    void clickValid() {
        Dialog dialog;
        if (
                !TextUtils.isEmpty(mNameInput.getText().toString()) &&
                        !TextUtils.isEmpty(mFirstnameInput.getText().toString()) &&
                        !TextUtils.isEmpty(mEmailInput.getText().toString()) &&
                        (!TextUtils.isEmpty(mObjectInput.getText().toString()) || !TextUtils.isEmpty(mCommentsInput.getText().toString()))
                ) {
            // With the privacy switch off nothing is sent; the else branch only shows the privacy
            // alert.
            if (mGDPRSwitch.isChecked()) {
                // -1 stands in the request when there is no injected user; productPId and
                // productId likewise stay null and -1 without a product.
                int userId = mUser != null ? mUser.userId : -1;
                String productPId = null;
                int productId = -1;

                if (mProduct != null) {
                    productPId = mProduct.id;
                    productId = mProduct.nId;
                }
                // The request is bound to the fragment's lifecycle, and its result is observed on
                // the main thread because both outcomes show a dialog or start an activity.
                mApiManager.sendContact(0, userId,
                        mNameInput.getText().toString(),
                        mFirstnameInput.getText().toString(),
                        mEmailInput.getText().toString(),
                        mPhoneInput.getText().toString(),
                        mCommentsInput.getText().toString(),
                        mObjectInput.getText().toString(),
                        null,
                        productPId,
                        productId,
                        mAttachment)
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<MessageSaved>() {
                    @Override
                    public void onSuccess(MessageSaved ms) {
                        // A successful response can still report that the message was not saved;
                        // that case gets the generic error dialog instead of the thank-you screen.
                        if (ms.messageSaved) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);

                            intent.putExtra("fragmentClass", RemerciementsFragment.class.getName());

                            startActivity(intent);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(R.string.error_sorry);
                            builder.setMessage(R.string.error_details);
                            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A CancellationException ends the request with no dialog at all.
                        if (e instanceof CancellationException) {
                            return;
                        }
                        int messageRes = R.string.error_details;
                        if (e instanceof HttpException) {
                            HttpException httpe = (HttpException) e;
                            // HTTP 413 (Payload Too Large) gets the attachment-specific message;
                            // every other error keeps the generic details text.
                            if (httpe.code() == 413) {
                                messageRes = R.string.error_details_attachment;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(R.string.error_sorry);
                        builder.setMessage(messageRes);
                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.contact_privacy_alert);

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

                dialog = builder.create();
                dialog.show();
                return;
            }
        } else {

            // If isValidEmail rejects the email, its message replaces the generic one, even when a
            // different field is the one left empty.
            int messageRes = R.string.dialog_formulaire_required_message;
            if (!StringUtils.isValidEmail(mEmailInput.getText().toString())) {
                messageRes = R.string.dialog_formulaire_email;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.dialog_formulaire_required_field);
            builder.setMessage(messageRes);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            dialog = builder.create();
            dialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String uriPath = null;
        // 233: photo picker result, 234: document picker result
        if (requestCode == 233) {
            // A cancelled pick, null data, an empty list or any other request code leaves uriPath
            // null, which clears the current attachment below.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photoPaths.size() != 0) {
                    uriPath = photoPaths.get(0);
                }
            }
        } else if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                if (docPaths.size() != 0) {
                    uriPath = docPaths.get(0);
                }
            }
        }

        if (uriPath != null) {
            // Size cap of 2 MB. File.length returns 0 for a path that does not exist, so such a
            // path passes this check.
            double maxBytes = ByteUnit.MB.toBytes(2);
            File file = new File(uriPath);


            // An oversized file shows an error and leaves mAttachment and the button label as they
            // were.
            if (file.length() > maxBytes) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.error_sorry);
                builder.setMessage(R.string.error_details_attachment);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                mAttachment = uriPath;
                // Shows only the file name after the last slash, for example
                // "/sdcard/Download/scan.pdf" becomes "scan.pdf"; a path with no slash gives
                // lastIndexOf -1 and is shown whole.
                mBrowseButtonTextView.setText(mAttachment.substring(mAttachment.lastIndexOf("/") + 1));
            }
        } else {
            mAttachment = null;
            mBrowseButtonTextView.setText(R.string.contact_browse);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_form, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to come first, because mUser, mApiManager and mNfcAdapter are read below
        // and in the click handlers.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);

        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        mProduct = Parcels.unwrap(getArguments().getParcelable(PRODUCT_KEY));
        if (mProduct != null) {
            mNoProductView.setVisibility(View.GONE);

            mNomProduit.setText(mProduct.name);
        } else {
            mProductView.setVisibility(View.GONE);
        }
        // Identity fields are filled in only for a user with a non-negative id; subject and
        // comments always start empty.
        if (mUser != null && mUser.userId >= 0) {
            Log.d(TAG, "user: " + mUser.userId);
            mNameInput.setText(mUser.name);
            mFirstnameInput.setText(mUser.firstname);
            mEmailInput.setText(mUser.email);
        }

        // Sets the initial stars before the watchers exist; with both fields empty, both labels
        // get a star.
        updateRequiredField();

        // Each edit to subject or comments re-runs updateRequiredField, so the stars follow the
        // text as it is typed.
        mObjectInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRequiredField();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCommentsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRequiredField();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // ORing the flag adds the underline while keeping the view's other paint flags.
        mGDPRTextView.setPaintFlags(mGDPRTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mGDPRTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("fragmentClass", ContactPrivacyFragment.class.getName());

                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Clears back through the HomeFragment entry instead of a single pop, so back leaves the
        // whole contact flow.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
