/*
 * Runs the example app end to end under Robolectric. AdServer serves one pushed ad and a settings
 * JSON whose flag is true, and one wall ad is added straight to WUtil.adInfoList. The run builds
 * MainActivity, waits for the fetch threads, drains the main looper and prints the main screen's
 * texts. It then clicks every Button, builds OffersActivity from the intent that click started,
 * and prints the offer wall's texts.
 */
package com.example.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.framework.TestSupport;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import adserver.AdServer;
import b.a.d.AdInfo;
import b.a.d.WUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example host app under Robolectric with the stand-in ad server serving a small
 * sample, opens its offer wall, and prints the texts that each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleStart {
	@Test
	public void start() throws Exception {
		AdServer.start(true, "[{\"id\":\"p1\",\"bu\":\"http://apk.offers.example/\",\"pn\":\"com.example.game\","
				+ "\"ti\":\"Example game\",\"in\":\"A small puzzle game\",\"de\":\"Install and open it once.\","
				+ "\"ifn\":\"game.png\",\"sc\":30,\"av\":\"1.2\",\"pr\":\"Example studio\",\"afn\":\"game.apk\","
				+ "\"afs\":2500000,\"ar\":\"wall\",\"ac\":\"install\",\"ifns\":\"\",\"ao\":0}]",
				"{\"flag\":\"true\",\"isOfferOpen\":1,\"offerAdIds\":\"1\",\"isActiveOpen\":0,"
						+ "\"dlgApkPackageNames\":\"\",\"cacheServer\":\"cache.offers.example\"}");
		WUtil.adInfoList.add(new AdInfo("w1", "Example reader", "com.example.reader", "Read for free",
				"Install and read one page.", Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888),
				"2.0", "Example books", "1.5", "install", new String[0]));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The named fetch threads are joined first, so their work is done before idle() runs the
		// tasks queued on the main looper.
		TestSupport.joinWorkers();
		shadowOf(Looper.getMainLooper()).idle();
		View screen = main.getWindow().getDecorView();
		System.out.println("Main screen: " + TestSupport.texts(screen));
		// The only Buttons MainActivity builds are the ScoreNeedView row buttons, so clicking them
		// opens the offer wall.
		for (View view : TestSupport.views(screen)) {
			if (view instanceof Button) {
				view.performClick();
			}
		}
		// Passing this intent to buildActivity gives its extras to
		// AbstractContainerActivity.onCreate, which builds the wall's view from them.
		Intent offers = shadowOf(main).getNextStartedActivity();
		OffersActivity wall = Robolectric.buildActivity(OffersActivity.class, offers).setup().get();
		System.out.println("Offer wall: " + TestSupport.texts(wall.getWindow().getDecorView()));
	}
}
