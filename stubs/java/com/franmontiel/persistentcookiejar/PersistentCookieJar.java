// Stand-in for the persistent-cookie-jar library's PersistentCookieJar, written for this app's callers.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory and writes the persistent ones to SharedPreferences, so a session
 * survives an app restart. Expired cookies are dropped from both places.
 */
public class PersistentCookieJar implements ClearableCookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> keep = new ArrayList<>();
        List<Cookie> drop = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : cookies) {
            // Session or already expired cookies are not stored, and they remove any stored copy.
            if (c.persistent() && c.expiresAt() > now) keep.add(c); else drop.add(c);
        }
        persistor.removeAll(drop);
        persistor.saveAll(keep);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() <= now) {
                it.remove();
                expired.add(c);
            } else if (c.matches(url)) {
                result.add(c);
            }
        }
        persistor.removeAll(expired);
        return result;
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
