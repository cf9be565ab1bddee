/*
 * A list of offer walls, one row per AdIdCode, holding the wall's name and a button that opens it.
 * The adapter ignores convertView and builds a fresh row on every getView call. A click looks up
 * the wall's IOffer through IOfferFactory, creates it on a miss, and calls showOffers with the
 * activity field, which the nested adapter and listener share.
 */
package s.b.c.w;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.b.AdId;
import s.b.c.w.w.b.AdIdCode;

/**
 * 积分不够时显示的积分墙列表，每行一个打开积分墙的按钮
 */
public class ScoreNeedView extends ListView {
	Activity activity;

	public ScoreNeedView(Activity activity, List<AdIdCode> adIdCodes) {
		super(activity);
		this.activity = activity;
		setAdapter(new needViewAdapter(this, adIdCodes));
	}

	/**
	 * 每个积分墙一行：名称和打开积分墙的按钮
	 */
	static class needViewAdapter extends BaseAdapter {
		/**
		 * Kept so the listener can reach the activity through adapter.scoreNeedView.activity.
		 */
		final ScoreNeedView scoreNeedView;
		private final List<AdIdCode> adIdCodes;

		needViewAdapter(ScoreNeedView scoreNeedView, List<AdIdCode> adIdCodes) {
			this.scoreNeedView = scoreNeedView;
			this.adIdCodes = adIdCodes;
		}

		@Override
		public int getCount() {
			return adIdCodes.size();
		}

		@Override
		public Object getItem(int position) {
			return adIdCodes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AdIdCode adIdCode = adIdCodes.get(position);
			LinearLayout row = new LinearLayout(scoreNeedView.activity);
			TextView name = new TextView(scoreNeedView.activity);
			// An id that getAdIdName does not know gives null, which TextView shows as empty text.
			name.setText(AdId.getAdIdName(adIdCode.getAdId()));
			row.addView(name);
			Button button = new Button(scoreNeedView.activity);
			button.setText("赚积分");
			button.setOnClickListener(new ShowOffersClickListener(this, adIdCode));
			row.addView(button);
			return row;
		}

		/**
		 * 打开这一行的积分墙，未创建时先创建
		 */
		static class ShowOffersClickListener implements View.OnClickListener {
			/**
			 * Holds the adapter only to reach the activity when clicked.
			 */
			final needViewAdapter adapter;
			private final AdIdCode adIdCode;

			ShowOffersClickListener(needViewAdapter adapter, AdIdCode adIdCode) {
				this.adapter = adapter;
				this.adIdCode = adIdCode;
			}

			@Override
			public void onClick(View v) {
				// Offers are keyed by the ad id as a decimal string. On a miss one is created, and if that
				// fails the click does nothing.
				IOffer offer = IOfferFactory.get(adapter.scoreNeedView.activity, String.valueOf(adIdCode.getAdId()));
				if (offer == null) {
					offer = IOfferFactory.initOffer(adapter.scoreNeedView.activity, adIdCode);
					if (offer == null) {
						return;
					}
				}
				offer.showOffers(adapter.scoreNeedView.activity);
			}
		}
	}
}
