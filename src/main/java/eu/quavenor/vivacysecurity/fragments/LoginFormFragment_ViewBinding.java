/*
 * Binds LoginFormFragment's layout. It stores the email and password EditTexts in the fragment and
 * wires the back, forgot-password and connexion buttons to clickBack, clickForgotPassword and
 * clickLogin through debounced listeners. unbind clears the fields and listeners and can be called
 * only once.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class LoginFormFragment_ViewBinding implements Unbinder {
  private LoginFormFragment target;

  private View viewBackButton;

  private View viewForgotPassword;

  private View viewConnexionButton;

  public LoginFormFragment_ViewBinding(final LoginFormFragment target, View source) {
    this.target = target;

    View view;
    // Both inputs must be bound before a login click, since clickLogin reads them without checking
    // for null.
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mPasswordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'mPasswordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'clickForgotPassword'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgotPassword();
      }
    });
    // The connexion button is the only trigger for the login request.
    view = Utils.findRequiredView(source, R.id.connexion_button, "method 'clickLogin'");
    viewConnexionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFormFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are set to null so it no longer keeps the old views after unbinding.
    target.mEmailInput = null;
    target.mPasswordInput = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewConnexionButton.setOnClickListener(null);
    viewConnexionButton = null;
  }
}
