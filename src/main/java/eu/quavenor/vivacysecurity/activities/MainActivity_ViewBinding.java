/*
 * ButterKnife binding that looks up fragment_container as a ViewGroup and stores it in
 * MainActivity.mFragmentContainer, failing if the view is missing or of another type. unbind
 * clears the field and the target, and a second unbind throws IllegalStateException.
 */
package eu.quavenor.vivacysecurity.activities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class MainActivity_ViewBinding implements Unbinder {
   private MainActivity target;

   public MainActivity_ViewBinding(MainActivity target, View source) {
      this.target = target;
      target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", ViewGroup.class);
   }

   @Override
   public void unbind() {
      MainActivity target = this.target;
      if (target != null) {
         this.target = null;
         target.mFragmentContainer = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
