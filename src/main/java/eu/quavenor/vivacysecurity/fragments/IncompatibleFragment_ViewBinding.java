/*
 * Sends clicks on back_button in an IncompatibleFragment's layout to clickBack through a
 * debouncing listener; no views are stored in the fragment. unbind throws if called twice;
 * otherwise it detaches the listener and forgets the button.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class IncompatibleFragment_ViewBinding implements Unbinder {
  private IncompatibleFragment target;

  private View viewBackButton;

  @UiThread
  public IncompatibleFragment_ViewBinding(final IncompatibleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    viewBackButton = view;
    // Debouncing means a fast double tap runs the inclusive back-stack pop only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
