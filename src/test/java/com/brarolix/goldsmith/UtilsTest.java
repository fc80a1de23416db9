package com.brarolix.goldsmith;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.brarolix.goldsmith.utils.Animations;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String png(int width, int height) throws Exception {
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return BitmapGenerator.calculateInSampleSize(options, reqWidth, reqHeight);
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void generateScalesToTheSizeInDp() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap bitmap = BitmapGenerator.generate(activity, png(40, 30), 33, 20);
		assertEquals(50, bitmap.getWidth());
		assertEquals(30, bitmap.getHeight());
	}

	@Test
	public void decodeSampledBitmapUsesTheSampleSize() throws Exception {
		Bitmap bitmap = BitmapGenerator.decodeSampledBitmapFromFile(png(400, 200), 100, 100);
		assertEquals(200, bitmap.getWidth());
		assertEquals(100, bitmap.getHeight());
	}

	@Test
	public void sampleSizeFollowsTheSmallerSideAndThePixelCap() {
		assertEquals(1, sampleSize(100, 80, 200, 200));
		assertEquals(4, sampleSize(2000, 1500, 500, 400));
		assertEquals(4, sampleSize(1500, 2000, 400, 500));
		assertEquals(3, sampleSize(5000, 1000, 1000, 500));
	}

	@Test
	public void slidesSetVisibilityAtStartAndEnd() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		View panel = new View(activity);
		View other = new View(activity);
		panel.setVisibility(View.GONE);
		other.setVisibility(View.GONE);
		root.addView(panel);
		root.addView(other);
		activity.setContentView(root);

		Animations.INSTANCE.slidefromLeft(activity, panel, View.VISIBLE);
		run(panel.getAnimation(), 0);
		assertEquals(View.VISIBLE, panel.getVisibility());

		Animations.INSTANCE.slidefromRight(activity, panel, other);
		Animation slide = panel.getAnimation();
		run(slide, 0);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.GONE, other.getVisibility());
		run(slide, slide.getDuration());
		assertEquals(View.VISIBLE, other.getVisibility());
	}

	/** Steps the animation as the view's drawing does, and runs what its listener was handed. */
	private static void run(Animation animation, long time) {
		if (!animation.isInitialized())
			animation.initialize(100, 100, 100, 100);
		animation.setStartTime(0);
		animation.getTransformation(time, new Transformation());
		shadowOf(Looper.getMainLooper()).idle();
	}

}
