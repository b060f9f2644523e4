/*
 * Static setters that store the cookie jar, API manager, preferences manager and user into
 * MainActivity's package-visible fields. MainActivity reads them only after its inject call, for
 * the login check, the 401 logout and the product lookup.
 */
package eu.quavenor.vivacysecurity.activities;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;


import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

public final class MainActivity_MembersInjector {
   public static void injectCookieJar(MainActivity instance, ClearableCookieJar cookieJar) {
      instance.cookieJar = cookieJar;
   }

   public static void injectApiManager(MainActivity instance, ApiManager apiManager) {
      instance.apiManager = apiManager;
   }

   public static void injectPreferences(MainActivity instance, SharedPreferencesManager preferences) {
      instance.preferences = preferences;
   }

   public static void injectUser(MainActivity instance, User user) {
      instance.user = user;
   }
}
