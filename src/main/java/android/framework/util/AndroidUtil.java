/*
 * The thread names matter: TestSupport.joinWorkers finds threads such as getAdSettingRunnable by
 * name. getIMEI also returns "" when reading throws, for example without the phone-state
 * permission.
 */
package android.framework.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AndroidUtil {
	/**
	 * 在新线程中运行
	 */
	public static void postReallyNewThread(String name, Runnable runnable) {
		new Thread(runnable, name).start();
	}

	/**
	 * @return 设备号，无法读取时返回""
	 */
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}
}
