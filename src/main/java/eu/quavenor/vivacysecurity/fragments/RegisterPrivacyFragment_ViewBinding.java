/*
 * Butter Knife binding for RegisterPrivacyFragment. It finds the WebView by id and stores it in
 * mPrivacyTextView, and makes back_button call clickClose() through a debouncing listener.
 * unbind() clears the field and the listener, and it throws if called a second time.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class RegisterPrivacyFragment_ViewBinding
  implements Unbinder
{
  private RegisterPrivacyFragment target;
  /**
   * Holds the layout's back_button view, which runs clickClose; it is kept so unbind() can detach
   * the listener.
   */
  private View backButtonView;

  public RegisterPrivacyFragment_ViewBinding(final RegisterPrivacyFragment target, View source)
  {
    this.target = target;
    // Required lookup, so the layout must contain privacy_text as a WebView or binding fails.
    target.mPrivacyTextView = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'mPrivacyTextView'", WebView.class);
    View backButton = Utils.findRequiredView(source, R.id.back_button, "method 'clickClose'");
    this.backButtonView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind()
  {
    // The local copy lets the field clearing proceed after this.target is nulled, which marks the
    // binding as cleared.
    RegisterPrivacyFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mPrivacyTextView = null;
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
  }
}
