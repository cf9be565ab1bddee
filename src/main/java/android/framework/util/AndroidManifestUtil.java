/*
 * Reads facts about the running package. For "com.example.host", getAppNameEn gives "host"; a name
 * with no dot comes back whole because lastIndexOf returns -1. getLocalVersionCode gives 0 when
 * the package is not found.
 */
package android.framework.util;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public class AndroidManifestUtil {
	/**
	 * @return 包名的最后一段
	 */
	public static String getAppNameEn(Context context) {
		String packageName = context.getPackageName();
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}

	public static int getLocalVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			return 0;
		}
	}
}
