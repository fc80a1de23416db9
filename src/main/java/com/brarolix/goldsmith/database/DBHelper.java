/*
 * Creates the schema the first time goldsmith.db is opened and seeds the purchase row. The
 * providers and the test helpers all reach the database through this class.
 */
package com.brarolix.goldsmith.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. onCreate makes the tables that the providers read; the book's own rows are
 * not shipped with it. PurchaseInfo starts with one unpaid row, which updatePurchasedStatus marks.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "goldsmith.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database instead of
	 * onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE TOC_PARTS (PartID INTEGER PRIMARY KEY, Title TEXT)");
		// ChapterID is text and nothing in the schema keeps it unique. WAS_OPEN starts at 0 for
		// rows that do not set it.
		db.execSQL("CREATE TABLE TOC_CHAPTERS (ChapterID TEXT, PartID INTEGER, Title TEXT, "
				+ "Author TEXT, WAS_OPEN INTEGER DEFAULT 0, Index_Chapters INTEGER)");
		// Sections are looked up by ChapterID together with RefID. Bookmark starts at 0, and
		// BookRows never sets it.
		db.execSQL("CREATE TABLE TOC_SUBCHAPTERS (SubChapterID INTEGER, ChapterID TEXT, SubTitle TEXT, "
				+ "RefID INTEGER, HTMLName TEXT, HTMLContent TEXT, Bookmark INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE NOTES (NoteID TEXT, ChapterID TEXT, SelectedText TEXT, Note_Image TEXT, "
				+ "Note TEXT, IsNote TEXT, SubChapterID INTEGER, Note_Date TEXT, IsOpen INTEGER, RefID INTEGER)");
		db.execSQL("CREATE TABLE MULTIMEDIA (ID INTEGER PRIMARY KEY, Title TEXT, FileName TEXT, Description TEXT)");
		db.execSQL("CREATE TABLE PurchaseInfo (IsPurchase INTEGER)");
		// This runs only in onCreate, so each database gets the row exactly once.
		db.execSQL("INSERT INTO PurchaseInfo (IsPurchase) VALUES (0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
