/*
 * Wires LoginFragment's login and register buttons to clickLogin and clickRegister through
 * debounced listeners. It binds no fields, so unbind only detaches the two listeners.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept so unbind can remove the listener; the fragment itself holds no view fields.
   */
  private View viewLoginButton;

  private View viewRegisterButton;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_button, "method 'clickLogin'");
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'clickRegister'");
    viewRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, it checks the field directly, since it has no fragment fields to
    // clear after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
  }
}
