/*
 * Walks the manifest's activities in declared order and returns the first proper subclass,
 * skipping parentClass itself. In the host app, OffersActivity is the result for
 * AbstractContainerActivity.class.
 */
package android.framework.singleinstance;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class ContainerUtil {
	/**
	 * @return AndroidManifest中声明的第一个继承parentClass的Activity，没有时返回null
	 */
	public static Class getManifestChildActivity(Context context, Class parentClass) {
		try {
			ActivityInfo[] activities = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			// Any exception, such as a listed class that cannot be loaded, ends the search early
			// and gives null, the same as no match.
			for (int i = 0; activities != null && i < activities.length; i++) {
				Class activityClass = Class.forName(activities[i].name);
				if (activityClass != parentClass && parentClass.isAssignableFrom(activityClass)) {
					return activityClass;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
