/*
 * Collects a contact report tied to one product barcode and sends it to the server along with the
 * user's details, a privacy consent and an optional attachment. newInstance stores the barcode in
 * the arguments, and onViewCreated injects the ApiManager and User, unwraps the barcode and
 * prefills the name and email fields. clickBrowse checks the storage permission before opening a
 * one-file picker, and onActivityResult keeps the chosen path in mAttachment after a size check.
 * clickSend validates the form, then calls ApiManager.sendContact and shows the thanks screen or
 * an error dialog. Close and back both pop the back stack to the HomeFragment entry.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvilia.utils.unit.ByteUnit;

import droidninja.filepicker.FilePickerBuilder;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.MessageSaved;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.utils.StringUtils;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.HttpException;

public class ProductKoFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance wraps the barcode and onViewCreated unwraps it, so both
     * must use this constant.
     */
    private static final String PRODUCT_BARCODE_KEY = "productBarcode";
    /**
     * Request code sent with the storage permission request in
     * requestPermissionForReadExternalStorage.
     */
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;

    /**
     * Both injected fields stay null until onViewCreated runs the component injection, so the
     * click handlers rely on the view having been created first.
     */
    @Inject
    ApiManager mApiManager;

    @Inject
    User mUser;

    /**
     * Path of the chosen attachment, or null when there is none. Only onActivityResult sets it,
     * and clickSend passes it to the API unchanged.
     */
    private String mAttachment;
    private String mProductBarcode;

    @BindView(R.id.name_input) EditText mNameInput;
    @BindView(R.id.firstname_input) EditText mFirstnameInput;
    @BindView(R.id.email_input) EditText mEmailInput;
    @BindView(R.id.phone_input) EditText mPhoneInput;
    @BindView(R.id.lieu_input) EditText mLieuInput;
    @BindView(R.id.browse_button_text_view) TitilliumTextView mBrowseButtonTextView;
    @BindView(R.id.comments_input) EditText mCommentsInput;
    @BindView(R.id.gdpr_switch) Switch mGDPRSwitch;
    @BindView(R.id.gdpr_text) TitilliumTextView mGDPRTextView;

    @OnClick(R.id.close_button) void clickClose() {
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * When permission is missing, only the request is made and the picker stays closed, so the
     * user has to tap again once permission is granted.
     */
    @OnClick(R.id.browse_button) void clickBrowse() {
        if (!checkPermissionForReadExternalStorage()) {
            requestPermissionForReadExternalStorage();
        } else {
            String[]  extensions = {
                    ".png",
                    ".jpg",
                    ".jpeg",
                    ".pdf",
            };
            FilePickerBuilder builder = FilePickerBuilder.getInstance();
            // Registers a single file group with these four extensions. setMaxCount(1) matches
            // onActivityResult, which reads only the first returned path.
            builder.addFileSupport("files", extensions);
            builder.setMaxCount(1);
            builder.setActivityTheme(R.style.AppTheme);
            // The picker's result comes back to this fragment's onActivityResult, not the
            // activity's.
            builder.pickFile(ProductKoFragment.this);
        }
    }

    /**
     * Has three outcomes: a required-field dialog, a privacy dialog, or the network send. Only the
     * first two reach the shared dialog.show() at the end.
     */
    @OnClick(R.id.send_button) void clickSend() {
        AlertDialog dialog;
        if (TextUtils.isEmpty(mNameInput.getText().toString())
                || TextUtils.isEmpty(mFirstnameInput.getText().toString())
                || TextUtils.isEmpty(mEmailInput.getText().toString())) {
            // When any required field is empty, the message depends on the email: an email that
            // fails StringUtils.isValidEmail selects the email message, otherwise the generic
            // required-field message is used. For example, an empty name with a malformed email
            // shows the email message.
            int message = (!StringUtils.isValidEmail(mEmailInput.getText().toString()) ?
                    R.string.dialog_formulaire_email :
                    R.string.dialog_formulaire_required_message);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.dialog_formulaire_required_field);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
        } else if (!mGDPRSwitch.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.contact_privacy_alert);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
        } else {
            // Phone, comments and place are sent even when empty. The barcode and the attachment
            // path are passed as they are, with the attachment null when nothing was picked.
            // bindToLifecycle ties the request to the fragment's lifecycle, and the result is
            // delivered on the main thread.
            mApiManager.sendContact(1,
                    mUser.userId,
                    mNameInput.getText().toString(),
                    mFirstnameInput.getText().toString(),
                    mEmailInput.getText().toString(),
                    mPhoneInput.getText().toString(),
                    mCommentsInput.getText().toString(),
                    null,
                    mLieuInput.getText().toString(),
                    mProductBarcode,
                    0,
                    mAttachment
            ).compose(this.<MessageSaved>bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<MessageSaved>() {
                        @Override
                        public void onSuccess(MessageSaved messageSaved) {
                            // The server's flag decides the outcome. True opens MainActivity with
                            // the thanks fragment's class name as the fragmentClass extra, and
                            // false shows the generic error dialog.
                            if (messageSaved.messageSaved) {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("fragmentClass", RemerciementsFragment.class.getName());
                                startActivity(intent);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(R.string.error_sorry);
                                builder.setMessage(R.string.error_details);
                                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With lifecycle binding, a request ended by the lifecycle arrives
                            // here as a CancellationException, and it is ignored so that no dialog
                            // opens over a closing screen.
                            if (e instanceof CancellationException) {
                                return;
                            }
                            // HTTP 413 is the status for a request body that is too large, so it
                            // gets the attachment message. Any other HttpException or non-HTTP
                            // error gets the generic message.
                            int errorMessageId = (e instanceof HttpException &&
                                    ((HttpException) e).code() == 413) ?
                                    R.string.error_details_attachment :
                                    R.string.error_details;
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(R.string.error_sorry);
                            builder.setMessage(errorMessageId);
                            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    });
            // Returns early because dialog is never assigned in this branch, and the request's
            // callbacks show their own dialogs.
            return ;
        }
        dialog.show();
    }

    @OnClick(R.id.scan_button) void scan() {
        // Pops a single entry from the activity's fragment manager, unlike close and back, which
        // pop down through the HomeFragment entry.
        getActivity().getFragmentManager().popBackStack();
    }

    private boolean checkPermissionForReadExternalStorage() {
        // Below API 23 the permission is granted at install, so this returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * The barcode is wrapped with Parcels so it can travel in the arguments Bundle and survive
     * fragment recreation.
     */
    public static ProductKoFragment newInstance(String productBarcode) {
        ProductKoFragment fragment = new ProductKoFragment();
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_BARCODE_KEY, Parcels.wrap(productBarcode));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_ko, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection happens here, so mApiManager and mUser are unset before onViewCreated.
        QuavenorApplication.from(getActivity())
                .getComponent()
                .inject(this);

        // Assumes the fragment was built by newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        mProductBarcode = Parcels.unwrap(getArguments().getParcelable(PRODUCT_BARCODE_KEY));

        // Prefills the fields only for a user with a non-negative id, so a negative id leaves the
        // three fields empty.
        if (mUser != null && mUser.userId >= 0) {
            Log.d("Product KO", "user: " + mUser.userId);
            mNameInput.setText(mUser.name);
            mFirstnameInput.setText(mUser.firstname);
            mEmailInput.setText(mUser.email);
        }
        // ORing in the flag adds an underline while keeping the paint flags already set.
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
        // Does the same pop as clickClose, then returns true.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    private void requestPermissionForReadExternalStorage() {
        try {
            // Casts the context to Activity. Any exception, including a failed cast, is caught and
            // only printed.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each result replaces the previous choice. filePath stays null after a cancel, after an empty
     * list, or when the request code matches neither case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath = null;
        // Photos and documents come back under different extra keys, and each case takes only the
        // first path.
        switch (requestCode) {
            // photo picker
            case 233:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photoPaths.size() == 0) {
                       break;
                    }
                    filePath = photoPaths.get(0);
                }
                break;
            // document picker
            case 234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (docPaths.size() == 0) {
                        break;
                    }
                    filePath = docPaths.get(0);
                }
                break;
        }
        // Covers cancel, an empty list or any other request code. In each of these cases the
        // button label is reset below, and an earlier mAttachment is dropped.
        if (filePath != null) {
            // A file longer than two megabytes, as ByteUnit counts them, gets an error dialog
            // instead. In that case mAttachment and the button label keep their previous values.
            if (new File(filePath).length() > ByteUnit.MB.toBytes(2.0)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.error_sorry);
                builder.setMessage(R.string.error_details_attachment);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                mAttachment = filePath;
                // The label shows the text after the last slash. For example, "/sdcard/a.pdf"
                // gives "a.pdf", and a path with no slash gives lastIndexOf -1, so the whole path
                // is shown.
                mBrowseButtonTextView.setText(mAttachment.substring(mAttachment.lastIndexOf("/") + 1));
            }
        } else {
            mAttachment = null;
            mBrowseButtonTextView.setText(R.string.contact_browse);
        }
    }
}
