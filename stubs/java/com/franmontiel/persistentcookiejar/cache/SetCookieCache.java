// Stand-in for the persistent-cookie-jar library's SetCookieCache, written for this app's callers.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** In-memory cookie set: a cookie replaces any held cookie with the same name, domain and path. */
public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) {
            String key = c.name() + '|' + c.domain() + '|' + c.path();
            cookies.remove(key); // keep insertion order of the newest copy
            cookies.put(key, c);
        }
    }

    public void clear() {
        cookies.clear();
    }

    /** Iterates the held cookies; {@link Iterator#remove()} drops one from the cache. */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
