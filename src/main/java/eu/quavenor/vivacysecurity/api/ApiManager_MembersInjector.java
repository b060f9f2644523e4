/*
 * Assigns each dependency straight to the matching package-private field of an ApiManager; the
 * injector must sit in the same package for that access, and it does no null checks.
 */
package eu.quavenor.vivacysecurity.api;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;


import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

public final class ApiManager_MembersInjector {
  public static void injectCookieJar(ApiManager instance, ClearableCookieJar cookieJar) {
    instance.cookieJar = cookieJar;
  }

  public static void injectApi(ApiManager instance, ApiInterface api) {
    instance.api = api;
  }

  public static void injectPreferences(ApiManager instance, SharedPreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectUser(ApiManager instance, User user) {
    instance.user = user;
  }
}
