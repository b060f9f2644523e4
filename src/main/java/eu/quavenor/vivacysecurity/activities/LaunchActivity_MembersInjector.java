/*
 * Static setters that store the injected preferences manager and user into LaunchActivity's
 * package-visible fields without checks, so a null is stored as given.
 */
package eu.quavenor.vivacysecurity.activities;


import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

public final class LaunchActivity_MembersInjector {
   public static void injectPreferences(LaunchActivity instance, SharedPreferencesManager preferences) {
      instance.preferences = preferences;
   }

   public static void injectUser(LaunchActivity instance, User user) {
      instance.user = user;
   }
}
