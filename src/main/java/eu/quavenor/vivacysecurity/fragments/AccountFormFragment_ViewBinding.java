/*
 * Connects AccountFormFragment to its inflated layout. The constructor finds the three text views
 * and five buttons by id, stores them in the fragment or in its own fields, and routes each
 * button's click to the matching fragment method. unbind reverses all of it.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

public class AccountFormFragment_ViewBinding implements Unbinder {
  private AccountFormFragment target;

  /**
   * Kept so unbind can remove the listeners it set.
   */
  private View backButton;

  private View emailButton;

  private View nameButton;

  private View specialityButton;

  private View passwordButton;

  public AccountFormFragment_ViewBinding(final AccountFormFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout.
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'mEmailTextView'", TitilliumTextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TitilliumTextView.class);
    target.mSpecialityTextView = Utils.findRequiredViewAsType(source, R.id.speciality_text_view, "field 'mSpecialityTextView'", TitilliumTextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    backButton = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_button, "method 'clickEmail'");
    emailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_button, "method 'clickName'");
    nameButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.speciality_button, "method 'clickSpeciality'");
    specialityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSpeciality();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_button, "method 'clickPassword'");
    passwordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPassword();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFormFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields and the listeners lets the views and the fragment be
    // freed separately; the fragment must not touch these fields after unbind.
    target.mEmailTextView = null;
    target.mNameTextView = null;
    target.mSpecialityTextView = null;

    backButton.setOnClickListener(null);
    backButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    nameButton.setOnClickListener(null);
    nameButton = null;
    specialityButton.setOnClickListener(null);
    specialityButton = null;
    passwordButton.setOnClickListener(null);
    passwordButton = null;
  }
}
