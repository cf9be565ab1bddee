/*
 * Turns each OfferAd message into a download on the activity's main thread: type 100 opens the
 * ad's APK address, type 1 goes to AppConnect, and other types are dropped.
 */
package b.m.b.m;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import b.a.d.AppConnect;

/**
 * 处理下载：消息的obj为OfferAd
 */
public class OfferListViewHandler extends Handler {
	private Activity activity;

	public OfferListViewHandler(Activity activity) {
		// Binding to the main looper makes handleMessage run on the UI thread, whichever thread
		// sends the message.
		super(activity.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null obj, or one that is not an OfferAd, throws here.
		OfferAd offerAd = (OfferAd) msg.obj;
		if (offerAd.getAdType() == 100) {
			// 服务端推荐的应用：打开APK地址
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offerAd
					.getBaseUrl() + offerAd.getApkFileName())));
		} else if (offerAd.getAdType() == 1) {
			// 积分墙广告交给积分墙SDK
			AppConnect.getInstance(activity).downloadAd(activity, offerAd.getAdId());
		}
	}
}
