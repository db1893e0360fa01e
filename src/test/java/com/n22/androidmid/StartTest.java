/*
 * Robolectric tests for MainActivity's start. Each test gets a new Page with a fresh activity, and
 * @After closes it. The tests check the launch URL and the Path roots under the files dir, the
 * MANativeApp version answer, and that an unknown action is refused.
 */
package com.n22.androidmid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.n22.android.util.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * JUnit makes a new instance for every test method, and the runner has Robolectric ready
	 * first, so each test builds its own activity here.
	 */
	private final Page page = new Page();

	@After
	public void close() throws Exception {
		page.close();
	}

	@Test
	public void loadsLaunchUrlWithRootsUnderFilesDir() throws Exception {
		// Reads the last URL that the shadow of the activity's WebView recorded as loaded.
		String url = shadowOf((WebView) page.webView().getView()).getLastLoadedUrl();
		System.out.println("MainActivity loads " + url);
		assertEquals("file:data/data/cn.com.jaltetor.henhuibao/files/hdprd/www/web-app/index.html", url);
		String root = page.activity.getFilesDir().getAbsolutePath() + "/hdprd/";
		// For example, if getFilesDir is /x/files, Path.getRootPath() must return /x/files/hdprd/
		// and getH5CaPhoto() must return file:/x/files/hdprd/photo/.
		assertEquals(root, Path.getRootPath());
		assertEquals("file:" + root + "photo/", Path.getH5CaPhoto());
	}

	@Test
	public void versionAnswersManifestVersionName() throws Exception {
		// A null argument gives execute an empty JSONArray.
		Page.Answer answer = page.call("MANativeApp", "version", null);
		System.out.println("MANativeApp.version answers " + answer.text());
		assertTrue(answer.ok());
		assertEquals("1.0.0", answer.text());
	}

	@Test
	public void unknownActionIsRefused() throws Exception {
		// Only valid is checked, because a refused action sends no result, so ok() or text() would
		// throw.
		assertFalse(page.call("MANativeApp", "noSuchAction", null).valid);
	}
}
