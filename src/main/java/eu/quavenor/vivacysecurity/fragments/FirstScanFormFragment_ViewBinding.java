/*
 * Binds six views of a FirstScanFormFragment's layout into its fields and hooks the back and
 * validate buttons to clickBack and valid through debounced listeners. unbind clears those fields
 * and listeners and can run once; a second call throws IllegalStateException.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class FirstScanFormFragment_ViewBinding implements Unbinder {
  private FirstScanFormFragment target;

  private View backButtonView;

  private View validButtonView;

  public FirstScanFormFragment_ViewBinding(final FirstScanFormFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another class, so the layout must contain all six ids.
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
    target.mFirstnameInput = Utils.findRequiredViewAsType(source, R.id.firstname_input, "field 'mFirstnameInput'", EditText.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mSpecialityInput = Utils.findRequiredViewAsType(source, R.id.speciality_input, "field 'mSpecialityInput'", Spinner.class);
    // other_speciality is the container whose visibility the fragment toggles, separate from the
    // input it holds.
    target.mOtherSpeciality = Utils.findRequiredViewAsType(source, R.id.other_speciality, "field 'mOtherSpeciality'", LinearLayout.class);
    target.mOtherSpecialityInput = Utils.findRequiredViewAsType(source, R.id.other_speciality_input, "field 'mOtherSpecialityInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_button, "method 'valid'");
    validButtonView = view;
    // The debounced listener ignores a second tap that arrives before the main thread finishes the
    // first, so a quick double tap gives one valid call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.valid();
      }
    });
  }

  @Override
  public void unbind() {
    FirstScanFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind fail at the check above.
    this.target = null;

    target.mNameInput = null;
    target.mFirstnameInput = null;
    target.mEmailInput = null;
    target.mSpecialityInput = null;
    target.mOtherSpeciality = null;
    target.mOtherSpecialityInput = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    validButtonView.setOnClickListener(null);
    validButtonView = null;
  }
}
