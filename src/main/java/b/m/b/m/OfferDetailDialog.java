/*
 * AlertDialog that shows an OfferDetailView for one OfferAd, passing along the list handler, and
 * sizes its window to 90% of the screen in both directions. The view is built in onCreate, so it
 * exists only after the dialog is first shown, and a tap outside the window does not close it.
 */
package b.m.b.m;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

public class OfferDetailDialog extends AlertDialog {
	private static final String tag = OfferDetailDialog.class.getSimpleName();
	private Activity activity;
	private OfferListViewHandler offerListViewHandler;
	private OfferAd offerAd;
	private OfferDetailView offerDetailView;

	public OfferDetailDialog(Activity activity, OfferListViewHandler offerListViewHandler,
			OfferAd offerAd) {
		super(activity);
		this.activity = activity;
		this.offerListViewHandler = offerListViewHandler;
		this.offerAd = offerAd;
	}

	/**
	 * Only calls the superclass, so dismissing behaves as in a plain AlertDialog.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		offerDetailView = new OfferDetailView(activity, offerListViewHandler, offerAd);
		setContentView(offerDetailView);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1f;//窗口不透明
        params.dimAmount = 0.8f;//设置背景灰色程度
        params.gravity = Gravity.CENTER;		
	     // 控制对话框的大小
        DisplayMetrics d = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Sizes come from the activity's display metrics, e.g. 1080x1920 gives 972x1728;
        // setAttributes below is needed for these changes to reach the window.
        int width = (int) (d.widthPixels * 0.9f);
        int height = (int) (d.heightPixels * 0.9f);
        params.width = width;
        params.height = height;
		getWindow().setAttributes(params);
	}

	@Override
	public void show() {
		super.show();
	}
}
