/*
 * Fetches the ad settings on a new thread. The request query carries the last package-name
 * segment, market code, device id, version code and SDK id. When the reply's "flag" is set and is
 * not "false", five fields are copied into ServerConfig and saved, then getAdSettingSuccess is
 * called. An empty reply, unparsable JSON or a refused flag calls getAdSettingFailed. All
 * callbacks run on that worker thread.
 */
package s.b.c.w;

import android.app.Activity;
import android.framework.util.AndroidManifestUtil;
import android.framework.util.AndroidUtil;
import android.framework.util.FileDownUtil;
import android.framework.util.Mylog;
import android.framework.util.StringUtil;

import org.json.JSONObject;

import s.b.c.w.c.ServerConfig;
import s.b.c.w.w.c.ApkConfig;

/**
 * 广告管理：在线获取广告设置
 */
public class AdManager {
	public static final String tag = AdManager.class.getSimpleName();

	/**
	 * 在新线程中获取广告设置，保存到ServerConfig，结果通知notifier
	 */
	public static void getAdSetting(Activity activity, IGetAdSettingNotifier notifier) {
		// TestSupport.joinWorkers waits for this thread by name, so a rename must be made there
		// too.
		AndroidUtil.postReallyNewThread("getAdSettingRunnable",
				new GetAdSettingRunnable(activity, notifier));
	}

	/**
	 * 获取广告设置，结果保存到ServerConfig并通知notifier
	 */
	static class GetAdSettingRunnable implements Runnable {
		private final Activity activity;
		private final IGetAdSettingNotifier notifier;

		GetAdSettingRunnable(Activity activity, IGetAdSettingNotifier notifier) {
			this.activity = activity;
			this.notifier = notifier;
		}

		@Override
		public void run() {
			try {
				String url = "https://www.adsettings.example/android/getAdSetting2.do?appNameEn="
						+ AndroidManifestUtil.getAppNameEn(activity) + "&marketCode="
						+ ApkConfig.getMarketCode(activity.getApplicationContext()) + "&imei="
						+ AndroidUtil.getIMEI(activity) + "&versionCode="
						+ AndroidManifestUtil.getLocalVersionCode(activity) + "&adSdk="
						+ ApkConfig.getAd_sdk();
				Mylog.i(AdManager.tag, "-------------------url=" + url);
				String adjson = FileDownUtil.getHttpContent(url);
				Mylog.i(AdManager.tag, "-------------------adjson=" + adjson);
				if (adjson == null || adjson.length() == 0)
					notifier.getAdSettingFailed();
				else {
					JSONObject json = new JSONObject(adjson);
					String flag = json.optString("flag");
					// Only a blank flag or the exact text "false" fails here. "true" passes, and
					// so would any other value.
					if (StringUtil.isBlank(flag) || flag.equals("false"))
						notifier.getAdSettingFailed();
					else {
						// Missing keys fall back to 0 or "", because optInt has a 0 default here
						// and optString returns "" for an absent key.
						ServerConfig.isOfferOpen = json.optInt("isOfferOpen", 0);
						ServerConfig.offerAdIds = json.optString("offerAdIds");
						ServerConfig.isActiveOpen = json.optInt("isActiveOpen", 0);
						ServerConfig.dlgApkPackageNames = json.optString("dlgApkPackageNames");
						ServerConfig.cacheServer = json.optString("cacheServer");
						// Saved only after all five assignments, so the stored copy matches the
						// fields.
						ServerConfig.save(activity);
						notifier.getAdSettingSuccess();
					}
				}
			} catch (Exception e) {
				Mylog.d(AdManager.tag, e.getMessage());
				notifier.getAdSettingFailed();
			}
		}
	}
}
