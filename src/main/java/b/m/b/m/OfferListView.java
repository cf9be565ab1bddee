/*
 * The offer list shown inside the container activity. The constructor takes a single Activity
 * because AbstractContainerActivity creates views through that constructor. It loads the saved
 * config before asking for the ads and builds one row per ad: icon, title, intro, and "+" score
 * with the currency name. Tapping a row opens an OfferDetailDialog that shares this view's
 * handler, so its download button reaches OfferListViewHandler.
 */
package b.m.b.m;

import android.app.Activity;
import android.framework.util.FileUtil;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 积分墙列表，由容器Activity显示；点击一行显示广告详情
 */
public class OfferListView extends ScrollView {
	private Activity activity;
	private OfferListViewHandler offerListViewHandler;

	public OfferListView(Activity activity) {
		super(activity);
		this.activity = activity;
		this.offerListViewHandler = new OfferListViewHandler(activity);
		LinearLayout rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		// init runs first so the list reflects values saved earlier, which the row-tap test relies
		// on after saving offerAds.
		MaliWapsConfig.init(activity);
		List<OfferAd> offerAdList = MaliWapsConfig.getOfferAdList(activity);
		// getOfferAdList can return null, for example when the saved list is "[]" or malformed
		// JSON, and null yields an empty list.
		for (int i = 0; offerAdList != null && i < offerAdList.size(); i++) {
			rows.addView(createRow(offerAdList.get(i)));
		}
		addView(rows);
	}

	private View createRow(final OfferAd offerAd) {
		LinearLayout row = new LinearLayout(activity);
		ImageView icon = new ImageView(activity);
		// The icon is decoded only when its cache file exists; otherwise the row keeps an empty
		// ImageView.
		if (FileUtil.exists(offerAd.getIconFileName())) {
			icon.setImageBitmap(BitmapFactory.decodeFile(offerAd.getIconFileName()));
		}
		row.addView(icon);
		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(LinearLayout.VERTICAL);
		addTextViews(texts, offerAd.getTitle(), offerAd.getIntroduce(),
				"+" + offerAd.getScore() + MaliWapsConfig.getCurrencyName(activity));
		row.addView(texts);
		row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new OfferDetailDialog(activity, offerListViewHandler, offerAd).show();
			}
		});
		return row;
	}

	/** 每段文字一个TextView */
	static void addTextViews(LinearLayout parent, String... texts) {
		for (String text : texts) {
			TextView textView = new TextView(parent.getContext());
			textView.setText(text);
			parent.addView(textView);
		}
	}
}
