/*
 * Runs ExtractingTask on a Robolectric activity and checks the listener calls, the toast and the
 * unzipped files. extract starts the task, waits for its background work, then drains the main
 * looper so that the listener and the toast have fired before the assertions. One test writes a
 * one-entry main archive first; the other writes none, and still expects both callbacks with a
 * failure toast.
 */
package com.brarolix.goldsmith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brarolix.goldsmith.apkExp.CommonValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExtractingTaskTest {

	/**
	 * Holds the listener calls in the order they arrive; both tests expect "start" before
	 * "finish".
	 */
	private final ArrayList<String> heard = new ArrayList<String>();

	private void extract() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ExtractingTask task = new ExtractingTask(activity);
		task.setOnExtractListener(new ExtractingTask.OnExtractListener() {
			public void onExtractingStart() {
				heard.add("start");
			}

			public void onExtractingFinish() {
				heard.add("finish");
			}
		});
		task.execute();
		// get blocks until the background work has ended, so the idle that follows sees its
		// results.
		task.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unzipsTheMainArchiveIntoTheContentFolder() throws Exception {
		// The archive is written where getZipPath(true) points, which is the archive the task
		// unzips.
		File zip = new File(CommonValues.getZipPath(true));
		zip.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("images/forge.txt"));
		out.write("hammer".getBytes(StandardCharsets.UTF_8));
		out.close();

		extract();

		// The entry "images/forge.txt" lands under the main content folder, with its folder
		// created.
		File unzipped = new File(CommonValues.getContentPath(true), "images/forge.txt");
		assertEquals("hammer", new String(Files.readAllBytes(unzipped.toPath()), StandardCharsets.UTF_8));
		assertEquals("[start, finish]", heard.toString());
		assertEquals("Extracting finished.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutAnArchiveTheListenerStillHearsTheFinish() throws Exception {
		extract();

		assertEquals("[start, finish]", heard.toString());
		assertEquals("Extracting failed.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(CommonValues.getContentPath(true), "images").exists());
	}

}
