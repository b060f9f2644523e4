/*
 * Caches Typefaces loaded from app assets in a static table keyed by asset path, so later lookups
 * of the same path reuse the Typeface already loaded.
 */
package eu.quavenor.vivacysecurity.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface loadTypeface(final String fontPath, Context context) {

        Typeface typeface = cache.get(fontPath);

        if (typeface == null) {

            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (Exception ex) {
                return null;
            }

            cache.put(fontPath, typeface);
        }

        return typeface;
    }

}
