/*
 * Stand-in for the wall-ad SDK's AppConnect (an ad service, not rebuilt here): it keeps the codes
 * it is given and lets the offer wall's code run. Its wall ads are the ones put into WUtil.
 */
package b.a.d;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	private static AppConnect instance;
	private final String adCode;
	private final String marketCode;

	private AppConnect(String adCode, String marketCode) {
		this.adCode = adCode;
		this.marketCode = marketCode;
	}

	public static synchronized AppConnect getInstance(String adCode, String marketCode,
			Context context) {
		if (instance == null) {
			instance = new AppConnect(adCode, marketCode);
		}
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		return getInstance(null, null, context);
	}

	/** The real SDK loads its wall ads here; the stand-in has only those put into WUtil. */
	public void initAdInfo() {
	}

	/** The real SDK downloads the wall ad's app; the stand-in only logs it. */
	public void downloadAd(Context context, String adId) {
		Log.i("AppConnect", "downloadAd " + adId + " adCode=" + adCode + " marketCode=" + marketCode);
	}
}
