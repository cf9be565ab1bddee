/*
 * Stand-in for the wall-ad SDK's WUtil: it holds the wall ads put into adInfoList, none by default.
 */
package b.a.d;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WUtil {
	public static final List<AdInfo> adInfoList = new CopyOnWriteArrayList<AdInfo>();

	public static List<AdInfo> getAdInfoList(Context context) {
		return adInfoList;
	}
}
