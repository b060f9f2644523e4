/*
 * Shows the stored user's email, full name and speciality, and opens MainActivity to edit one
 * field at a time. onViewCreated injects the User and ApiManager first and then fills the text
 * views. The speciality comes from the user's own text when its id is "9", or else from a lookup
 * by id in the list fetched through ApiManager.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.Speciality;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import org.parceler.Parcels;

public class AccountFormFragment extends BaseFragment {
    private static final String TAG = "AccountFormFragment";

    /**
     * Set by AccountFormFragment_ViewBinding from the layout, and null again after it unbinds.
     */
    TitilliumTextView mEmailTextView;
    TitilliumTextView mNameTextView;
    TitilliumTextView mSpecialityTextView;

    /**
     * Both are filled by the component's inject call in onViewCreated and are null before then.
     */
    User mUser;
    ApiManager mApiManager;

    public static AccountFormFragment newInstance() {
        return new AccountFormFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_form, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any read of mUser or mApiManager below, which stay null until this
        // call.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);
        mEmailTextView.setText(mUser.email);
        // Joins name and firstname with one space: "Doe" and "Jane" give "Doe Jane", and two blank
        // values give a lone space.
        mNameTextView.setText(mUser.name + " " + mUser.firstname);
        // A null or empty speciality leaves the text view as the layout set it and makes no
        // request.
        if (mUser.speciality != null && !mUser.speciality.isEmpty()) {
            // Speciality "9" shows the user's own text when one is set; otherwise the title is looked up
            if (mUser.speciality.equals("9") && mUser.otherSpeciality != null && !mUser.otherSpeciality.isEmpty()) {
                mSpecialityTextView.setText(mUser.otherSpeciality);
            } else {
                // Results are switched to the main thread so the view is updated from the UI
                // thread.
                mApiManager.getSpecialities()
                        .compose(this.<Speciality.List>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<Speciality.List>() {
                            @Override
                            public void onSuccess(Speciality.List list) {
                                Speciality result = null;
                                // Linear scan in which the first entry whose id equals the stored
                                // speciality wins; for example, a stored "3" picks the entry with
                                // id "3".
                                for (Speciality speciality : list.getSpecialities()) {
                                    if (speciality.id.equals(mUser.speciality)) {
                                        result = speciality;
                                        break;
                                    }
                                }
                                // No match leaves the text unchanged.
                                if (result != null) {
                                    mSpecialityTextView.setText(result.title);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged, and the speciality text stays as it
                                // was.
                                Log.d(TAG, "onError: ");
                            }
                        });
            }
        }
    }

    /**
     * Returns to the previous entry on the fragment back stack.
     */
    void clickBack() {
        getFragmentManager().popBackStack();
    }

    void clickEmail() {
        // The extras name the fragment class and the field to edit, wrapped with Parcels; the
        // handlers below follow the same pattern with "name", "speciality" and "password".
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentFieldArg", Parcels.wrap("email"));
        intent.putExtra("fragmentClass", EditFormFragment.class.getName());
        startActivity(intent);
    }

    void clickName() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentFieldArg", Parcels.wrap("name"));
        intent.putExtra("fragmentClass", EditFormFragment.class.getName());
        startActivity(intent);
    }

    void clickSpeciality() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentFieldArg", Parcels.wrap("speciality"));
        intent.putExtra("fragmentClass", EditFormFragment.class.getName());
        startActivity(intent);
    }

    void clickPassword() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentFieldArg", Parcels.wrap("password"));
        intent.putExtra("fragmentClass", EditFormFragment.class.getName());
        startActivity(intent);
    }
}
