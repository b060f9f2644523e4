package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;

/**
 * Thank-you screen. Every way out returns to the back stack state before the HomeFragment entry.
 */
public class RemerciementsFragment extends BaseFragment {
    public static RemerciementsFragment newInstance() {
        return new RemerciementsFragment();
    }

    void clickClose() {
        // pop the back stack up to and including the HomeFragment entry
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    void clickBack() {
        // Same target as clickClose: HomeFragment's entry is removed too.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true keeps the default back handling from also popping.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_remerciements, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
