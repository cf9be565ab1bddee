/*
 * Builds paths in an external-storage directory named after a package and creates that directory
 * on every call. The file itself is not created. Ad id "w1" gives <external storage>/<own
 * package>/w1.png.
 */
package b.m.b.m;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 配置文件路径：外部存储上以包名命名的目录，不存在时创建
 */
public class ConfigUtil {
	public static String getAbPackageNamePropertiesFileName(Context context,
			String packageName, String fileName) {
		File dir = new File(Environment.getExternalStorageDirectory(), packageName);
		dir.mkdirs();
		return new File(dir, fileName).getAbsolutePath();
	}

	/**
	 * @return 广告图标的缓存文件：adId.png
	 */
	public static String getAbOfferAdIconFileName(Context context, String adId) {
		return getAbPackageNamePropertiesFileName(context, context.getPackageName(),
				adId + ".png");
	}
}
