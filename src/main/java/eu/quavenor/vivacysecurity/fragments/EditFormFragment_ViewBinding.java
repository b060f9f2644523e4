/*
 * Connects an EditFormFragment to its inflated layout. The constructor looks up thirteen required
 * views and stores them in the fragment's fields. It then attaches debounced click listeners to
 * the back and validate buttons, which call clickBack and clickValidate. unbind reverses all of
 * this and may run once, because a second call finds target already null and throws
 * IllegalStateException.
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

public class EditFormFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditFormFragment target;

  /**
   * Kept so unbind can clear the back button's listener without looking the view up again in the
   * layout.
   */
  private View backButtonView;

  private View validButtonView;

  public EditFormFragment_ViewBinding(final EditFormFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view is not of
    // the given class, so the layout must contain every one of these ids.
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email_view, "field 'mEmailView'", LinearLayout.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", LinearLayout.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'mPasswordView'", LinearLayout.class);
    target.mSpecialityView = Utils.findRequiredViewAsType(source, R.id.speciality_view, "field 'mSpecialityView'", LinearLayout.class);
    target.mSpecialityInput = Utils.findRequiredViewAsType(source, R.id.speciality_input, "field 'mSpecialityInput'", Spinner.class);
    target.mOtherSpecialityView = Utils.findRequiredViewAsType(source, R.id.other_speciality_view, "field 'mOtherSpecialityView'", LinearLayout.class);
    target.mOtherSpecialityInput = Utils.findRequiredViewAsType(source, R.id.other_speciality_input, "field 'mOtherSpecialityInput'", EditText.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mFirstNameInput = Utils.findRequiredViewAsType(source, R.id.firstname_input, "field 'mFirstNameInput'", EditText.class);
    target.mLastNameInput = Utils.findRequiredViewAsType(source, R.id.lastname_input, "field 'mLastNameInput'", EditText.class);
    target.mCurrentPasswordInput = Utils.findRequiredViewAsType(source, R.id.current_password_input, "field 'mCurrentPasswordInput'", EditText.class);
    target.mNewPasswordInput = Utils.findRequiredViewAsType(source, R.id.new_password_input, "field 'mNewPasswordInput'", EditText.class);
    target.mConfirmPasswordInput = Utils.findRequiredViewAsType(source, R.id.confirm_password_input, "field 'mConfirmPasswordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    backButtonView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced listener until the main
    // thread has finished handling the current one, so a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_button, "method 'clickValidate'");
    validButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickValidate();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the fragment's view fields can still
    // be cleared below.
    EditFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailView = null;
    target.mNameView = null;
    target.mPasswordView = null;
    target.mSpecialityView = null;
    target.mSpecialityInput = null;
    target.mOtherSpecialityView = null;
    target.mOtherSpecialityInput = null;
    target.mEmailInput = null;
    target.mFirstNameInput = null;
    target.mLastNameInput = null;
    target.mCurrentPasswordInput = null;
    target.mNewPasswordInput = null;
    target.mConfirmPasswordInput = null;

    // Removing the listeners stops the anonymous classes, which hold the fragment, from keeping it
    // reachable through the button views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    validButtonView.setOnClickListener(null);
    validButtonView = null;
  }
}
