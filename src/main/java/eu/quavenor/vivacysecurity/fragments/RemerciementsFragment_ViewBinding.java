/*
 * Butter Knife binding for RemerciementsFragment, which has no bound fields. It only wires
 * close_button to clickClose() and back_button to clickBack(), each through a debouncing listener.
 * Both views are required, so the layout must contain both ids. unbind() detaches both listeners
 * and may be called only once.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class RemerciementsFragment_ViewBinding
  implements Unbinder
{
  private RemerciementsFragment target;
  /**
   * Kept, like backButtonView, only so unbind() can remove its listener.
   */
  private View closeButtonView;
  private View backButtonView;

  public RemerciementsFragment_ViewBinding(final RemerciementsFragment target, View source)
  {
    this.target = target;
    View closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
    this.closeButtonView = closeButton;
    closeButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickClose();
      }
    });
    View backButton = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    this.backButtonView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind()
  {
    // There are no fragment fields to clear, so target serves only as the already-unbound check.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    this.closeButtonView.setOnClickListener(null);
    this.closeButtonView = null;
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
  }
}
