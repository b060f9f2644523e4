/*
 * Shows an error screen with two ways out. The back key and the close button both pop the back
 * stack through the entry named after HomeFragment, while scan pops only the top entry.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.quavenor.vivacysecurity.R;

public class ErrorFragment extends BaseFragment {

  public static ErrorFragment newInstance() {
    return new ErrorFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_error, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public boolean onBackPressed() {
    // POP_BACK_STACK_INCLUSIVE also removes the entry named by HomeFragment's class name;
    // returning true reports the press as consumed.
    getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    return true;
  }

  void clickClose() {
    getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  void scan() {
    // Pops just the top entry, returning to whatever screen sits directly below this one.
    getActivity().getFragmentManager().popBackStack();
  }
}
