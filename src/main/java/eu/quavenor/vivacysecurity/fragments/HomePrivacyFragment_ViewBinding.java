/*
 * Binds a HomePrivacyFragment to its layout: it stores the privacy_text WebView in
 * mPrivacyTextView and routes back_button clicks through a debouncing listener to clickClose.
 * unbind may run once; it clears the field, detaches the listener and drops the view reference.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class HomePrivacyFragment_ViewBinding implements Unbinder {
  private HomePrivacyFragment target;

  private View viewBackButton;

  @UiThread
  public HomePrivacyFragment_ViewBinding(final HomePrivacyFragment target, View source) {
    this.target = target;

    View view;
    target.mPrivacyTextView = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'mPrivacyTextView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickClose'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view field can still be
    // nulled afterwards.
    HomePrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyTextView = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
