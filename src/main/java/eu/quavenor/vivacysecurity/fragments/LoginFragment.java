/*
 * Offers two choices on the first sign-in screen. Each button starts a new MainActivity whose
 * "fragmentClass" extra names either the login form or the registration form.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;

public class LoginFragment extends BaseFragment {
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }


    /**
     * Opens the login form in its own activity rather than swapping the fragment in this one.
     */
    void clickLogin() {
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("fragmentClass", LoginFormFragment.class.getName());
        startActivity(i);
    }

    void clickRegister() {
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("fragmentClass", RegisterFormFragment.class.getName());
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs after super.onViewCreated, like the other fragments here.
        QuavenorApplication.from(getActivity()).getComponent().inject(this);
    }
}
