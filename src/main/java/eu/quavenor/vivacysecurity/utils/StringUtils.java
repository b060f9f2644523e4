/*
 * Tests whether the whole CharSequence matches Android's Patterns.EMAIL_ADDRESS.
 */
package eu.quavenor.vivacysecurity.utils;

import android.util.Patterns;

public class StringUtils {
	public static boolean isValidEmail(CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}
}
