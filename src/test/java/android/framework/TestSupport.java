/*
 * views lists a tree depth-first, each parent before its children. texts keeps the text of every
 * TextView in that order, including Buttons because Button extends TextView.
 */
package android.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The views of a tree, and a bounded wait for the SDK's worker threads. */
public class TestSupport {
	public static List<View> views(View root) {
		List<View> views = new ArrayList<View>();
		views.add(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			views.addAll(views(((ViewGroup) root).getChildAt(i)));
		}
		return views;
	}

	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (View view : views(root)) {
			if (view instanceof TextView) {
				texts.add(((TextView) view).getText().toString());
			}
		}
		return texts;
	}

	/** Waits, at most 10 s each, for the threads that fetch offers and ad settings. */
	public static void joinWorkers() throws InterruptedException {
		// Only threads alive at this moment are seen. join(10000) returns without error if a
		// thread is still running after 10 s.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().matches("get(OfferAds|AdSetting)Runnable")) {
				thread.join(10000);
			}
		}
	}
}
