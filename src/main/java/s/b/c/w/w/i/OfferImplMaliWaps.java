/*
 * Adapts MaliWapsConnect to IOffer. The constructor gets a connection from
 * MaliWapsConnect.getInstance with the ad code, market code and configured currency name, and
 * showOffers passes straight through. getPoints forwards only the balance callback, tagged with
 * this wall's adId, and drops the spend callbacks. destroy does nothing.
 */
package s.b.c.w.w.i;

import android.app.Activity;
import android.content.Context;

import b.m.b.m.MaliWapsConfig;
import b.m.b.m.MaliWapsConnect;
import b.m.b.m.MaliWapsNotifier;

import s.b.c.w.w.IONotifier;
import s.b.c.w.w.IOffer;

/**
 * b.m.b.m积分墙，由IOfferFactory通过反射创建
 */
public class OfferImplMaliWaps implements IOffer {
	private int adId;
	private MaliWapsConnect maliWapsConnect;

	public OfferImplMaliWaps(int adId, Activity act, String adCode, String marketCode) {
		this.adId = adId;
		maliWapsConnect = MaliWapsConnect.getInstance(act, adCode, marketCode,
				MaliWapsConfig.getCurrencyName(act));
	}

	@Override
	public int getAdId() {
		return adId;
	}

	@Override
	public void destroy(Context context) {
	}

	@Override
	public void showOffers(Activity activity) {
		maliWapsConnect.showOffers(activity);
	}

	@Override
	public void getPoints(Context context, final IONotifier notifier) {
		maliWapsConnect.getPoints(context, new MaliWapsNotifier() {
			@Override
			public void getAdPointsSuccess(int points) {
				notifier.getPointsSuccess(adId, points);
			}

			@Override
			public void spendAdPointsSuccess(int spendPoints, int totalPoints) {
			}

			@Override
			public void spendAdPointsFailed(String error) {
			}
		});
	}
}
