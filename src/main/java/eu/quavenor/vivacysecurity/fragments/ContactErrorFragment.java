/*
 * Error screen for a failed contact attempt, with three ways out. retry pops one entry from the
 * activity's back stack. clickPass opens a fresh MainActivity on the contact form. clickClose and
 * the back key both pop back through the HomeFragment entry.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;

public class ContactErrorFragment extends BaseFragment {
    public static ContactErrorFragment newInstance() {
        return new ContactErrorFragment();
    }

    /**
     * Opens the form in a new MainActivity named by the "fragmentClass" extra, instead of popping
     * the current back stack.
     */
    void clickPass() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentClass", ContactFormFragment.class.getName());
        startActivity(intent);
    }

    void retry() {
        // Pops only the top entry, returning to whatever screen was below this one.
        getActivity().getFragmentManager().popBackStack();
    }

    void clickClose() {
        // POP_BACK_STACK_INCLUSIVE removes the entry named after HomeFragment as well as every
        // entry above it.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_error_contact, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Does the same pop as clickClose, so the back key and the close button leave the user on
        // the same screen.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
