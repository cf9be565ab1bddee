/*
 * Robolectric tests for the offer wall: the connection singleton, MaliWapsConfig save and load,
 * points and spending, the container list, and the path from detail to download. Config lives in
 * static fields, so reset clears them before each test. Tests also call it mid-way to prove that a
 * value came back from storage through init rather than from memory. Fetch threads started by
 * MaliWapsConnect are joined after getInstance and after each test, so they cannot change the
 * config later.
 */
package b.m.b.m;

import static android.framework.TestSupport.joinWorkers;
import static android.framework.TestSupport.texts;
import static android.framework.TestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import adserver.AdServer;
import b.a.d.AdInfo;
import b.a.d.WUtil;
import com.example.host.OffersActivity;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
	/**
	 * One pushed ad. Tests read back title "Pushed", intro "Intro", score 30, provider "Pr" and
	 * version "1.0". "ao" reads back as autoOpen 1, and "bu" plus "afn" form the download URL.
	 */
	static final String PUSHED = "[{\"id\":\"p1\",\"bu\":\"http://apk.example/\",\"pn\":\"com.p\",\"ti\":\"Pushed\","
			+ "\"in\":\"Intro\",\"de\":\"Desc\",\"ifn\":\"p1.png\",\"sc\":30,\"av\":\"1.0\",\"pr\":\"Pr\","
			+ "\"afn\":\"p.apk\",\"afs\":1000,\"ar\":\"r\",\"ac\":\"a\",\"ifns\":\"\",\"ao\":1}]";
	/**
	 * Each test gets a fresh plain Activity, since JUnit makes a new instance of the class per
	 * test.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final Points notifier = new Points();

	@Before
	public void reset() {
		MaliWapsConfig.offerAds = "";
		MaliWapsConfig.currencyName = "";
		MaliWapsConfig.totalScore = 0;
		WUtil.adInfoList.clear();
	}

	@After
	public void waitForFetch() throws InterruptedException {
		joinWorkers();
	}

	private MaliWapsConnect connect() throws InterruptedException {
		MaliWapsConnect connect = MaliWapsConnect.getInstance(activity);
		joinWorkers();
		return connect;
	}

	/**
	 * One wall ad with a 4x4 bitmap and image names x and y. The list test reads it back as type 1
	 * with size 2500000, image names "x,y," and a PNG icon file.
	 */
	private static void addWallAd() {
		WUtil.adInfoList.add(new AdInfo("w1", "Wall", "com.w", "Text", "Desc",
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "2.0", "Pw", "2.5", "a",
				new String[] { "x", "y" }));
	}

	@Test
	public void startStoresPushedAdsOnFlagTrueAndClearsThemOnFlagFalse() throws Exception {
		// Clearing the private singleton lets the four-argument getInstance build a new connection
		// with currency "钻石" instead of returning one from an earlier test.
		Field instance = MaliWapsConnect.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AdServer.start(true, PUSHED, "{}");
		MaliWapsConnect connect = MaliWapsConnect.getInstance(activity, "ad", "market", "钻石");
		assertSame(connect, MaliWapsConnect.getInstance(activity));
		joinWorkers();
		// Clearing memory before init shows that the pushed list and currency were saved. The list
		// is compared after a JSONArray round trip, so formatting does not matter.
		reset();
		MaliWapsConfig.init(activity);
		assertEquals(new JSONArray(PUSHED).toString(), MaliWapsConfig.offerAds);
		assertEquals("钻石", MaliWapsConfig.getCurrencyName(activity));

		AdServer.start(false, PUSHED, "{}");
		new MaliWapsConnect(activity, "ad", "market");
		joinWorkers();
		// Memory is set to PUSHED, so only init can bring back the empty list that the new
		// connection's fetch saved.
		MaliWapsConfig.offerAds = PUSHED;
		MaliWapsConfig.init(activity);
		assertEquals("", MaliWapsConfig.offerAds);
	}

	@Test
	public void getPointsReportsAndSavesNegativeScoreAsZero() throws Exception {
		MaliWapsConnect connect = connect();
		// A saved balance of -5 is reported as 0, and init afterwards loads 0, so the clamped
		// value was saved too.
		MaliWapsConfig.totalScore = -5;
		MaliWapsConfig.save(activity);
		connect.getPoints(activity, notifier);
		assertEquals(0, notifier.points);
		MaliWapsConfig.totalScore = -5;
		MaliWapsConfig.init(activity);
		assertEquals(0, MaliWapsConfig.totalScore);
	}

	@Test
	public void spendPointsTakesWithinBalanceAndRefusesZeroOrMore() throws Exception {
		MaliWapsConnect connect = connect();
		// From 10, spending 4 leaves 6. Spending 0 is refused with the same message as an
		// overdraft, and 7 against 6 is refused. The saved balance stays 6.
		MaliWapsConfig.totalScore = 10;
		MaliWapsConfig.save(activity);
		connect.spendPoints(activity, 4, notifier);
		assertEquals(6, notifier.points);
		connect.spendPoints(activity, 0, notifier);
		assertEquals("当前积分为6，需要消耗0，积分不够", notifier.error);
		connect.spendPoints(activity, 7, notifier);
		assertEquals("当前积分为6，需要消耗7，积分不够", notifier.error);
		MaliWapsConfig.init(activity);
		assertEquals(6, MaliWapsConfig.totalScore);
	}

	@Test
	public void showOffersOpensContainerListingOffersOrToastsWithoutOne() throws Exception {
		MaliWapsConnect connect = connect();
		MaliWapsConfig.offerAds = PUSHED;
		MaliWapsConfig.save(activity);
		addWallAd();
		connect.showOffers(activity);
		// The started activity is OffersActivity, the manifest's subclass of
		// AbstractContainerActivity. Its list shows pushed ads before wall ads, each as title,
		// intro and "+" score.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OffersActivity.class.getName(), intent.getComponent().getClassName());
		Activity container = Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
		assertEquals("[Pushed, Intro, +30金币, Wall, Text, +50金币]",
				texts(container.findViewById(android.R.id.content)).toString());

		// With the container removed from the package manager, showOffers starts nothing and only
		// shows a toast.
		shadowOf(activity.getPackageManager()).removeActivity(
				new ComponentName(activity, OffersActivity.class));
		connect.showOffers(activity);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("没有设置容器Activity.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offerAdListPutsPushedAdsBeforeWallAdsAndIsNullForEmptyOrBadJson()
			throws Exception {
		MaliWapsConfig.offerAds = PUSHED;
		addWallAd();
		List<OfferAd> list = MaliWapsConfig.getOfferAdList(activity);
		assertEquals(2, list.size());
		assertEquals(100, list.get(0).getAdType());
		assertEquals(1, list.get(0).getAutoOpen());
		assertEquals(1, list.get(1).getAdType());
		assertEquals(2500000, list.get(1).getApkFileSize());
		assertEquals("x,y,", list.get(1).getImageFileNames());
		// A PNG file begins with one byte followed by the letters PNG, so bytes 1 to 3 show that
		// the wall ad's icon was written as a PNG.
		byte[] header = new byte[4];
		try (FileInputStream icon = new FileInputStream(list.get(1).getIconFileName())) {
			icon.read(header);
		}
		assertEquals("PNG", new String(header, 1, 3, "US-ASCII"));

		// An empty array and malformed JSON both give null, not an empty list.
		MaliWapsConfig.offerAds = "[]";
		assertNull(MaliWapsConfig.getOfferAdList(activity));
		MaliWapsConfig.offerAds = "[{";
		assertNull(MaliWapsConfig.getOfferAdList(activity));
	}

	@Test
	public void rowTapShowsDetailWhoseDownloadOpensTheApk() throws Exception {
		MaliWapsConfig.offerAds = PUSHED;
		MaliWapsConfig.save(activity);
		Activity container = Robolectric.buildActivity(OffersActivity.class, new Intent()
				.putExtra("viewClassName", OfferListView.class.getName())).setup().get();
		// The clickable views are the ad rows; with one pushed ad, this opens its detail dialog.
		for (View view : views(container.findViewById(android.R.id.content))) {
			if (view.hasOnClickListeners()) {
				view.performClick();
			}
		}
		OfferDetailDialog dialog = (OfferDetailDialog) ShadowDialog.getLatestDialog();
		View detail = dialog.getWindow().getDecorView();
		assertTrue(texts(detail).containsAll(List.of("Pushed", "提供商：Pr", "版本：1.0", "Desc")));
		for (View view : views(detail)) {
			if (view instanceof Button && view.hasOnClickListeners()) {
				view.performClick();
			}
		}
		// The download button only posts a message to OfferListViewHandler, so the main looper
		// must be drained before the ACTION_VIEW intent exists.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(container).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://apk.example/p.apk", intent.getDataString());
	}

	@Test
	public void settingsSurviveSaveAndInitAndFallBackToDefaults() {
		MaliWapsConfig.currencyName = "钻石";
		// An empty cacheServer is saved, so after init getCacheServer falls back to
		// CACHE_SERVER_DEFAULT, as getCurrencyName does for an empty name.
		MaliWapsConfig.cacheServer = "";
		MaliWapsConfig.totalScore = 3;
		MaliWapsConfig.save(activity);
		reset();
		MaliWapsConfig.init(activity);
		assertEquals("钻石", MaliWapsConfig.getCurrencyName(activity));
		assertEquals(3, MaliWapsConfig.totalScore);
		assertEquals(MaliWapsConfig.CACHE_SERVER_DEFAULT, MaliWapsConfig.getCacheServer(activity));
		MaliWapsConfig.currencyName = "";
		assertEquals(MaliWapsConfig.CURRENCY_NAME_DEFAULT, MaliWapsConfig.getCurrencyName(activity));
	}

	/**
	 * Records the latest callback values. A successful spend stores the new total in points, so
	 * assertions read the balance after spending.
	 */
	static class Points implements MaliWapsNotifier {
		int points;
		String error;

		public void getAdPointsSuccess(int points) {
			this.points = points;
		}

		public void spendAdPointsSuccess(int spendPoints, int totalPoints) {
			points = totalPoints;
		}

		public void spendAdPointsFailed(String error) {
			this.error = error;
		}
	}
}
