/*
 * Reads the chapter id and RefID from the intent, or takes the first chapter from getChapterAll
 * when no chapter id came. It then loads that chapter's sections and keeps the one whose RefID
 * matches, or else the first. Its HTML goes to a WebView whose base URL is the main content
 * folder, so relative paths in the page resolve there.
 */
package com.brarolix.goldsmith;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.brarolix.goldsmith.apkExp.CommonValues;
import com.brarolix.goldsmith.database.TOC_ChapterProvider;
import com.brarolix.goldsmith.database.TOC_subchapters_Provider;
import com.brarolix.goldsmith.pojo.TocChaptersPojo;
import com.brarolix.goldsmith.pojo.TocSectionsPojo;

import java.util.ArrayList;

/**
 * Shows one section of the book. MatchList hands over the chapter ("cid") and the section's RefID
 * ("rid"); opened from the splash, it shows the first section of the first chapter.
 */
public class BookReaderActivity extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The view is built in code, so no layout is inflated.
		mWebView = new WebView(this);
		setContentView(mWebView);

		String cid = getIntent().getStringExtra("cid");
		// -1 marks a missing rid, so the loop below matches nothing unless some RefID is -1, and
		// the first section stays.
		int rid = getIntent().getIntExtra("rid", -1);

		if (cid == null) {
			ArrayList<TocChaptersPojo> chapters = TOC_ChapterProvider.getChapterAll(this);
			if (chapters.size() > 0)
				cid = chapters.get(0).getChapterId();
		}

		String html = "";
		ArrayList<TocSectionsPojo> sections = TOC_subchapters_Provider.getSubChapterDataById(this, cid);
		// With cid "1" and rid 2, the first section's HTML is taken and then replaced by RefID 2's
		// "<p>smelting gold</p>". With no sections, html stays "".
		if (sections.size() > 0) {
			html = sections.get(0).getHtmlContent();
			for (TocSectionsPojo section : sections) {
				if (section.getRefId() == rid) {
					html = section.getHtmlContent();
					break;
				}
			}
		}

		// Pictures in the page load from the unzipped content folder.
		mWebView.loadDataWithBaseURL("file://" + CommonValues.getContentPath(true) + "/", html,
				"text/html", "UTF-8", null);
	}

}
