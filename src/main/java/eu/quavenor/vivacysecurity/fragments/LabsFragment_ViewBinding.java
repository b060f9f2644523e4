/*
 * Connects a LabsFragment to its inflated layout with Butter Knife. It stores the WebView in mText
 * and wires the back and scan buttons to clickClose and onClickScan through debounced listeners,
 * which drop rapid repeat taps. unbind undoes all of this and may run only once per binding.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class LabsFragment_ViewBinding implements Unbinder {
  private LabsFragment target;

  /**
   * Kept only so unbind can detach its listener and drop the reference.
   */
  private View viewBackButton;

  private View viewScanButton;

  public LabsFragment_ViewBinding(final LabsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or is not a WebView, and names the field
    // in its message.
    target.mText = Utils.findRequiredViewAsType(source, R.id.labs_text, "field 'mText'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickClose'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button, "method 'onClickScan'");
    viewScanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
  }

  @Override
  public void unbind() {
    LabsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewScanButton.setOnClickListener(null);
    viewScanButton = null;
  }
}
