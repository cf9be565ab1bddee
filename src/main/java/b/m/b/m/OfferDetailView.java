/*
 * Detail panel for one OfferAd: title, provider, version, size, reward and description as
 * TextViews, then a download button. Size is shown in decimal megabytes, so 2500000 bytes reads
 * "2.5M".
 */
package b.m.b.m;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 一个广告的详情和下载按钮
 */
public class OfferDetailView extends LinearLayout {
	public OfferDetailView(Activity activity, final OfferListViewHandler offerListViewHandler,
			final OfferAd offerAd) {
		super(activity);
		setOrientation(VERTICAL);
		OfferListView.addTextViews(this, offerAd.getTitle(), "提供商：" + offerAd.getProvider(),
				"版本：" + offerAd.getApkVersion(),
				"大小：" + offerAd.getApkFileSize() / 1000 / 1000f + "M",
				"奖励：" + offerAd.getScore() + MaliWapsConfig.getCurrencyName(activity),
				offerAd.getDescription());
		Button downloadButton = new Button(activity);
		downloadButton.setText("下载");
		downloadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No download happens here. The ad goes as msg.obj to the handler, which runs on
				// the main looper and chooses by ad type. The what value 0 is never read.
				offerListViewHandler.obtainMessage(0, offerAd).sendToTarget();
			}
		});
		addView(downloadButton);
	}
}
