/*
 * Persists one User and a first-launch flag in SharedPreferences; saveUser and loadUser use the
 * same key for each field, so a saved user reads back as written.
 */
package eu.quavenor.vivacysecurity.datas;

import android.content.SharedPreferences;

import eu.quavenor.vivacysecurity.models.User;

public class SharedPreferencesManager {

    private SharedPreferences preferences;
    private User user;

    SharedPreferencesManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public User loadUser() {
        // The same object is refilled on every call, so earlier callers see the new values too.
        if (user == null) {
            user = new User();
        }
        // Absent keys give -1 for the id and the empty string for text, so before any save the
        // user has userId -1 and blank fields.
        user.userId = preferences.getInt("eu.quavenor.vivacysecurity.user", -1);
        user.name = preferences.getString("eu.quavenor.vivacysecurity.user_name", "");
        user.firstname = preferences.getString("eu.quavenor.vivacysecurity.user_lastname", "");
        user.email = preferences.getString("eu.quavenor.vivacysecurity.user_emal", "");
        user.speciality = preferences.getString("eu.quavenor.vivacysecurity.user_speciality", "");
        user.otherSpeciality = preferences.getString("eu.quavenor.vivacysecurity.user_other_speciality", "");
        return user;
    }

    public void saveUser(User user) {
        // A null text field removes its key and later loads as empty; apply writes to disk in the
        // background.
        preferences.edit().putInt("eu.quavenor.vivacysecurity.user", user.userId)
                .putString("eu.quavenor.vivacysecurity.user_name", user.name)
                .putString("eu.quavenor.vivacysecurity.user_lastname", user.firstname)
                .putString("eu.quavenor.vivacysecurity.user_emal", user.email)
                .putString("eu.quavenor.vivacysecurity.user_speciality", user.speciality)
                .putString("eu.quavenor.vivacysecurity.user_other_speciality", user.otherSpeciality)
                .apply();
    }

    public Boolean isFirstLaunch() {
        // True until markFirstLaunchDone has stored false.
        return preferences.getBoolean("eu.quavenor.vivacysecurity.first_launch", true);
    }

    public void markFirstLaunchDone() {
        preferences.edit().putBoolean("eu.quavenor.vivacysecurity.first_launch", false).apply();
    }
}
