/*
 * Reads rows of the MULTIMEDIA table into lists of MultimediaPojo: either the rows whose ID
 * matches a given pojo's id, or the whole table. Each public method opens its own DBHelper and
 * readable database, runs one query, and copies each row through column positions that setColumns
 * stores in shared static fields. It then closes the cursor, the database and the helper before
 * returning. An empty result yields an empty list rather than null.
 */
package com.brarolix.goldsmith.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarolix.goldsmith.pojo.MultimediaPojo;

import java.util.ArrayList;

public class MutlimediaInfoProvider {
	/**
	 * Column positions from the most recent cursor passed to setColumns, shared by both readers;
	 * they stay -1 until a non-empty result has been seen.
	 */
	private static int COLUMN_INDEX_MULUTIMEDIAID = -1;
    private static int COLUMN_INDEX_MULUTIMEDIATITLE = -1;
    private static int COLUMN_INDEX_MULUTIMEDIAFILENAME = -1;
    private static int COLUMN_INDEX_DESCRITPION = -1;
    
	  private static final String TABLE_NAME = "MULTIMEDIA";
	    private static final String COLUMN_NAME_MULUTIMEDIAID = "ID";
	    private static final String COLUMN_NAME_MULUTIMEDIATITLE = "Title";
	    private static final String COLUMN_NAME_MULUTIMEDIAFILENAME = "FileName";
	    private static final String COLUMN_NAME_DESCRITPION = "Description";
	    
	    /**
	     * Looks each column up by name, so row mapping does not depend on the order in which the
	     * query returns columns.
	     */
	    private static void setColumns(Cursor cursor) {
	        COLUMN_INDEX_MULUTIMEDIAID = cursor.getColumnIndex(COLUMN_NAME_MULUTIMEDIAID);
	        COLUMN_INDEX_MULUTIMEDIATITLE = cursor.getColumnIndex(COLUMN_NAME_MULUTIMEDIATITLE);
	        COLUMN_INDEX_MULUTIMEDIAFILENAME = cursor.getColumnIndex(COLUMN_NAME_MULUTIMEDIAFILENAME);
	        COLUMN_INDEX_DESCRITPION 				= cursor.getColumnIndex(COLUMN_NAME_DESCRITPION);
	    }
	    
	    /**
	     * Only the argument's multimedia id is used for matching; its other fields are ignored. A
	     * list is returned because nothing restricts the match to one row.
	     */
	    public static ArrayList<MultimediaPojo> getMultimediaBasedOnId(Context ctx, MultimediaPojo bookPojo) {
	         ArrayList<MultimediaPojo> multimedia;
	        DBHelper dbHelper = new DBHelper(ctx);
	        SQLiteDatabase db = dbHelper.getReadableDatabase();
	        
	        multimedia = new ArrayList<MultimediaPojo>();
	        Cursor cursor = db.query(TABLE_NAME, null, COLUMN_NAME_MULUTIMEDIAID + "=" + bookPojo.getMultimediaId(), null, null, null, null);
	        
	        // Column positions are resolved only when there is at least one row, so an empty
	        // result leaves the static fields as they were.
	        if (cursor != null && cursor.getCount() > 0) {
	            setColumns(cursor);
	            // Visits rows by absolute position 0 to count-1; for a count of 3 that is
	            // positions 0, 1 and 2.
	            for(int i = 0; i < cursor.getCount(); i++) {
	                cursor.moveToPosition(i);
	                MultimediaPojo bookPojodb1 = new MultimediaPojo ();
	                bookPojodb1.setMultimediaId(cursor.getInt(COLUMN_INDEX_MULUTIMEDIAID));
	                bookPojodb1.setMultimediaTitle(cursor.getString(COLUMN_INDEX_MULUTIMEDIATITLE));
	                bookPojodb1.setMultimediaFilename(cursor.getString(COLUMN_INDEX_MULUTIMEDIAFILENAME));
	                bookPojodb1.setMultimediaDescription(cursor.getString(COLUMN_INDEX_DESCRITPION));
	                multimedia.add(bookPojodb1);
	            }
	        }
	        // The cursor is closed first, then the database, then the helper that opened it.
	        cursor.close();
	        db.close();
	        dbHelper.close();
	        return multimedia;
	    }
	    
	    /**
	     * Passes no selection, so every MULTIMEDIA row is returned in the order the database
	     * yields it.
	     */
	    public static ArrayList<MultimediaPojo> getAllMutlimedia(Context ctx) {
	    	 ArrayList<MultimediaPojo> multimedia;
	        DBHelper dbHelper = new DBHelper(ctx);
	        SQLiteDatabase db = dbHelper.getReadableDatabase();
	        
	        MultimediaPojo multimediaPojodb = null;
	        multimedia = new ArrayList<MultimediaPojo>();
	        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
	        System.out.println("multimedia cursor :"+cursor.getCount());
	        
	        if (cursor != null && cursor.getCount() > 0) {
	            setColumns(cursor);
	            for(int i = 0; i < cursor.getCount(); i++) {
	                cursor.moveToPosition(i);
	                 // A new pojo is made for each row, so every list entry is a separate object
	                 // even though one variable is reused.
	                 multimediaPojodb = new MultimediaPojo ();
	                 multimediaPojodb.setMultimediaId(cursor.getInt(COLUMN_INDEX_MULUTIMEDIAID));
	                 multimediaPojodb.setMultimediaTitle(cursor.getString(COLUMN_INDEX_MULUTIMEDIATITLE));
	                 multimediaPojodb.setMultimediaFilename(cursor.getString(COLUMN_INDEX_MULUTIMEDIAFILENAME));
	                 multimediaPojodb.setMultimediaDescription(cursor.getString(COLUMN_INDEX_DESCRITPION));
	                multimedia.add(multimediaPojodb);
	            }
	        }
	        cursor.close();
	        db.close();
	        dbHelper.close();
	        return multimedia;
	    }
	

}
