/*
 * Stores the mentions WebView in MentionsFragment.mMentions and wires the back button to
 * clickClose through a debounced listener. unbind clears both and throws if it is called twice.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class MentionsFragment_ViewBinding implements Unbinder {
  private MentionsFragment target;

  private View viewBackButton;

  public MentionsFragment_ViewBinding(final MentionsFragment target, View source) {
    this.target = target;

    View view;
    // The view must be bound before onViewCreated runs, since that method loads HTML into it
    // without checking for null.
    target.mMentions = Utils.findRequiredViewAsType(source, R.id.mentions_texte, "field 'mMentions'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickClose'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    MentionsFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMentions = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
