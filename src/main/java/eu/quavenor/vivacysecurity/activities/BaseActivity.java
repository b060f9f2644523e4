/*
 * Base for the app's activities. It restores Icepick-saved state after super.onCreate and saves it
 * after the framework does. It binds ButterKnife views whenever a layout is set by resource id;
 * the other setContentView overloads do no binding.
 */
package eu.quavenor.vivacysecurity.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.RxActivity;

import icepick.Icepick;

public abstract class BaseActivity extends RxActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Icepick.restoreInstanceState(this, savedInstanceState);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      Icepick.saveInstanceState(this, outState);
   }

   @Override
   public void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
      ButterKnife.bind(this);
   }
}
