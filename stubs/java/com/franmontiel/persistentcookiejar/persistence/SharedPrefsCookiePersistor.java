// Stand-in for the persistent-cookie-jar library's SharedPrefsCookiePersistor, written for this app's callers.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stores cookies in SharedPreferences, one entry per name/domain/path, each value being the
 * cookie in Set-Cookie form. It is parsed back against a URL rebuilt from its domain and path.
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor stale = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie c = decode(e.getKey(), e.getValue());
            if (c != null && c.expiresAt() > System.currentTimeMillis()) result.add(c);
            else stale.remove(e.getKey());
        }
        stale.apply();
        return result;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.putString(key(c), c.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(key(c));
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    private static String key(Cookie c) {
        return c.domain() + '\n' + c.path() + '\n' + c.name();
    }

    private static Cookie decode(String key, Object value) {
        if (!(value instanceof String)) return null;
        String[] parts = key.split("\n", 3);
        if (parts.length != 3) return null;
        try {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(parts[0])
                    .encodedPath(parts[1].startsWith("/") ? parts[1] : "/").build();
            return Cookie.parse(url, (String) value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
