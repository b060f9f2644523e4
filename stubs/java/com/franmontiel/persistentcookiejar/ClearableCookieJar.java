// Stand-in for the persistent-cookie-jar library's ClearableCookieJar, written for this app's callers.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A cookie jar that can also forget every cookie it holds. */
public interface ClearableCookieJar extends CookieJar {
    void clear();
}
