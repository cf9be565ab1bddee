/*
 * getMarketCode also returns "" when the package has no meta-data or is not found. getAd_sdk gives
 * "1", the AdId.MALIWAPS value as text, which AdManager sends as adSdk.
 */
package s.b.c.w.w.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import s.b.c.w.w.b.AdId;

public class ApkConfig {
	/**
	 * @return AndroidManifest中meta-data "marketCode"的值，没有时返回""
	 */
	public static String getMarketCode(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? "" : metaData.getString("marketCode", "");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * @return 本版本带的积分墙SDK
	 */
	public static String getAd_sdk() {
		return String.valueOf(AdId.MALIWAPS);
	}
}
