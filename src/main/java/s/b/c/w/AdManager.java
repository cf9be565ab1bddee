package s.b.c.w;

import android.app.Activity;
import android.framework.util.AndroidUtil;

/**
 * 广告管理：在线获取广告设置
 */
public class AdManager {
	public static final String tag = AdManager.class.getSimpleName();

	/**
	 * 在新线程中获取广告设置，保存到ServerConfig，结果通知notifier
	 */
	public static void getAdSetting(Activity activity, IGetAdSettingNotifier notifier) {
		AndroidUtil.postReallyNewThread("getAdSettingRunnable", new AdManager$1(activity, notifier));
	}
}
