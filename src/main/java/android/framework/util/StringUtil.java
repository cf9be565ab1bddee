/*
 * Treats null, "" and whitespace-only text such as "  " as blank.
 */
package android.framework.util;

public class StringUtil {
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
