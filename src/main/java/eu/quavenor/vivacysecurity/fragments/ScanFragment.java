/*
 * Shows the NFC scan screen. While the fragment is resumed, tech-discovered intents for NfcV tags
 * go to the host activity through foreground dispatch, and a dialog warns when NFC is switched
 * off; onPause turns that dispatch off again. The origin passed to newInstance is read into mFrom
 * in onViewCreated, after injection, and decides how far both the system back key and the
 * on-screen back button unwind the back stack. mRunnable asks ApiManager for a product and opens
 * MainActivity with the fragment that matches the product's code, or ErrorFragment; onPause
 * removes any pending run of it from mHandler.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.Product;
import eu.quavenor.vivacysecurity.models.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.Response;

public class ScanFragment extends BaseFragment {

    /**
     * Origin of the scan screen. Contact pops a single back-stack entry on back; Unknown pops back
     * to the HomeFragment entry and removes it too.
     */
    public enum From {
        Contact,
        Unknown
    }

    private static final String TAG = "ScanFragment";
    /**
     * Argument key under which newInstance stores the origin name that onViewCreated reads back.
     */
    private static final String FROM_KEY = "from";

    /**
     * These fields are set by injection in onViewCreated; mNfcAdapter may be null, and onPause and
     * onResume then skip every NFC call.
     */
    @Inject NfcAdapter mNfcAdapter;
    @Inject ApiManager mApiManager;
    @Inject User mUser;

    /**
     * Stays null until onViewCreated parses the argument; setFromContact can override it
     * afterwards.
     */
    private From mFrom;

    /**
     * Bound to the looper of the thread that constructs the fragment; in this class it only
     * cancels pending runs of mRunnable in onPause.
     */
    private Handler mHandler = new Handler();

    /**
     * Each run starts one product request, and its observer turns the answer into a single
     * MainActivity launch chosen by the outcome.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            // Requests a product for a fixed identifier and the current user, composed with the
            // base class's bindToLifecycle; callbacks are delivered on the main thread, where the
            // activity is started.
            mApiManager.getProduct("E0040150A093F520", mUser.userId, false, true)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<retrofit2.adapter.rxjava2.Result<Product>>(){

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);

                        // A cancelled request opens nothing. Any other error opens ErrorFragment,
                        // including the null passed for unknown codes, since instanceof is false
                        // for null.
                        if (e instanceof CancellationException) {
                            return;
                        }

                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("fragmentClass", ErrorFragment.class.getName());
                        ScanFragment.this.startActivity(intent);
                    }

                    @Override
                    public void onSuccess(retrofit2.adapter.rxjava2.Result<Product> result) {
                        // A network failure comes with no response at all.
                        if (result.isError()) {
                            // A failure with no HTTP response takes the same path as a stream
                            // error.
                            onError(result.error());
                            return;
                        }
                        Response<Product> response = result.response();

                        // A null errorBody means a successful HTTP status, so body() holds the
                        // parsed Product; any other status is handled in the else branch.
                        if (response.errorBody() == null) {
                            Product product = response.body();
                            Intent intent;

                            // Code 0 opens ProductOkFragment with the product wrapped by Parceler.
                            // Codes 7 and 8 open ProductKoFragment without the product. Any other
                            // code, for example 3, calls onError(null) and so opens ErrorFragment.
                            if (product.code == 0) {
                                // product is ok
                                intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("fragmentClass", ProductOkFragment.class.getName());
                                intent.putExtra("fragmentProductArg", Parcels.wrap(product));
                            }
                            else if (product.code >= 7 && product.code <= 8) {
                                // product is ko
                                intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("fragmentClass", ProductKoFragment.class.getName());
                            }
                            else {
                                onError(null);
                                return;
                            }

                            ScanFragment.this.startActivity(intent);
                        }
                        else { // Have error to manage
                            // A non-successful response logs its error body and opens
                            // ErrorFragment, just like a stream error.
                            Log.d(TAG, "error: " + response.errorBody());

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("fragmentClass", ErrorFragment.class.getName());
                            ScanFragment.this.startActivity(intent);
                        }
                    }
                });
        }
    };


    public ScanFragment() {
        super();
    }

    /**
     * from must be null, empty or the exact name of a From constant, because onViewCreated passes
     * it to valueOf; "Contact" works, while "contact" throws IllegalArgumentException.
     */
    public static ScanFragment newInstance(String from) {

        ScanFragment fragment = new ScanFragment();

        Bundle args = new Bundle();
        args.putString(ScanFragment.FROM_KEY, from);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Always returns true after unwinding the back stack in the way mFrom selects, so the back
     * press counts as handled here.
     */
    @Override
    public boolean onBackPressed() {

        if (mFrom == From.Contact) {
            getFragmentManager().popBackStack();
        } else {
            // The HomeFragment entry is popped as well.
            getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        return true;
    }

    //BUTTONS
    @OnClick(R.id.back_button) void clickBack() {
        // Same unwinding as onBackPressed; a null mFrom takes the Unknown branch.
        if (mFrom == From.Contact) {
            getFragmentManager().popBackStack();
        } else {
            getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @OnClick(R.id.help_button) void clickHelp() {
        // Opens MainActivity with the "fragmentClass" extra naming HelpFragment, the same
        // convention used for the result screens.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentClass", HelpFragment.class.getName());
        startActivity(intent);
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection happens here, so the injected fields are set before onResume reads
        // mNfcAdapter, which the fragment lifecycle calls later.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);

        // set view to know if scan comes from contact card
        String fromStr = getArguments().getString(ScanFragment.FROM_KEY);
        // A missing or empty argument falls back to Unknown; any other text must match a constant
        // name exactly.
        mFrom = (fromStr == null || fromStr.isEmpty()) ? From.Unknown : From.valueOf(fromStr);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any exception while disabling dispatch is printed and swallowed, so onPause still goes
        // on to cancel mRunnable.
        try {
            if (mNfcAdapter != null)
                mNfcAdapter.disableForegroundDispatch(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops a pending run of mRunnable, so no request starts while the fragment is paused.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Enable NFC foreground dispatch
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                new Intent(getActivity(),getActivity().getClass()), 0);

        // One filter for ACTION_TECH_DISCOVERED and a tech list holding only NfcV, so while the
        // fragment is resumed, tags exposing NfcV are delivered to the host activity through the
        // PendingIntent that targets its own class.
        IntentFilter filters[] = new IntentFilter[1];
        String techList[][] = new String[][]{new String[]{"android.nfc.tech.NfcV"}};

        filters[0] = new IntentFilter();
        filters[0].addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        filters[0].addCategory(Intent.CATEGORY_DEFAULT);

        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(getActivity(), pendingIntent, filters, techList);

            // Dispatch is registered even when NFC is off; the dialog only informs the user and
            // comes back on every resume while NFC stays off.
            if (!mNfcAdapter.isEnabled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.dialog_nfc_disabled_title);
                builder.setMessage(R.string.dialog_nfc_disabled_message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }
    }

    public From getFrom() {
        return mFrom;
    }
    /**
     * The argument is ignored: every call, even with false or null, sets the origin to Contact.
     */
    public void setFromContact(Boolean fromContact) {
        this.mFrom = From.Contact;
    }
    /**
     * True only for Contact; an origin that is still null gives false.
     */
    public Boolean getFromContact() {
        return (mFrom == From.Contact);
    }
}
