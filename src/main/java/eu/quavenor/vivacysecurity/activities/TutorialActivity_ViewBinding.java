/*
 * Finds the start button in the activity's view tree and routes its clicks, debounced, to
 * TutorialActivity.start; unbind detaches the listener and clears the references, and may run only
 * once.
 */
package eu.quavenor.vivacysecurity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View startButtonView;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no start_button view, naming the start method in the message.
    view = Utils.findRequiredView(source, R.id.start_button, "method 'start'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
