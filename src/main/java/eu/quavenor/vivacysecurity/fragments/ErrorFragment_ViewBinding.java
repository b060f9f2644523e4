/*
 * Wires the close and scan buttons of an ErrorFragment's layout to its clickClose and scan methods
 * through debounced listeners. unbind detaches both listeners and may run once; a second call
 * throws because target is already null.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  private View closeButtonView;

  private View scanButtonView;

  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks close_button, and the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button, "method 'scan'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    // No fragment fields are cleared here because this binding assigns none; only the two button
    // listeners need detaching.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
