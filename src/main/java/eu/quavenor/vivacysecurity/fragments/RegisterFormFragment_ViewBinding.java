/*
 * Butter Knife binding for RegisterFormFragment. The constructor finds each view by id in the
 * inflated layout, casts it and stores it in the fragment's fields, then wires the back and
 * validate buttons to clickBack() and valid(). Every lookup is required, so a layout missing any
 * of these ids fails at bind time, and the quoted field or method name appears in the error.
 * unbind() clears all of this and may be called only once.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

public class RegisterFormFragment_ViewBinding
  implements Unbinder
{
  /**
   * Non-null while bound; unbind() sets it to null and uses that as the already-unbound marker.
   */
  private RegisterFormFragment target;
  /**
   * Kept only so unbind() can remove the listener set in the constructor.
   */
  private View backButtonView;
  private View validButtonView;

  public RegisterFormFragment_ViewBinding(final RegisterFormFragment target, View source)
  {
    this.target = target;
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
    target.mFirstnameInput = Utils.findRequiredViewAsType(source, R.id.firstname_input, "field 'mFirstnameInput'", EditText.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mPasswordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'mPasswordInput'", EditText.class);
    target.mPasswordConfirmInput = Utils.findRequiredViewAsType(source, R.id.password_confirm_input, "field 'mPasswordConfirmInput'", EditText.class);
    target.mSpecialityInput = Utils.findRequiredViewAsType(source, R.id.speciality_input, "field 'mSpecialityInput'", Spinner.class);
    target.mOtherSpeciality = Utils.findRequiredViewAsType(source, R.id.other_speciality, "field 'mOtherSpeciality'", LinearLayout.class);
    target.mOtherSpecialityInput = Utils.findRequiredViewAsType(source, R.id.other_speciality_input, "field 'mOtherSpecialityInput'", EditText.class);
    target.mGDPRSwitch = Utils.findRequiredViewAsType(source, R.id.gdpr_switch, "field 'mGDPRSwitch'", Switch.class);
    target.mGDPRTextView = Utils.findRequiredViewAsType(source, R.id.gdpr_text, "field 'mGDPRTextView'", TitilliumTextView.class);
    View backButton = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    this.backButtonView = backButton;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap runs the method once.
    backButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickBack();
      }
    });
    View validButton = Utils.findRequiredView(source, R.id.valid_button, "method 'valid'");
    this.validButtonView = validButton;
    // Validate button: every tap runs the whole check in valid(), and each tap that passes sends a
    // new register request.
    validButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.valid();
      }
    });
  }

  @Override
  public void unbind()
  {
    // Reads target into a local so the null check and the field clearing work on the same
    // reference.
    RegisterFormFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() reaches the throw above.
    this.target = null;
    target.mNameInput = null;
    target.mFirstnameInput = null;
    target.mEmailInput = null;
    target.mPasswordInput = null;
    target.mPasswordConfirmInput = null;
    target.mSpecialityInput = null;
    target.mOtherSpeciality = null;
    target.mOtherSpecialityInput = null;
    target.mGDPRSwitch = null;
    target.mGDPRTextView = null;
    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
    this.validButtonView.setOnClickListener(null);
    this.validButtonView = null;
  }
}
