/*
 * One offer wall as the SDK uses it: its AdId value, opening its offers, reading its points and
 * releasing it.
 */
package s.b.c.w.w;

import android.app.Activity;
import android.content.Context;

/**
 * 一个积分墙，由IOfferFactory创建：s.b.c.w.w.i.OfferImpl + AdId.getAdIdName(adId)
 */
public interface IOffer {
	int getAdId();

	void destroy(Context context);

	void showOffers(Activity activity);

	void getPoints(Context context, IONotifier notifier);
}
