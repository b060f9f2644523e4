/*
 * Wires the seven HomeFragment menu buttons to their click methods. For each one, the constructor
 * finds the view by id in the inflated layout, keeps it in a field, and attaches a listener that
 * calls the matching method on the fragment. unbind drops the target, then detaches and forgets
 * each of the seven views. No fragment fields are set, since HomeFragment binds no views, only
 * click handlers.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewScanButton;

  private View viewWebsiteButton;

  private View viewAccountButton;

  private View viewHelpButton;

  private View viewContactButton;

  private View viewLegalButton;

  private View viewPrivacyButton;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if scan_button is missing from the layout, and its message
    // names clickScan, so a layout that drops a button breaks at bind time.
    view = Utils.findRequiredView(source, R.id.scan_button, "method 'clickScan'");
    viewScanButton = view;
    // Each listener captures the final target parameter rather than the field, so clearing the
    // field in unbind does not stop it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.website_button, "method 'clickSite'");
    viewWebsiteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_button, "method 'clickAccount'");
    viewAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_button, "method 'clickHelp'");
    viewHelpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_button, "method 'clickContact'");
    viewContactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_button, "method 'clickLegal'");
    viewLegalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLegal();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_button, "method 'clickPrivacy'");
    viewPrivacyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrivacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here. Unlike the other bindings, no local copy of target is kept,
    // because no fragment fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewScanButton.setOnClickListener(null);
    viewScanButton = null;
    viewWebsiteButton.setOnClickListener(null);
    viewWebsiteButton = null;
    viewAccountButton.setOnClickListener(null);
    viewAccountButton = null;
    viewHelpButton.setOnClickListener(null);
    viewHelpButton = null;
    viewContactButton.setOnClickListener(null);
    viewContactButton = null;
    viewLegalButton.setOnClickListener(null);
    viewLegalButton = null;
    viewPrivacyButton.setOnClickListener(null);
    viewPrivacyButton = null;
  }
}
