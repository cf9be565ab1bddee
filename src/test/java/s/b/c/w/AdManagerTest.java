/*
 * Tests AdManager's settings fetch against the local AdServer, IOfferFactory's create, look-up,
 * points and close cycle, and ScoreNeedView's row for one wall. Results arrive on worker threads,
 * so each check follows joinWorkers. ServerConfig, MaliWapsConfig and the factory's offers are
 * static and shared between tests, which is why closeOffers runs after every test.
 */
package s.b.c.w;

import static android.framework.TestSupport.joinWorkers;
import static android.framework.TestSupport.texts;
import static android.framework.TestSupport.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import adserver.AdServer;
import b.m.b.m.MaliWapsConfig;
import com.example.host.OffersActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s.b.c.w.c.ServerConfig;
import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.b.AdId;
import s.b.c.w.w.b.AdIdCode;
import s.b.c.w.w.i.OfferImplMaliWaps;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity, whose
	 * SharedPreferences the code under test writes to.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final AdIdCode wall = new AdIdCode(AdId.MALIWAPS, "ad");

	@After
	public void closeOffers() throws InterruptedException {
		// Joining first lets work a test started finish before the offers are closed, so closing
		// does not race with it.
		joinWorkers();
		IOfferFactory.closeAll(activity);
	}

	@Test
	public void adSettingsAreSetAndSavedOnFlagTrueAndFailOnFlagFalseOrBadJson() throws Exception {
		// A one-element array lets the anonymous notifier report back; the last callback wins.
		final String[] result = new String[1];
		IGetAdSettingNotifier notifier = new IGetAdSettingNotifier() {
			public void getAdSettingSuccess() {
				result[0] = "success";
			}

			public void getAdSettingFailed() {
				result[0] = "failed";
			}
		};
		// The flag travels as the string "true", and only this settings body matters here; later
		// start calls just swap the reply bodies.
		AdServer.start(false, "[]", "{\"flag\":\"true\",\"isOfferOpen\":1,\"offerAdIds\":\"1,2\","
				+ "\"isActiveOpen\":1,\"dlgApkPackageNames\":\"com.a\",\"cacheServer\":\"cache.example\"}");
		AdManager.getAdSetting(activity, notifier);
		joinWorkers();
		assertEquals("success", result[0]);
		assertEquals(1, ServerConfig.isOfferOpen);
		assertEquals("1,2", ServerConfig.offerAdIds);
		assertEquals(1, ServerConfig.isActiveOpen);
		assertEquals("com.a", ServerConfig.dlgApkPackageNames);
		// Reading the values back from the "ServerConfig" preferences (mode 0) shows the settings
		// are persisted, not only held in statics.
		SharedPreferences saved = activity.getSharedPreferences("ServerConfig", 0);
		assertEquals(1, saved.getInt("isActiveOpen", 0));
		assertEquals("cache.example", saved.getString("cacheServer", null));

		AdServer.start(false, "[]", "{\"flag\":\"false\",\"isOfferOpen\":0}");
		AdManager.getAdSetting(activity, notifier);
		joinWorkers();
		assertEquals("failed", result[0]);
		// A "false" flag reports failure and leaves ServerConfig untouched: isOfferOpen stays 1
		// although this reply carried 0.
		assertEquals(1, ServerConfig.isOfferOpen);

		// Clearing the result makes sure a "failed" below comes from this call and not the
		// previous one.
		result[0] = null;
		// Unparsable JSON must also end in getAdSettingFailed.
		AdServer.start(false, "[]", "{bad");
		AdManager.getAdSetting(activity, notifier);
		joinWorkers();
		assertEquals("failed", result[0]);
	}

	@Test
	public void factoryCreatesKeepsAsksAndClosesOffers() throws Exception {
		IOffer offer = IOfferFactory.initOffer(activity, wall);
		joinWorkers();
		assertTrue(offer instanceof OfferImplMaliWaps);
		// The factory keys offers by the id's decimal string and hands back the very instance
		// initOffer made.
		assertSame(offer, IOfferFactory.get(activity, String.valueOf(AdId.MALIWAPS)));
		// An id with no implementation, such as 99, gives null instead of an offer.
		assertNull(IOfferFactory.initOffer(activity, new AdIdCode(99, "ad")));

		MaliWapsConfig.totalScore = 7;
		MaliWapsConfig.save(activity);
		final int[] points = new int[2];
		// The assertion follows without joinWorkers, so the test expects the callback before
		// getPoints returns, with (adId, score) = (MALIWAPS, 7) taken from the saved config.
		IOfferFactory.getPoints(activity, List.of(wall), (adId, score) -> {
			points[0] = adId;
			points[1] = score;
		});
		assertArrayEquals(new int[] { AdId.MALIWAPS, 7 }, points);

		// After closeAll the look-up is empty, and the list overload of initOffer registers the
		// wall again.
		IOfferFactory.closeAll(activity);
		assertNull(IOfferFactory.get(activity, String.valueOf(AdId.MALIWAPS)));
		IOfferFactory.initOffer(activity, List.of(wall));
		assertNotNull(IOfferFactory.get(activity, String.valueOf(AdId.MALIWAPS)));
	}

	@Test
	public void scoreNeedRowNamesTheWallAndItsButtonOpensIt() throws Exception {
		ScoreNeedView scoreNeedView = new ScoreNeedView(activity, List.of(wall));
		// Passing null as the convert view makes the adapter build row 0 from scratch.
		View row = scoreNeedView.getAdapter().getView(0, null, scoreNeedView);
		assertEquals("MaliWaps", texts(row).get(0));
		// Every Button in the row is clicked; Robolectric records the started activity instead of
		// launching it, so the next started intent names OffersActivity.
		for (View view : views(row)) {
			if (view instanceof Button) {
				view.performClick();
			}
		}
		assertEquals(OffersActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
