/*
 * Each helper opens the app's database through DBHelper, so the first call also creates the
 * tables, runs one insert and closes the helper again. Columns left out take their table defaults,
 * such as Bookmark 0.
 */
package com.brarolix.goldsmith;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brarolix.goldsmith.database.DBHelper;

/** Writes a test's own book rows into the app's database. */
class BookRows {

	static void insert(Context context, String sql, Object... values) {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Values are bound rather than pasted into the SQL, so titles with ampersands and null
		// authors go in as they are.
		db.execSQL(sql, values);
		helper.close();
	}

	static void part(Context context, int partId, String title) {
		insert(context, "INSERT INTO TOC_PARTS (PartID, Title) VALUES (?, ?)", partId, title);
	}

	static void chapter(Context context, String chapterId, int partId, String title, String author, int index) {
		insert(context, "INSERT INTO TOC_CHAPTERS (ChapterID, PartID, Title, Author, Index_Chapters) VALUES (?, ?, ?, ?, ?)",
				chapterId, partId, title, author, index);
	}

	static void section(Context context, int subChapterId, String chapterId, String subTitle, int refId,
			String htmlName, String html) {
		insert(context, "INSERT INTO TOC_SUBCHAPTERS (SubChapterID, ChapterID, SubTitle, RefID, HTMLName, HTMLContent) "
				+ "VALUES (?, ?, ?, ?, ?, ?)", subChapterId, chapterId, subTitle, refId, htmlName, html);
	}

	/** Two chapters of part 1, with two sections in the first and one in the second. */
	static void twoChapters(Context context) {
		chapter(context, "1", 1, "Gold", "Ann", 1);
		chapter(context, "2", 1, "Silver", null, 2);
		// RefIDs restart at 1 in each chapter, so tests name a section by chapter id plus RefID.
		// The tag in "<b>Ores</b>" lets the search tests show that markup is dropped.
		section(context, 11, "1", "<b>Ores</b>", 1, "c1s1.html", "<p>gold ores</p>");
		section(context, 12, "1", "Smelting", 2, "c1s2.html", "<p>smelting gold</p>");
		section(context, 21, "2", "Mines", 1, "c2s1.html", "<p>silver and gold mines</p>");
	}

}
