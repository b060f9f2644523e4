/*
 * Binds a HelpFragment to its layout: the WebView with id help_texte goes into mHelp, and clicks
 * on back_button call clickClose. unbind detaches the listener and clears the field, so the views
 * no longer reach the fragment.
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

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View viewBackButton;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.mHelp = Utils.findRequiredViewAsType(source, R.id.help_texte, "field 'mHelp'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickClose'");
    viewBackButton = view;
    // Debouncing lets one click through and ignores any that arrive before it has been handled, so
    // a double tap pops the back stack only once.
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
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelp = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
