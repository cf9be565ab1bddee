/*
 * Latest server ad settings, held in static fields that AdManager fills and then saves. save
 * writes them to private SharedPreferences named "ServerConfig" with commit, which blocks until
 * written. AdManager calls it from its worker thread.
 */
package s.b.c.w.c;

import android.content.Context;

/**
 * 服务端下发的广告设置
 */
public class ServerConfig {
	public static int isOfferOpen = 0;
	public static String offerAdIds = "";
	public static int isActiveOpen = 0;
	public static String dlgApkPackageNames = "";
	public static String cacheServer = "";

	public static void save(Context context) {
		context.getSharedPreferences(ServerConfig.class.getSimpleName(), Context.MODE_PRIVATE)
				.edit().putInt("isOfferOpen", isOfferOpen).putString("offerAdIds", offerAdIds)
				.putInt("isActiveOpen", isActiveOpen)
				.putString("dlgApkPackageNames", dlgApkPackageNames)
				.putString("cacheServer", cacheServer).commit();
	}
}
