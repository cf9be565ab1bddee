/*
 * Holds the offer-wall settings as static fields shared by the whole process, and moves them to
 * and from a properties file at a per-package path given by ConfigUtil. init loads the file over
 * the current values and save writes the six persisted fields back, so callers read, change and
 * then save to keep a change. getOfferAdList turns the stored offerAds JSON text into OfferAd
 * objects of type 100, then appends type 1 entries built from WUtil's AdInfo list, writing each
 * entry's icon to a PNG file when no file exists yet.
 */
package b.m.b.m;

import android.content.Context;
import android.framework.util.FileCloseUtil;
import android.framework.util.FileUtil;
import android.framework.util.Mylog;
import android.graphics.Bitmap;

import b.a.d.AdInfo;
import b.a.d.WUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用配置类，要持久化的配置和全局静态变量
 */
public class MaliWapsConfig {
	public static String tag = MaliWapsConfig.class.getSimpleName();
	/** 广告服务器 */
	public static final String AD_SERVER = "www.offers.example";
	/** 属性文件名 */
	public static final String propertiesFileName = ".MaliConfig.properties";
	/** 默认缓存服务器 */
	public static String CACHE_SERVER_DEFAULT = "pp.offers.example";
	/** 默认虚拟币名称 */
	public static String CURRENCY_NAME_DEFAULT = "金币";
	/** 积分墙广告默认积分 */
	public static final int WAPS_SCORE_DEFAULT = 50;

	/**
	 * Persisted by init and save along with the other fields; they stay empty until the file or a
	 * caller sets them.
	 */
	public static String adCode = "";
	public static String marketCode = "";

	/** 换取缓存的服务器 */
	public static String cacheServer = "";
	/** 总积分 */
	public static int totalScore = 0;
	/** JSON格式的广告 */
	public static String offerAds = "";
	/**
	 * Empty until loaded or set; getCurrencyName substitutes CURRENCY_NAME_DEFAULT while it is
	 * null or empty.
	 */
	public static String currencyName = "";

	/**
	 * 获得换取缓存的服务器
	 * 
	 * @param context
	 * @return 未设置时返回默认的缓存服务器
	 */
	public static String getCacheServer(Context context) {
		// Null and empty both fall back, and the default is written into the field, so a later
		// save stores it.
		if (cacheServer == null || cacheServer.length() == 0) {
			cacheServer = CACHE_SERVER_DEFAULT;
		}
		return cacheServer;
	}

	/**
	 * 获取虚拟币名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getCurrencyName(Context context) {
		if (currencyName == null || currencyName.length() == 0) {
			currencyName = CURRENCY_NAME_DEFAULT;
		}
		return currencyName;
	}

	/**
	 * 获得广告的列表
	 * 
	 * @param context
	 * @return 广告JSON为空数组或解析失败时返回null
	 */
	public static List<OfferAd> getOfferAdList(Context context) {
		List<OfferAd> offerAdList = new ArrayList<OfferAd>();// 广告列表
		// With no stored text, only the AdInfo entries are returned; a stored empty array returns
		// null instead, so callers must handle both an empty list and null.
		if (offerAds != null && offerAds.length() != 0) {
			Mylog.d(tag, "-----------------------------offerAds=" + offerAds);
			try {
				JSONArray offerAdJSONArray = new JSONArray(offerAds);
				if (offerAdJSONArray.length() > 0) {
					JSONObject offerAdJSONObject = null;
					for (int i = 0; i < offerAdJSONArray.length(); i++) {
						// Every key read with getString or getInt is required: one missing or
						// mistyped key in any entry throws JSONException, and the method returns
						// null rather than the entries parsed so far.
						offerAdJSONObject = offerAdJSONArray.getJSONObject(i);
						OfferAd offerAd = new OfferAd();
						offerAd.setAdId(offerAdJSONObject.getString("id"));
						String baseUrl = offerAdJSONObject.getString("bu");
						offerAd.setAdType(100);// 服务端主动推荐的应用
						offerAd.setBaseUrl(baseUrl);
						offerAd.setPackageName(offerAdJSONObject
								.getString("pn"));
						offerAd.setTitle(offerAdJSONObject.getString("ti"));
						offerAd.setIntroduce(offerAdJSONObject.getString("in"));
						offerAd.setDescription(offerAdJSONObject
								.getString("de"));
						offerAd.setIconFileName(offerAdJSONObject
								.getString("ifn"));
						offerAd.setScore(offerAdJSONObject.getInt("sc"));
						offerAd.setApkVersion(offerAdJSONObject.getString("av"));
						offerAd.setProvider(offerAdJSONObject.getString("pr"));
						offerAd.setApkFileName(offerAdJSONObject
								.getString("afn"));
						offerAd.setApkFileSize(offerAdJSONObject
								.getInt("afs"));
						offerAd.setApkReferer(offerAdJSONObject.getString("ar"));
						offerAd.setAction(offerAdJSONObject.getString("ac"));
						offerAd.setImageFileNames(offerAdJSONObject.getString("ifns"));
						// ao is optional: when it is absent or not an int, the entry keeps
						// autoOpen 0 and is still added.
						try {
							offerAd.setAutoOpen(offerAdJSONObject.getInt("ao"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						offerAdList.add(offerAd);
					}
					// Type 1 entries go after the server entries, so server-recommended offers
					// come first in the list.
					getWapsOfferAd(offerAdList, context);
				} else {
					offerAdList = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				offerAdList = null;
			}
		}else {
			getWapsOfferAd(offerAdList, context);
		}
		return offerAdList;
	}
	
	/**
	 * Appends one type 1 OfferAd per AdInfo, each with the fixed WAPS_SCORE_DEFAULT score;
	 * baseUrl, apkFileName and apkReferer stay null for these entries.
	 */
	private static void getWapsOfferAd(List<OfferAd> offerAdList, Context context) {
		List<AdInfo> adList = WUtil.getAdInfoList(context);
		for (int i = 0; i < adList.size(); i++) {
			AdInfo adInfo = adList.get(i);
			OfferAd offerAd = new OfferAd();
			offerAd.setAdId(adInfo.getAdId());
			offerAd.setAdType(1);
			offerAd.setTitle(adInfo.getAdName());
			offerAd.setPackageName(adInfo.getAdPackage());
			offerAd.setIntroduce(adInfo.getAdText());
			offerAd.setDescription(adInfo.getDescription());
			String iconFileName = ConfigUtil.getAbOfferAdIconFileName(context,
					adInfo.getAdId());

			// 图标未缓存时保存为PNG文件
			if (!FileUtil.exists(iconFileName)) {
				Bitmap bitmap = adInfo.getAdIcon();
				if (bitmap != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// PNG is lossless, so quality 100 has no effect; the icon path is still set
					// below even when the bitmap was null and no file was written.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
					byte[] bytes = baos.toByteArray();
					FileUtil.writeFileBytes(iconFileName, bytes);
				}
			}

			offerAd.setIconFileName(iconFileName);
			offerAd.setScore(WAPS_SCORE_DEFAULT);
			offerAd.setApkVersion(adInfo.getVersion());
			offerAd.setProvider(adInfo.getProvider());
			// The reported size is multiplied by 1,000,000 and truncated, e.g. "2.5" gives
			// 2500000; the cast caps results above Integer.MAX_VALUE, and a non-numeric size
			// throws NumberFormatException out of getOfferAdList.
			offerAd.setApkFileSize((int) (Double.parseDouble(adInfo.getFilesize()) * 1000 * 1000));
			
			offerAd.setAction(adInfo.getAction());
			String[] pics = adInfo.getImageUrls();
			// Each item is followed by a comma, e.g. {a, b} gives "a,b,", and an empty array gives
			// "".
			String imageFileNames = "";
			for (int j = 0; j < pics.length; j++) {
				imageFileNames += pics[j].toString() + ",";
			}
			offerAd.setImageFileNames(imageFileNames);
			offerAdList.add(offerAd);
		}
	}

	/**
	 * 从属性文件读取配置，读取失败时保留当前值
	 */
	public static void init(Context context) {
		// Each key missing from the file keeps the field's current value; an IOException, such as
		// a missing file, leaves every field unchanged because assignment starts only after load
		// succeeds.
		FileInputStream fileReader = null;
		Properties properties = new Properties();
		String propertiesFileAbsolutePath = ConfigUtil
				.getAbPackageNamePropertiesFileName(context,
						context.getPackageName(), propertiesFileName);
		try {
			fileReader = new FileInputStream(propertiesFileAbsolutePath);
			properties.load(fileReader);
			currencyName = properties.getProperty("currencyName", currencyName);
			cacheServer = properties.getProperty("cacheServer", cacheServer);
			offerAds = properties
					.getProperty("offerAds", offerAds);
			totalScore = Integer.parseInt(properties.getProperty("totalScore",
					String.valueOf(totalScore)));
			adCode = properties.getProperty("adCode", adCode);
			marketCode = properties.getProperty("marketCode", marketCode);
		} catch (IOException e) {
		} finally {
			FileCloseUtil.closeFileInputStream(fileReader);
		}
	}

	/**
	 * 保存属性
	 * 
	 * @return 写入失败时返回false
	 */
	public static boolean save(Context context) {
		// Writes all six fields at once, so anything changed in memory since the last init is
		// stored too and overwrites what the file held; a null field makes setProperty throw
		// before the try, so save then throws rather than returning false.
		FileOutputStream fileWriter = null;
		Properties properties = new Properties();
		properties.setProperty("currencyName", currencyName);
		properties.setProperty("cacheServer", cacheServer);
		properties.setProperty("offerAds", offerAds);
		properties.setProperty("totalScore", String.valueOf(totalScore));
		properties.setProperty("adCode", adCode);
		properties.setProperty("marketCode", marketCode);

		String propertiesFileAbsolutePathWritable = ConfigUtil
				.getAbPackageNamePropertiesFileName(context,
						context.getPackageName(), propertiesFileName);
		try {
			fileWriter = new FileOutputStream(propertiesFileAbsolutePathWritable);
			properties.store(fileWriter, "");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			FileCloseUtil.closeFileOutputStream(fileWriter);
		}
	}
}
