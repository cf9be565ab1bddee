/*
 * Entry point of the offer wall, kept as one process-wide instance whose ad and market codes sit
 * in static fields. Constructing it posts a background task that fetches the offer list over HTTPS
 * into MaliWapsConfig.offerAds, then initializes AppConnect with the same codes. The point methods
 * reload MaliWapsConfig from file before reading or changing totalScore and report through a
 * MaliWapsNotifier. spendPoints and the fetch task both lock this instance around their own init,
 * change and save.
 */
package b.m.b.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.framework.singleinstance.AbstractContainerActivity;
import android.framework.singleinstance.ContainerUtil;
import android.framework.util.AndroidManifestUtil;
import android.framework.util.AndroidUIUtil;
import android.framework.util.AndroidUtil;
import android.framework.util.FileDownUtil;
import android.framework.util.Mylog;
import android.view.Gravity;

import b.a.d.AppConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分墙类，必须先调用该类的getInstance方法，否则无法使用
 */
public class MaliWapsConnect {
	public static final String tag = MaliWapsConnect.class.getSimpleName();
	private static MaliWapsConnect instance = null;
	/**
	 * Static, so getInstance(Context) reuses the codes from the latest constructor call; both are
	 * null until a constructor runs.
	 */
	private static String adCode;
	static String marketCode;

	public String getAdCode() {
		return adCode;
	}

	public String getMarketCode() {
		return marketCode;
	}
	
	/**
	 * 保存广告码和市场码，在线获取最新的广告列表并初始化积分墙
	 * 
	 * @param context
	 */
	public MaliWapsConnect(final Context context, String adCode, String marketCode) {
		MaliWapsConnect.adCode = adCode;
		MaliWapsConnect.marketCode = marketCode;
		// 在线获得最新的广告列表，并保存到本地配置中
		AndroidUtil.postReallyNewThread("getOfferAdsRunnable", new Runnable() {
			@Override
			public void run() {
				String url = "https://" + MaliWapsConfig.AD_SERVER
						+ "/android/getOfferAds.do?" + "appNameEn="
						+ AndroidManifestUtil.getAppNameEn(context) + "&marketCode="
						+ MaliWapsConnect.marketCode + "&imei=" + AndroidUtil.getIMEI(context)
						+ "&versionCode="
						+ AndroidManifestUtil.getLocalVersionCode(context);
				Mylog.d(tag, "url=" + url);
				String adjson = FileDownUtil.getHttpContent(url);
				Mylog.d(tag, "adjson" + adjson);
				// A null or empty reply leaves the stored list as it is; a reply whose flag is
				// false or missing clears it.
				if (adjson != null && adjson.length() > 0) {
					// Held like spendPoints, so a deduction made meanwhile is not overwritten.
					synchronized (MaliWapsConnect.this) {
						// 读取本地配置
						MaliWapsConfig.init(context);
						JSONObject adJSONObject = null;
						try {
							adJSONObject = new JSONObject(adjson);
							boolean flag = adJSONObject.optBoolean("flag", false);
							if (flag) {
								// optString gives "" when offerAds is missing, which
								// getOfferAdList then treats the same as no stored list.
								MaliWapsConfig.offerAds = adJSONObject.optString("offerAds");
							} else {
								MaliWapsConfig.offerAds = "";
							}
							MaliWapsConfig.save(context);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		// Runs on the calling thread right after the fetch task is posted, so AppConnect setup
		// does not wait for the offer list.
		AppConnect.getInstance(adCode, marketCode, context);
		AppConnect.getInstance(context).initAdInfo();
	}

	/**
	 * Reuses the instance or creates one from the static codes, which are null if no constructor
	 * has run yet; unlike the four-argument overload it leaves currencyName alone.
	 */
	public static MaliWapsConnect getInstance(Context context){
		if(instance == null) {
			instance = new MaliWapsConnect(context, adCode, marketCode);
		}
		return  instance;
	}
	/**
	 * 首次调用时保存虚拟币名称并创建实例
	 * 
	 * @param context
	 */
	public static MaliWapsConnect getInstance(Context context, String adCode, String marketCode, String currencyName) {
		// Once an instance exists, all arguments, currencyName included, are ignored.
		if (instance == null) {
			// Loading first makes the save below write back the stored score and offer list
			// instead of the in-memory defaults.
			MaliWapsConfig.init(context);
			MaliWapsConfig.currencyName = currencyName;
			MaliWapsConfig.save(context);
			instance = new MaliWapsConnect(context, adCode, marketCode);
		}
		
		
		return instance;
	}

	/**
	 * 空实现
	 */
	public void check() {
	}

	/**
	 * 获得积分点数
	 * 
	 * @param context
	 * @param notifier
	 *            积分墙接口
	 */
	public void getPoints(Context context, MaliWapsNotifier notifier) {
		// 读取配置
		MaliWapsConfig.init(context);
		// The notifier always receives a non-negative value, e.g. a stored -5 is reported as 0.
		if (MaliWapsConfig.totalScore < 0) {
			MaliWapsConfig.totalScore = 0;
			// 保存修正后的积分
			MaliWapsConfig.save(context);
		}
		notifier.getAdPointsSuccess(MaliWapsConfig.totalScore);
	}

	/**
	 * 必须手动调用该类的getInstance(Context)方法，否则无法使用 显示积分墙
	 * 
	 * @param activity
	 */
	public void showOffers(Activity activity) {
		// The container activity comes from the manifest via ContainerUtil and is told which view
		// to build through the viewClassName extra.
		Class containerActivityClass = ContainerUtil.getManifestChildActivity(
				activity.getApplicationContext(), AbstractContainerActivity.class);
		if (containerActivityClass != null) {
			Intent intent = new Intent(activity.getApplicationContext(), containerActivityClass);
			intent.putExtra("viewClassName", OfferListView.class.getName());
			activity.startActivity(intent);
			activity.setProgressBarIndeterminateVisibility(true);
		} else {
			AndroidUIUtil.toastShort(activity, "没有设置容器Activity.", Gravity.CENTER,
					0, 0);
		}
	}

	/**
	 * 扣除积分
	 * 
	 * @param context
	 * @param spendPoints
	 * @param notifier
	 *            积分墙接口
	 */
	public synchronized void spendPoints(Context context, int spendPoints,
			MaliWapsNotifier notifier) {
		MaliWapsConfig.init(context);
		// A zero or negative amount fails the same way as a short balance: total 30, spend 50
		// fails with 30 in the message; total 80, spend 50 leaves 30.
		if (spendPoints > 0 && MaliWapsConfig.totalScore >= spendPoints) {
			MaliWapsConfig.totalScore = MaliWapsConfig.totalScore - spendPoints;
			if (MaliWapsConfig.save(context)) {
				notifier.spendAdPointsSuccess(spendPoints, MaliWapsConfig.totalScore);
			} else {
				// Restores the in-memory total when the write fails, so memory again matches the
				// file.
				MaliWapsConfig.totalScore = MaliWapsConfig.totalScore + spendPoints;
				notifier.spendAdPointsFailed("积分保存失败");
			}
		} else {
			String errorString = "当前积分为" + MaliWapsConfig.totalScore + "，需要消耗"
					+ spendPoints + "，积分不够";
			notifier.spendAdPointsFailed(errorString);
		}
	}

}
