/*
 * Binds ScanHistoryFragment's empty-state text and RecyclerView fields and routes back_button
 * clicks to clickBack through a debouncing listener. All three views are required in source, and
 * the two fields are cast to their declared types. unbind clears the fragment's view fields and
 * the click listener; a second call throws IllegalStateException.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

public class ScanHistoryFragment_ViewBinding implements Unbinder {
  private ScanHistoryFragment target;

  private View backButtonView;

  public ScanHistoryFragment_ViewBinding(final ScanHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.mTextNoScans = Utils.findRequiredViewAsType(source, R.id.text_no_scans, "field 'mTextNoScans'", TitilliumTextView.class);
    target.mListViewScans = Utils.findRequiredViewAsType(source, R.id.list_view_scans, "field 'mListViewScans'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fragment's fields can still be cleared after this.target is set
    // to null.
    ScanHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the views after unbind.
    target.mTextNoScans = null;
    target.mListViewScans = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
