/*
 * Opens the offer wall connection with the ad code, market code and currency name, and starts the
 * background fetch of ad settings. It then builds a vertical screen that holds a points line and a
 * ScoreNeedView listing one wall: AdId.MALIWAPS with the same ad code. connect.getPoints is called
 * last, after pointsView exists, because its callback writes into that view. The points test shows
 * this callback can come before getPoints returns.
 */
package com.example.host;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.m.b.m.MaliWapsConfig;
import b.m.b.m.MaliWapsConnect;
import b.m.b.m.MaliWapsNotifier;

import java.util.Collections;

import s.b.c.w.AdManager;
import s.b.c.w.IGetAdSettingNotifier;
import s.b.c.w.ScoreNeedView;
import s.b.c.w.w.b.AdId;
import s.b.c.w.w.b.AdIdCode;
import s.b.c.w.w.c.ApkConfig;

/** The host's launcher: starts the offer wall, shows the points and the offer walls to open. */
public class MainActivity extends Activity implements MaliWapsNotifier, IGetAdSettingNotifier {
	/**
	 * Passed both to MaliWapsConnect and to the AdIdCode that ScoreNeedView opens, so both paths
	 * use one code.
	 */
	static final String AD_CODE = "example-ad-code";
	private TextView pointsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MaliWapsConnect connect = MaliWapsConnect.getInstance(this, AD_CODE,
				ApkConfig.getMarketCode(this), "金币");
		AdManager.getAdSetting(this, this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		pointsView = new TextView(this);
		layout.addView(pointsView);
		layout.addView(new ScoreNeedView(this,
				Collections.singletonList(new AdIdCode(AdId.MALIWAPS, AD_CODE))));
		setContentView(layout);
		connect.getPoints(this, this);
	}

	@Override
	public void getAdPointsSuccess(int points) {
		pointsView.setText("积分：" + points + MaliWapsConfig.getCurrencyName(this));
	}

	@Override
	public void spendAdPointsSuccess(int spendPoints, int totalPoints) {
	}

	@Override
	public void spendAdPointsFailed(String error) {
	}

	/**
	 * Called on the worker thread that AdManager.getAdSetting starts, so it must not touch views.
	 */
	@Override
	public void getAdSettingSuccess() {
		Log.i("MainActivity", "ad settings loaded");
	}

	@Override
	public void getAdSettingFailed() {
		Log.i("MainActivity", "ad settings not loaded");
	}
}
