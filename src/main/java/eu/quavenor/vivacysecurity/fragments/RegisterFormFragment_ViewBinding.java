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

/**
 * Binds the form's views and its two click handlers. unbind() may be called only once.
 */
public class RegisterFormFragment_ViewBinding
  implements Unbinder
{
  private RegisterFormFragment target;
  private View backButtonView;
  private View validButtonView;

  public RegisterFormFragment_ViewBinding(final RegisterFormFragment target, View view)
  {
    this.target = target;
    // Each lookup is required, so a layout without one of these ids fails while binding rather
    // than later.
    target.mNameInput = Utils.findRequiredViewAsType(view, R.id.name_input, "field 'mNameInput'", EditText.class);
    target.mFirstnameInput = Utils.findRequiredViewAsType(view, R.id.firstname_input, "field 'mFirstnameInput'", EditText.class);
    target.mEmailInput = Utils.findRequiredViewAsType(view, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mPasswordInput = Utils.findRequiredViewAsType(view, R.id.password_input, "field 'mPasswordInput'", EditText.class);
    target.mPasswordConfirmInput = Utils.findRequiredViewAsType(view, R.id.password_confirm_input, "field 'mPasswordConfirmInput'", EditText.class);
    target.mSpecialityInput = Utils.findRequiredViewAsType(view, R.id.speciality_input, "field 'mSpecialityInput'", Spinner.class);
    target.mOtherSpeciality = Utils.findRequiredViewAsType(view, R.id.other_speciality, "field 'mOtherSpeciality'", LinearLayout.class);
    target.mOtherSpecialityInput = Utils.findRequiredViewAsType(view, R.id.other_speciality_input, "field 'mOtherSpecialityInput'", EditText.class);
    target.mGDPRSwitch = Utils.findRequiredViewAsType(view, R.id.gdpr_switch, "field 'mGDPRSwitch'", Switch.class);
    target.mGDPRTextView = Utils.findRequiredViewAsType(view, R.id.gdpr_text, "field 'mGDPRTextView'", TitilliumTextView.class);
    View backButton = Utils.findRequiredView(view, R.id.back_button, "method 'clickBack'");
    this.backButtonView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickBack();
      }
    });
    // The view parameter is reused here, so any lookup added after this line would search the
    // valid button, not the root.
    view = Utils.findRequiredView(view, R.id.valid_button, "method 'valid'");
    this.validButtonView = view;
    // The debouncing listener drops repeat taps that come quickly, which limits double submission
    // of valid().
    view.setOnClickListener(new DebouncingOnClickListener()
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
    RegisterFormFragment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
    // Listeners are removed so the views no longer hold the fragment after unbinding.
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
    this.validButtonView.setOnClickListener(null);
    this.validButtonView = null;
  }
}
