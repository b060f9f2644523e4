/*
 * Splash screen that shows a fullscreen layout and loads the stored user. After two seconds it
 * opens the tutorial on first launch or the main screen otherwise, then finishes itself so it does
 * not stay in the back stack.
 */
package eu.quavenor.vivacysecurity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

public class LaunchActivity extends BaseActivity {
   SharedPreferencesManager preferences;
   User user;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Window features must be requested before content is set, hence before super.onCreate and
      // setContentView.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Goes fullscreen.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.getApplicationContext(), R.color.launch_background));
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_launch);
      QuavenorApplication.from(this).getComponent().inject(this);
      // preferences is null until the inject call above fills it.
      this.preferences.loadUser();
   }

   @Override
   protected void onStart() {
      super.onStart();
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public void run() {
            Intent next;
            if (LaunchActivity.this.preferences.isFirstLaunch()) {
               next = new Intent(LaunchActivity.this.getApplicationContext(), TutorialActivity.class);
               // The flag is cleared before leaving, so later launches go to MainActivity.
               LaunchActivity.this.preferences.markFirstLaunchDone();
            } else {
               next = new Intent(LaunchActivity.this.getApplicationContext(), MainActivity.class);
            }

            LaunchActivity.this.startActivity(next);
            LaunchActivity.this.finish();
         }
      }, 2000L);
   }
}
