/*
 * Reads and writes the NOTES table, whose rows are either notes or highlights, told apart by the
 * IsNote column holding the text 'true' or 'false'. Every method opens its own DBHelper and
 * database, does one query, insert, delete or update, and closes everything before returning.
 * Readers first resolve column positions into shared static index fields through setColumns, then
 * copy each row into a NotesPojo. Single-row lookups keep the last matching row, list readers
 * collect every row, and the two string lookups return only SelectedText. Delete and update return
 * the row count from the platform call, while saveNote returns nothing.
 */
package com.brarolix.goldsmith.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarolix.goldsmith.pojo.NotesPojo;

import java.util.ArrayList;

public class NotesDataProvider {

	/**
	 * Positions of the named columns in the last cursor given to setColumns; every reader shares
	 * them, and they hold -1 until a non-empty query has run.
	 */
	private static int COLUMN_INDEX_NOTEID = -1;
	private static int COLUMN_INDEX_CHAPTER_ID = -1;
	private static int COLUMN_INDEX_SELECTEDTEXT = -1;
	private static int COLUMN_INDEX_NOTEIMAGE = -1;
	private static int COLUMN_INDEX_NOTETEXT = -1;
	private static int COLUMN_INDEX_ISNOTE = -1;
	private static int COLUMN_INDEX_SUB_CHAPTER_ID = -1;
	private static int COLUMN_INDEX_NOTE_DATE = -1;
	private static int COLUMN_INDEX_IS_OPEN = -1;
	private static int COLUMN_INDEX_REF_ID = -1;

	private static final String TABLE_NAME = "NOTES";
	private static final String COLUMN_NAME_NOTEID = "NoteID";
	private static final String COLUMN_NAME_CHAPTER_ID = "ChapterID";
	private static final String COLUMN_NAME_SELECTEDTEXT = "SelectedText";
	private static final String COLUMN_NAME_NOTEIMAGE = "Note_Image";
	private static final String COLUMN_NAME_NOTETEXT = "Note";
	private static final String COLUMN_NAME_ISNOTE = "IsNote";
	private static final String COLUMN_NAME_SUB_CHAPTER_ID = "SubChapterID";
	private static final String COLUMN_NAME_NOTE_DATE = "Note_Date";
	private static final String COLUMN_NAME_IS_OPEN = "IsOpen";
	private static final String COLUMN_NAME_REF_ID = "RefID";

	/**
	 * Must run on a cursor before any getter uses the index fields. Because queries pass null for
	 * the column list, every column of the table is present to be found.
	 */
	private static void setColumns(Cursor cursor) {
		COLUMN_INDEX_NOTEID = cursor.getColumnIndex(COLUMN_NAME_NOTEID);
		COLUMN_INDEX_CHAPTER_ID = cursor.getColumnIndex(COLUMN_NAME_CHAPTER_ID);
		COLUMN_INDEX_SELECTEDTEXT = cursor
				.getColumnIndex(COLUMN_NAME_SELECTEDTEXT);
		COLUMN_INDEX_NOTEIMAGE = cursor
				.getColumnIndex(COLUMN_NAME_NOTEIMAGE);
		COLUMN_INDEX_NOTETEXT = cursor
				.getColumnIndex(COLUMN_NAME_NOTETEXT);
		COLUMN_INDEX_ISNOTE = cursor.getColumnIndex(COLUMN_NAME_ISNOTE);
		COLUMN_INDEX_SUB_CHAPTER_ID = cursor
				.getColumnIndex(COLUMN_NAME_SUB_CHAPTER_ID);
		COLUMN_INDEX_NOTE_DATE = cursor.getColumnIndex(COLUMN_NAME_NOTE_DATE);
		COLUMN_INDEX_IS_OPEN = cursor.getColumnIndex(COLUMN_NAME_IS_OPEN);
		COLUMN_INDEX_REF_ID = cursor.getColumnIndex(COLUMN_NAME_REF_ID);
	}

	/**
	 * Returns null when no row has this NoteID. If several rows share it, each pass of the loop
	 * replaces the result, so the last row wins. Note_Date and IsOpen are not copied into the
	 * pojo.
	 */
	public static NotesPojo getNotesBasedOnId(Context ctx, String noteId) {

		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		NotesPojo bookPojodb = null;
		
		// The id is bound as a selection argument. A null noteId goes through
		// String.valueOf(Object) and is bound as the text "null".
		Cursor cursor = db.query(TABLE_NAME, null, COLUMN_NAME_NOTEID
				+ " = ?", new String[] { String.valueOf(noteId) }, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				NotesPojo bookPojodb1 = new NotesPojo();
				bookPojodb1.setNotesId(cursor.getString(COLUMN_INDEX_NOTEID));
				bookPojodb1.setSubChapterId(cursor
						.getInt(COLUMN_INDEX_SUB_CHAPTER_ID));
				bookPojodb1.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTER_ID));
				bookPojodb1
						.setSelectedText(cursor.getString(COLUMN_INDEX_SELECTEDTEXT));
				bookPojodb1.setNote(cursor.getString(COLUMN_INDEX_NOTETEXT));
				bookPojodb1.setNoteImage(cursor.getString(COLUMN_INDEX_NOTEIMAGE));
				bookPojodb1.setIsNote(cursor.getString(COLUMN_INDEX_ISNOTE));
				bookPojodb1.setRefId(cursor.getInt(COLUMN_INDEX_REF_ID));
				bookPojodb = bookPojodb1;
			}
		}
		cursor.close();
		db.close();
		dbHelper.close();
		return bookPojodb;
	}

	/**
	 * Matches on both ChapterID and NoteID. RefID takes no part in the selection and is only read
	 * back into the result; null or several matches behave as in getNotesBasedOnId.
	 */
	public static NotesPojo getNotesBasedOnChIdandRefId(Context ctx, String chapterId, String noteid) {

		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		NotesPojo bookPojodb = null;

		Cursor cursor = db.query(TABLE_NAME, null, COLUMN_NAME_CHAPTER_ID
				+ " = ? AND " + COLUMN_NAME_NOTEID + " = ?",
				new String[] { String.valueOf(chapterId), String.valueOf(noteid) }, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				NotesPojo bookPojodb1 = new NotesPojo();
				bookPojodb1.setNotesId(cursor.getString(COLUMN_INDEX_NOTEID));
				bookPojodb1.setSubChapterId(cursor
						.getInt(COLUMN_INDEX_SUB_CHAPTER_ID));
				bookPojodb1.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTER_ID));
				bookPojodb1
						.setSelectedText(cursor.getString(COLUMN_INDEX_SELECTEDTEXT));
				bookPojodb1.setNote(cursor.getString(COLUMN_INDEX_NOTETEXT));
				bookPojodb1.setNoteImage(cursor.getString(COLUMN_INDEX_NOTEIMAGE));
				bookPojodb1.setIsNote(cursor.getString(COLUMN_INDEX_ISNOTE));
				bookPojodb1.setRefId(cursor.getInt(COLUMN_INDEX_REF_ID));
				bookPojodb = bookPojodb1;
			}
		}
		cursor.close();
		db.close();
		dbHelper.close();
		return bookPojodb;
	}

	/**
	 * Returns notes and highlights alike. SubChapterID and Note_Date are not copied here, so those
	 * pojo fields are left unset by this method.
	 */
	public static ArrayList<NotesPojo> getNotesAll(Context ctx) {

		ArrayList<NotesPojo> notelist = new ArrayList<NotesPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		NotesPojo notesPojodb = null;
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null,
				null);
		System.out.println("notes cursor :" + cursor.getCount());

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				notesPojodb = new NotesPojo();
				notesPojodb.setNotesId(cursor.getString(COLUMN_INDEX_NOTEID));
				notesPojodb
						.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTER_ID));
				notesPojodb
						.setSelectedText(cursor.getString(COLUMN_INDEX_SELECTEDTEXT));
				notesPojodb.setNote(cursor.getString(COLUMN_INDEX_NOTETEXT));
				notesPojodb.setNoteImage(cursor.getString(COLUMN_INDEX_NOTEIMAGE));
				notesPojodb.setIsNote(cursor.getString(COLUMN_INDEX_ISNOTE));
				notesPojodb.setRefId(cursor.getInt(COLUMN_INDEX_REF_ID));
				notelist.add(notesPojodb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();
		return notelist;
	}

	/**
	 * Inserts one row with every column except IsOpen. The value db.insert returns is not passed
	 * back, so a caller cannot tell from this method whether a row was added.
	 */
	public static void saveNote(Context context, NotesPojo note) {
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();

		cv.put(COLUMN_NAME_NOTEID, note.getNotesId());
		cv.put(COLUMN_NAME_CHAPTER_ID, note.getChapterId());
		cv.put(COLUMN_NAME_SELECTEDTEXT, note.getSelectedText());
		cv.put(COLUMN_NAME_NOTEIMAGE, note.getNoteImage());
		cv.put(COLUMN_NAME_NOTETEXT, note.getNote());
		cv.put(COLUMN_NAME_ISNOTE, note.getIsNote());
		cv.put(COLUMN_NAME_SUB_CHAPTER_ID, note.getSubChapterId());
		cv.put(COLUMN_NAME_NOTE_DATE, note.getDate());
		cv.put(COLUMN_NAME_REF_ID, note.getRefId());

		db.insert(TABLE_NAME, null, cv);
		db.close();
		dbHelper.close();

	}

	/**
	 * Returns the number of rows removed, 0 when no NoteID matches. The initial -1 is always
	 * replaced by the delete result.
	 */
	public static int deleteNote(Context context, String Noteid) {
		int resultCode = -1;
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		resultCode = db.delete(TABLE_NAME, COLUMN_NAME_NOTEID + "=?",
				new String[] { String.valueOf(Noteid) });
		db.close();
		dbHelper.close();
		return resultCode;
	}

	/**
	 * A null image or text leaves that column untouched, so callers can change either one alone.
	 * If both are null the ContentValues is empty, which SQLiteDatabase.update rejects with an
	 * IllegalArgumentException. Returns the count of rows whose NoteID matched.
	 */
	public static int updateNote(Context context, String noteId, String noteImage, String noteText) {
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		if (noteImage != null) {
			cv.put(COLUMN_NAME_NOTEIMAGE, noteImage);
		}
		
		if (noteText != null) {
			cv.put(COLUMN_NAME_NOTETEXT, noteText);
		}
		
		int rowsAffected = 0;
		rowsAffected = db.update(TABLE_NAME, cv, COLUMN_NAME_NOTEID + "=?",
				new String[] { String.valueOf(noteId) });
		db.close();
		dbHelper.close();

		return rowsAffected;
	}

	/**
	 * Selects rows whose IsNote is exactly the text 'true'; any other spelling or case is
	 * excluded. This is the only reader that copies Note_Date.
	 */
	public static ArrayList<NotesPojo> getNotes(Context ctx) {

		ArrayList<NotesPojo> notelist = new ArrayList<NotesPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		NotesPojo notesPojodb = null;
		String selection = COLUMN_NAME_ISNOTE + " = 'true'";
		Cursor cursor = db.query(TABLE_NAME, null, selection, null, null, null,
				null);
		System.out.println("notes cursor :" + cursor.getCount());

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				notesPojodb = new NotesPojo();
				notesPojodb.setNotesId(cursor.getString(COLUMN_INDEX_NOTEID));
				notesPojodb

						.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTER_ID));
				notesPojodb.setNote(cursor.getString(COLUMN_INDEX_NOTEIMAGE));

				notesPojodb
						.setSubChapterId(cursor.getInt(COLUMN_INDEX_SUB_CHAPTER_ID));
				notesPojodb.setDate(cursor.getString(COLUMN_INDEX_NOTE_DATE));
				notesPojodb.setRefId(cursor.getInt(COLUMN_INDEX_REF_ID));
				notesPojodb
						.setSelectedText(cursor.getString(COLUMN_INDEX_SELECTEDTEXT));

				// Runs after the note field was set from Note_Image, so the Note column is the
				// value the pojo finally holds.
				notesPojodb.setNote(cursor.getString(COLUMN_INDEX_NOTETEXT));
				notesPojodb.setIsNote(cursor.getString(COLUMN_INDEX_ISNOTE));

				notelist.add(notesPojodb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();
		return notelist;
	}

	/**
	 * Selects rows whose IsNote is the text 'false'. Note text, image and date are not copied,
	 * only the fields that locate the highlighted text.
	 */
	public static ArrayList<NotesPojo> getHighlihts(Context ctx) {

		ArrayList<NotesPojo> notelist = new ArrayList<NotesPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		NotesPojo notesPojodb = null;
		String selection = COLUMN_NAME_ISNOTE + " ='false'";
		Cursor cursor = db.query(TABLE_NAME, null, selection, null, null, null,
				null);
		System.out.println("notes cursor :" + cursor.getCount());

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				notesPojodb = new NotesPojo();
				notesPojodb.setNotesId(cursor.getString(COLUMN_INDEX_NOTEID));
				notesPojodb

						.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTER_ID));
				notesPojodb
						.setSelectedText(cursor.getString(COLUMN_INDEX_SELECTEDTEXT));

				notesPojodb

						.setSubChapterId(cursor.getInt(COLUMN_INDEX_SUB_CHAPTER_ID));
				notesPojodb.setRefId(cursor.getInt(COLUMN_INDEX_REF_ID));

				notesPojodb.setIsNote(cursor.getString(COLUMN_INDEX_ISNOTE));

				notelist.add(notesPojodb);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();
		return notelist;
	}
	
	/**
	 * Both ids are bound as text. Returns the SelectedText of the last matching highlight, or the
	 * empty string when none match.
	 */
	public static String getHighlightsonPage(Context ctx,String chapterId , String subChapterId) {

		String toReturn = "";
		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		String selection =  COLUMN_NAME_ISNOTE + " ='false' AND " + COLUMN_NAME_CHAPTER_ID + "=? AND " + COLUMN_NAME_SUB_CHAPTER_ID+ "=?" ;
		Cursor cursor = db.query(TABLE_NAME, null, selection,
				new String[] { String.valueOf(chapterId), String.valueOf(subChapterId) }, null, null,
				null);
		System.out.println("notes cursor :" + cursor.getCount());

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				// Each pass overwrites the result: with three matching rows, the third row's text
				// is returned.
				toReturn = cursor.getString(COLUMN_INDEX_SELECTEDTEXT);
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();
		return toReturn;
	}
	
	/**
	 * Requires IsNote 'false' as well as the id, so a note row with this id yields the empty
	 * string, the same as no row at all.
	 */
	public static String getHighlihtsById(Context ctx, String highlightId) {

		String toReturn = "";
		DBHelper dbHelper = new DBHelper(ctx);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		String selection = COLUMN_NAME_ISNOTE + " ='false' AND " + COLUMN_NAME_NOTEID + "=?";
		Cursor cursor = db.query(TABLE_NAME, null, selection,
				new String[] { String.valueOf(highlightId) }, null, null,
				null);
		System.out.println("notes cursor :" + cursor.getCount());

		if (cursor != null && cursor.getCount() > 0) {
			setColumns(cursor);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				toReturn = cursor.getString(COLUMN_INDEX_SELECTEDTEXT);
				
			}
		}

		cursor.close();
		db.close();
		dbHelper.close();
		return toReturn;
	}

	/**
	 * Deletes the rows in chapter chapID whose SubChapterID equals refID, compared as text, and
	 * whose IsNote is 'false'. Returns the number of rows deleted.
	 */
	public static int deleteHighlight(Context context, String chapID,
			int refID) {
		// Always replaced by the delete count, so this method never actually returns -1.
		int resultCode = -1;
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// refID is bound as text via String.valueOf, so 7 becomes "7" and is compared against
		// SubChapterID. The IsNote test is written into the clause, while chapter and sub-chapter
		// are bound.
		resultCode = db.delete(TABLE_NAME, COLUMN_NAME_CHAPTER_ID + "=? AND "
				+ COLUMN_NAME_SUB_CHAPTER_ID + "=? AND " + COLUMN_NAME_ISNOTE + "='"
				+ "false" + "'", new String[] { String.valueOf(chapID), String.valueOf(refID) });

		db.close();
		dbHelper.close();
		return resultCode;
	}
}
