package com.brarolix.goldsmith.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarolix.goldsmith.pojo.TocSectionsPojo;

import java.util.ArrayList;

/**
 * Static lookups on the TOC_SUBCHAPTERS table. Each method opens its own DBHelper and closes the
 * cursor, database and helper before returning, so no connection outlives a call.
 */
public class TOC_subchapters_Provider {

	private static final String TABLE_NAME = "TOC_SUBCHAPTERS";

	private static final String COLUMN_NAME_SUBCHAPTERID = "SubChapterID";

	private static final String COLUMN_NAME_CHAPTERID = "ChapterID";

	private static final String COLUMN_NAME_SUBTITLE = "SubTitle";

	private static final String COLUMN_NAME_REFID = "RefID";

	private static final String COLUMN_NAME_HTMLNAME = "HTMLName";

	private static final String COLUMN_NAME_HTMLCONTENT = "HTMLContent";

	private static final String COLUMN_NAME_BOOKMARK = "Bookmark";

	/**
	 * Column positions are cached in shared statics by setColumns. They are valid only for a
	 * cursor that returns every column, as the null projections below do. They stay -1 until the
	 * first query with rows.
	 */
	private static int COLUMN_INDEX_SUBCHAPTERID = -1;

	private static int COLUMN_INDEX_CHAPTERID = -1;

	private static int COLUMN_INDEX_SUBTITLE = -1;

	private static int COLUMN_INDEX_REFID = -1;

	private static int COLUMN_INDEX_HTMLNAME = -1;

	private static int COLUMN_INDEX_HTMLCONTENT = -1;

	private static int COLUMN_INDEX_BOOKMARK = -1;

	/**
	 * Must run after a query and before any getter that uses the cached indexes. getColumnIndex
	 * gives -1 for a column the cursor lacks.
	 */
	private static void setColumns(Cursor cursor) {
		COLUMN_INDEX_SUBCHAPTERID = cursor
				.getColumnIndex(COLUMN_NAME_SUBCHAPTERID);
		COLUMN_INDEX_CHAPTERID = cursor.getColumnIndex(COLUMN_NAME_CHAPTERID);
		COLUMN_INDEX_SUBTITLE = cursor.getColumnIndex(COLUMN_NAME_SUBTITLE);
		COLUMN_INDEX_REFID = cursor.getColumnIndex(COLUMN_NAME_REFID);
		COLUMN_INDEX_HTMLNAME = cursor.getColumnIndex(COLUMN_NAME_HTMLNAME);
		COLUMN_INDEX_HTMLCONTENT = cursor
				.getColumnIndex(COLUMN_NAME_HTMLCONTENT);
		COLUMN_INDEX_BOOKMARK = cursor.getColumnIndex(COLUMN_NAME_BOOKMARK);
	}

	/**
	 * Returns the HTMLName of every subchapter in the chapter, in whatever order SQLite returns
	 * them, since no sort order is given. Returns null, not an empty array, when nothing matches.
	 */
	public static String[] getSubChaptersPages(Context ctx, String chapID) {

		String[] html = null;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_CHAPTERID + "=?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(chapID) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			html = new String[cursor.getCount()];

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				html[i] = cursor.getString(COLUMN_INDEX_HTMLNAME);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return html;
	}

	/**
	 * Same query as getSubChaptersPages, but builds full pojos, including HTMLContent. The list is
	 * never null; it is empty when the chapter has no rows.
	 */
	public static ArrayList<TocSectionsPojo> getSubChapterDataById(
			Context ctx, String chapID) {

		ArrayList<TocSectionsPojo> sectionList = new ArrayList<TocSectionsPojo>();

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_CHAPTERID + "=?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(chapID) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				TocSectionsPojo sectionPojoDb = new TocSectionsPojo();

				sectionPojoDb.setChapterId(cursor
						.getString(COLUMN_INDEX_CHAPTERID));

				sectionPojoDb.setTitle(cursor.getString(COLUMN_INDEX_SUBTITLE));

				sectionPojoDb.setRefId(cursor.getInt(COLUMN_INDEX_REFID));

				sectionPojoDb.setHtmlName(cursor
						.getString(COLUMN_INDEX_HTMLNAME));

				sectionPojoDb.setHtmlContent(cursor
						.getString(COLUMN_INDEX_HTMLCONTENT));

				sectionList.add(sectionPojoDb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return sectionList;
	}

	/**
	 * Looks a row up by HTMLName. If several rows share the name, the loop keeps overwriting, so
	 * the last row's RefID wins. Returns 0 when nothing matches, so 0 cannot be told apart from a
	 * stored 0.
	 */
	public static int getRefID(Context ctx, String html) {

		int refid = 0;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_HTMLNAME + "=?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(html) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				refid = cursor.getInt(COLUMN_INDEX_REFID);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return refid;
	}

	/**
	 * Same lookup as getRefID, returning SubChapterID, with 0 when nothing matches and the last
	 * row winning on duplicates.
	 */
	public static int getSubChapterID(Context ctx, String html) {

		int subChapterId = 0;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_HTMLNAME + "=?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(html) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				subChapterId = cursor.getInt(COLUMN_INDEX_SUBCHAPTERID);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return subChapterId;
	}

	/**
	 * Same lookup as getRefID, but the chapter id is read as text, so a miss gives null rather
	 * than 0.
	 */
	public static String getChapID(Context ctx, String html) {

		String chapterId = null;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_HTMLNAME + "=?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(html) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				chapterId = cursor.getString(COLUMN_INDEX_CHAPTERID);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return chapterId;
	}

	/**
	 * Sets Bookmark to 1 on every row matching both chapter and RefID. Both values are bound as
	 * text. If no row matches, update changes nothing and no row is inserted.
	 */
	public static void setBookmark(Context ctx, String chapID,int refID) {

		DBHelper dbHelper = new DBHelper(ctx);

		Log.v("in get DB::::::::::::::::::::::::::::1111111:::::::::::;", chapID + "");

		System.out.println("chapID in set book mark :::::::::::::;"+chapID);
			System.out.println("refID in set book mark :::::::::::::;"+refID);
		Log.v("in sec id DB::::::::::::::::::::::::;11111111:::::::::;",
				refID + "");

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_BOOKMARK, 1);

		// Which row to update, based on the ID
		String selection = COLUMN_NAME_CHAPTERID + "=? AND "
				+ COLUMN_NAME_REFID + "=?";

		db.update(TABLE_NAME, values, selection,
				new String[] { String.valueOf(chapID), String.valueOf(refID) });

		db.close();
		dbHelper.close();
	}

	/**
	 * Mirror of setBookmark, writing 0 with the same key pair. A missing row is likewise left
	 * alone.
	 */
	public static void removeBookmark(Context ctx, String chapID,int refID) {

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_BOOKMARK, 0);

		// Which row to update, based on the ID
		String selection = COLUMN_NAME_CHAPTERID + "=? AND "
				+ COLUMN_NAME_REFID + "=?";

		db.update(TABLE_NAME, values, selection,
				new String[] { String.valueOf(chapID), String.valueOf(refID) });

		db.close();
		dbHelper.close();

	}

	/**
	 * Reads Bookmark for one chapter and RefID pair. Only the first matching row is used, and 0 is
	 * returned when there is none, the same value removeBookmark writes.
	 */
	public static int getBmValue(Context ctx, String id, int refID) {

		int bmValue = 0;
		System.out.println("chapID in set getbookmark :::::::::::::;"+id);
		System.out.println("refID in set get book mark :::::::::::::;"+refID);

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_CHAPTERID + "=? AND "
				+ COLUMN_NAME_REFID + "=?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(id), String.valueOf(refID) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();

			// The index is looked up directly here rather than through setColumns, so the shared
			// cached indexes are left untouched.
			bmValue = cursor.getInt(cursor
					.getColumnIndex(COLUMN_NAME_BOOKMARK));

		}

		cursor.close();
		db.close();
		dbHelper.close();

		return bmValue;
	}

	/**
	 * Returns the SubTitle of every bookmarked row, or null when there are none. getAllBookmarks
	 * returns the same rows as pojos in a list that is never null.
	 */
	public static String[] getBookmarks(Context ctx) {

		Log.v("ref", ctx + "");

		String[] bm = null;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_BOOKMARK + "='1'";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				null, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			bm = new String[cursor.getCount()];

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				bm[i] = cursor.getString(COLUMN_INDEX_SUBTITLE);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return bm;
	}

	/**
	 * Looks a row up by SubTitle and returns its ChapterID read as an int, unlike getChapID, which
	 * reads it as text. The last matching row wins, and 0 is returned on a miss.
	 */
	public static int getCidByName(Context ctx, String chapName) {

		int chapID = 0;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_SUBTITLE + " = ?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(chapName) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				chapID = cursor.getInt(COLUMN_INDEX_CHAPTERID);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return chapID;
	}

	/**
	 * Same SubTitle lookup as getCidByName, but returns RefID.
	 */
	public static int getRidByName(Context ctx, String chapName) {

		int refId = 0;

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_SUBTITLE + " = ?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { String.valueOf(chapName) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				refId = cursor.getInt(COLUMN_INDEX_REFID);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return refId;
	}

	/**
	 * Builds pojos without the HTML name or content, which keeps each entry small. The list is
	 * empty, not null, when nothing is bookmarked.
	 */
	public static ArrayList<TocSectionsPojo> getAllBookmarks(Context ctx) {

		ArrayList<TocSectionsPojo> sectionList = new ArrayList<TocSectionsPojo>();

		DBHelper dbHelper = new DBHelper(ctx);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_BOOKMARK + "='1'";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				null, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		Log.v("cursor count", cursor.getCount() + "");

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				TocSectionsPojo sectionPojoDb = new TocSectionsPojo();

				sectionPojoDb.setChapterId(cursor
						.getString(COLUMN_INDEX_CHAPTERID));

				sectionPojoDb.setTitle(cursor.getString(COLUMN_INDEX_SUBTITLE));

				sectionPojoDb.setRefId(cursor.getInt(COLUMN_INDEX_REFID));

				sectionList.add(sectionPojoDb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return sectionList;
	}
	
	
	/**
	 * Substring search over HTMLContent in every chapter. Only chapter id, title and RefID are
	 * copied into the results.
	 */
	public static ArrayList<TocSectionsPojo> findEveryWhere(Context context, String pattern) {

		ArrayList<TocSectionsPojo> sectionList = new ArrayList<TocSectionsPojo>();

		DBHelper dbHelper = new DBHelper(context);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_HTMLCONTENT+ " LIKE ?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { "%"+pattern+"%" }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				TocSectionsPojo sectionPojoDb = new TocSectionsPojo();

				sectionPojoDb.setChapterId(cursor
						.getString(COLUMN_INDEX_CHAPTERID));

				sectionPojoDb.setTitle(cursor.getString(COLUMN_INDEX_SUBTITLE));

				sectionPojoDb.setRefId(cursor.getInt(COLUMN_INDEX_REFID));

				sectionList.add(sectionPojoDb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return sectionList;
	}
	
	
	/**
	 * Same search as findEveryWhere, limited to one chapter. The arguments bind in order: the LIKE
	 * pattern first, then the chapter id.
	 */
	public static ArrayList<TocSectionsPojo> findInParticularChapter(Context context, String chapterId, String pattern) {

		ArrayList<TocSectionsPojo> sectionList = new ArrayList<TocSectionsPojo>();

		DBHelper dbHelper = new DBHelper(context);

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// "READ DATA FROM TABLE"
		String selection = COLUMN_NAME_HTMLCONTENT+ " LIKE ?"+" AND "+COLUMN_NAME_CHAPTERID+" = ?";

		Cursor cursor = db.query(TABLE_NAME, // The table to query
				null, // The columns to return
				selection, // The columns for the WHERE clause
				new String[] { "%"+pattern+"%", String.valueOf(chapterId) }, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		if (cursor != null && cursor.getCount() > 0) {

			setColumns(cursor);

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				TocSectionsPojo sectionPojoDb = new TocSectionsPojo();

				sectionPojoDb.setChapterId(cursor
						.getString(COLUMN_INDEX_CHAPTERID));

				sectionPojoDb.setTitle(cursor.getString(COLUMN_INDEX_SUBTITLE));

				sectionPojoDb.setRefId(cursor.getInt(COLUMN_INDEX_REFID));

				sectionList.add(sectionPojoDb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();

		return sectionList;
	}
}
