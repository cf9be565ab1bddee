package s.b.c.w;

import android.view.View;

import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.b.AdIdCode;

class ScoreNeedView$needViewAdapter$2 implements View.OnClickListener {
	final ScoreNeedView$needViewAdapter adapter;
	private final AdIdCode adIdCode;

	ScoreNeedView$needViewAdapter$2(ScoreNeedView$needViewAdapter adapter, AdIdCode adIdCode) {
		this.adapter = adapter;
		this.adIdCode = adIdCode;
	}

	@Override
	public void onClick(View arg0) {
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
