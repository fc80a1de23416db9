/*
 * Reads table-of-contents part rows from the TOC_PARTS table into TocPartsPojo lists, either every
 * part or the parts matching one part id. Each call opens a DBHelper and database, queries, maps
 * each row, then closes the cursor, database and helper. Column positions are cached in static
 * fields by setColumns before any row is read.
 */
package com.brarolix.goldsmith.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarolix.goldsmith.pojo.TocPartsPojo;

import java.util.ArrayList;

public class TOC_PartsProvider
{
	
	private static final String TABLE_NAME = "TOC_PARTS";
	
    private static final String COLUMN_NAME_PARTID    = "PartID";

    private static final String COLUMN_NAME_TITLE  = "Title";

    /**
     * Stay -1 until setColumns runs on a non-empty cursor.
     */
    private static int COLUMN_INDEX_PARTID = -1;

    private static int COLUMN_INDEX_TITLE = -1;
    
    private static void setColumns(Cursor cursor)
    {
        COLUMN_INDEX_PARTID    = cursor.getColumnIndex(COLUMN_NAME_PARTID);
        COLUMN_INDEX_TITLE     = cursor.getColumnIndex(COLUMN_NAME_TITLE);
    }
    
    /**
     * Only getPartId() of the passed pojo is used; part id 2 gives the selection "PartID=2". An
     * empty result yields an empty list.
     */
    public static ArrayList<TocPartsPojo> getPartsBasedOnId(Context ctx,TocPartsPojo partsPojo){
    	ArrayList<TocPartsPojo> partlist=new ArrayList<TocPartsPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = 
			    db.query (TABLE_NAME, null, COLUMN_NAME_PARTID + "="+partsPojo.getPartId(), null, null, null, null);
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 TocPartsPojo bookPojodb=new TocPartsPojo();
				 bookPojodb.setPartId(cursor.getInt(COLUMN_INDEX_PARTID));
				 bookPojodb.setTitle(cursor.getString(COLUMN_INDEX_TITLE));
				 partlist.add(bookPojodb);

			 }

		}
		cursor.close();
		db.close();
		dbHelper.close();
		return partlist;
    	
    }
    
    /**
     * No selection, so every part row is returned, each mapped to its id and title.
     */
    public static ArrayList<TocPartsPojo> getPartsAll(Context ctx){
    	ArrayList<TocPartsPojo> partlist=new ArrayList<TocPartsPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = 
			    db.query (TABLE_NAME, null, null, null, null, null, null);
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 TocPartsPojo bookPojodb=new TocPartsPojo();
				 bookPojodb.setPartId(cursor.getInt(COLUMN_INDEX_PARTID));
				 bookPojodb.setTitle(cursor.getString(COLUMN_INDEX_TITLE));
				 partlist.add(bookPojodb);

			 }

		}
		cursor.close();
		db.close();
		dbHelper.close();
		return partlist;

    }
    
}
