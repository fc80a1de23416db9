/*
 * Drives each screen in Robolectric: the splash's timed hand-off to the reader, and the reader's
 * choice of section. It also covers MatchList's results and the intent a tap sends, the no-results
 * dialog, the alarm receiver restarting the downloader, and the zoom screen's double-tap toast.
 * waitForNextActivity and splashBackground are shared with StartApp.
 */
package com.brarolix.goldsmith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import it.sephiroth.android.demo.ImageZoomActivity;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The splash's timer runs on its own thread: waits for it while the main looper's clock moves on. */
	static Intent waitForNextActivity(Activity activity) throws InterruptedException {
		// Fifty rounds of 100 ms give the splash about five seconds. The sleep gives its thread
		// real time, and idleFor moves the looper clock so that work posted from that thread runs.
		// A null return means nothing was started, which the back-press test expects.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
		}
		return null;
	}

	static int splashBackground(Activity splash) {
		// The splash's first content child carries the background, and its shadow tells which
		// drawable resource it was made from.
		View root = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(root.getBackground()).getCreatedFromResId();
	}

	private static String shownHtml(Activity reader) {
		// The reader's content view is the WebView itself, and the shadow records the last HTML
		// handed to loadDataWithBaseURL.
		WebView page = (WebView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(page).getLastLoadDataWithBaseURL().data;
	}

	private Intent search(String type, String term, String chapterId) {
		// The extra names are the ones MatchList reads; chapterid is null for a full search.
		return new Intent(app, MatchList.class).putExtra("type", type).putExtra("texttosearch", term)
				.putExtra("chapterid", chapterId);
	}

	private static String listed(ListView list, int position) {
		// Builds a fresh row view for the position, so this works for rows that are not laid out;
		// each row must be a TextView.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void splashHasNoTitleAndOpensTheReaderAfterASecond() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(R.drawable.splash, splashBackground(splash));
		assertFalse(splash.isFinishing());

		Intent next = waitForNextActivity(splash);
		assertEquals(BookReaderActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashWithinTheSecondOpensNothing() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Back is pressed and the activity torn down within the first second, so the timer must
		// start nothing.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();

		assertNull(waitForNextActivity(splash.get()));
	}

	@Test
	public void readerShowsTheSearchHitOrTheFirstSection() {
		BookRows.twoChapters(app);
		// Chapter "1" with RefID 2 shows Smelting's page. Without extras, the reader falls back to
		// chapter "1"'s first section, Ores.
		Intent hit = new Intent(app, BookReaderActivity.class).putExtra("cid", "1").putExtra("rid", 2);
		assertEquals("<p>smelting gold</p>", shownHtml(Robolectric.buildActivity(BookReaderActivity.class, hit).setup().get()));

		assertEquals("<p>gold ores</p>", shownHtml(Robolectric.buildActivity(BookReaderActivity.class).setup().get()));
	}

	@Test
	public void readerOpensOnAnEmptyDatabase() {
		// With no chapters and no sections, the page is loaded with an empty string.
		assertEquals("", shownHtml(Robolectric.buildActivity(BookReaderActivity.class).setup().get()));
	}

	@Test
	public void fullSearchListsHitsAndATapOpensTheReader() {
		BookRows.twoChapters(app);
		MatchList screen = Robolectric.buildActivity(MatchList.class, search("full", "gold", null)).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.mlist);
		// "gold" hits all three sections, listed by subtitle with markup dropped: "<b>Ores</b>"
		// shows as "Ores", and the third hit is Mines.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Ores", listed(list, 0));
		assertEquals("Mines", listed(list, 2));

		// Tapping position 2, Mines, sends its chapter "2" and RefID 1, together with the search
		// term, the type, the position and the result count 3.
		list.performItemClick(null, 2, 2);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(BookReaderActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", opened.getStringExtra("cid"));
		assertEquals(1, opened.getIntExtra("rid", -1));
		assertEquals("gold", opened.getStringExtra("sterm"));
		assertEquals("full", opened.getStringExtra("type"));
		assertEquals(2, opened.getIntExtra("position", -1));
		assertEquals(3, opened.getIntExtra("listsize", -1));
	}

	@Test
	public void chapterSearchSkipsOtherChapters() {
		BookRows.twoChapters(app);
		// Only chapter "2" is searched. "silver" finds Mines, while "smelting", which exists only
		// in chapter "1", finds nothing and raises the dialog.
		MatchList screen = Robolectric.buildActivity(MatchList.class, search("chapter", "silver", "2")).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.mlist);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Mines", listed(list, 0));

		Robolectric.buildActivity(MatchList.class, search("chapter", "smelting", "2")).setup().get();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void searchWithoutHitsSaysSoAndOkClosesTheScreen() {
		MatchList screen = Robolectric.buildActivity(MatchList.class, search("full", "platinum", null)).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No results found.", shadowOf(dialog).getMessage().toString());

		// The dialog's neutral button closes MatchList.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void alarmRestartsTheDownloaderService() {
		// An explicit broadcast to KiwiAlarmReceiver, the class that KiwiDownloaderService names
		// as its alarm receiver, must start that service.
		app.sendBroadcast(new Intent(app, KiwiAlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(KiwiDownloaderService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void zoomScreenToastsTheDoubleTappedPointInImageCoordinates() {
		ImageZoomActivity screen = Robolectric.buildActivity(ImageZoomActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ImageViewTouch image = (ImageViewTouch) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(it.sephiroth.android.demo.R.drawable.android,
				shadowOf(image.getDrawable()).getCreatedFromResId());

		// The image's point (20, 15) as it stands on the screen.
		float[] point = { 20, 15 };
		// mapPoints works in place through the current image matrix, so point now holds screen
		// coordinates.
		image.getImageMatrix().mapPoints(point);
		long t = SystemClock.uptimeMillis();
		// Two taps 100 ms apart, each a down and an up 50 ms apart, make the double tap that
		// raises the toast.
		tap(image, t, point);
		tap(image, t + 100, point);

		// Splitting on "real x=" or "real y=", each with an optional space, leaves x in shown[1]
		// and y in shown[2]. Mapping back must give 20 and 15 within 0.01.
		String[] shown = ShadowToast.getTextOfLatestToast().split("real [xy]= ?");
		assertEquals(20f, Float.parseFloat(shown[1].trim()), 0.01f);
		assertEquals(15f, Float.parseFloat(shown[2].trim()), 0.01f);
	}

	private static void tap(ImageViewTouch view, long time, float[] point) {
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
	}

}
