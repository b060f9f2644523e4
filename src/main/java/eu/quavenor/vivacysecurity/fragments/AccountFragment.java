/*
 * Account screen that injects a User and an ApiManager and routes button clicks: back pops the
 * stack, and the history, account form and logout actions each start MainActivity with the class
 * of the fragment to show.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.User;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountFragment extends BaseFragment {

    User mUser;
    ApiManager mApiManager;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs only after the view exists, so mUser and mApiManager are null before this
        // line.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);
    }

    /**
     * Returns to the previous back stack entry.
     */
    void clickBack() {
        getFragmentManager().popBackStack();
    }

    void clickHistory() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentClass", ScanHistoryFragment.class.getName());
        startActivity(intent);
    }

    void clickLogout() {
        // The logout request is only subscribed to, and navigation to LoginFragment below starts
        // right away without waiting for its result.
        mApiManager.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // The "fragmentClass" extra carries the class name of the fragment to open.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentClass", LoginFragment.class.getName());
        startActivity(intent);
    }

    void clickAccountForm() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentClass", AccountFormFragment.class.getName());
        startActivity(intent);
    }
}
