/*
 * Shows the static fragment_tutorial layout. It keeps no state and takes no arguments.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;

public class TutorialFragment extends BaseFragment {

    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Adds nothing beyond the base class's onViewCreated, so the layout alone defines what the
        // screen shows.
        super.onViewCreated(view, savedInstanceState);
    }
}
