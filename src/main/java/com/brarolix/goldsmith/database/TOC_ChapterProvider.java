/*
 * Reads and updates the table-of-contents chapter rows in the TOC_CHAPTERS table, and the purchase
 * flag in the PurchaseInfo table, through a DBHelper. Every public method opens its own helper and
 * database, runs one query or update, then closes the cursor, the database and the helper, so no
 * connection outlives a call. Before reading rows, the query methods call setColumns (or
 * setColumns1 for purchases), which caches column positions in static fields shared by all
 * methods. A chapter's WAS_OPEN column marks it as read: saveInHistory sets it, clearHistory
 * resets it, and getHistory lists the marked chapters.
 */
package com.brarolix.goldsmith.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarolix.goldsmith.pojo.TocChaptersPojo;

import java.util.ArrayList;

public class TOC_ChapterProvider
{
	
	private static final String TABLE_NAME = "TOC_CHAPTERS";
	
    private static final String COLUMN_NAME_CHAPTERID    = "ChapterID";

    private static final String COLUMN_NAME_PARTID  = "PartID";
    
    private static final String COLUMN_NAME_TITLE  = "Title";
    
    private static final String COLUMN_NAME_AUTHOR  = "Author";
    
    private static final String COLUMN_NAME_WAS_OPEN  = "WAS_OPEN";
    
    private static final String COLUMN_NAME_INDEX_CHAP  = "Index_Chapters";

    /**
     * Column positions stay -1 until setColumns runs on a cursor with rows; getColumnIndex also
     * returns -1 when a column is absent from the result.
     */
    private static int COLUMN_INDEX_CHAPTERID = -1;

    private static int COLUMN_INDEX_PARTID = -1;
    
    private static int COLUMN_INDEX_TITLE = -1;
    
    private static int COLUMN_INDEX_AUTHOR = -1;
    
    private static int COLUMN_INDEX_WAS_OPEN = -1;
    private static int COLUMN_INDEX_CHAP_INDEX = -1;
    
    /**
     * Must run after a query and before any cursor.getX call, because the read loops use these
     * cached positions rather than looking columns up each time.
     */
    private static void setColumns(Cursor cursor)
    {
    	COLUMN_INDEX_CHAPTERID = cursor.getColumnIndex(COLUMN_NAME_CHAPTERID);
    	COLUMN_INDEX_PARTID    = cursor.getColumnIndex(COLUMN_NAME_PARTID);
    	COLUMN_INDEX_TITLE     = cursor.getColumnIndex(COLUMN_NAME_TITLE);
    	COLUMN_INDEX_AUTHOR     = cursor.getColumnIndex(COLUMN_NAME_AUTHOR);
    	COLUMN_INDEX_WAS_OPEN     = cursor.getColumnIndex(COLUMN_NAME_WAS_OPEN);
    	COLUMN_INDEX_CHAP_INDEX    = cursor.getColumnIndex(COLUMN_NAME_INDEX_CHAP);
    }
    /**
     * Only getPartId() of the passed pojo is used; with part id 3 the selection becomes
     * "PartID=3", returning every chapter of that part.
     */
    public static ArrayList<TocChaptersPojo> getChapterBasedOnId(Context ctx,TocChaptersPojo chapterPojo){
    	ArrayList<TocChaptersPojo> chapterlist=new ArrayList<TocChaptersPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
	
		Cursor cursor = 
			    db.query (TABLE_NAME, null, COLUMN_NAME_PARTID + "="+chapterPojo.getPartId(), null, null, null, null);
		// An empty result skips the loop, so the caller gets an empty list rather than null.
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 // Only ChapterID, PartID, Title and Author are copied; WAS_OPEN and
				 // Index_Chapters are not set on the returned pojos.
				 TocChaptersPojo chapterPojoDb=new TocChaptersPojo();
				 chapterPojoDb.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTERID));
				 chapterPojoDb.setPartId(cursor.getInt(COLUMN_INDEX_PARTID));
				 chapterPojoDb.setTitle(cursor.getString(COLUMN_INDEX_TITLE));
				 chapterPojoDb.setAuthor(cursor.getString(COLUMN_INDEX_AUTHOR));
				 chapterlist.add(chapterPojoDb);

			 }

		}
		cursor.close();
		db.close();
		dbHelper.close();
		return chapterlist;
    	
    }
    
    /**
     * Same row mapping as getChapterBasedOnId, but with no selection, so every chapter row is
     * returned in the table's natural order.
     */
    public static ArrayList<TocChaptersPojo> getChapterAll(Context ctx){
    	ArrayList<TocChaptersPojo> chapterlist=new ArrayList<TocChaptersPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
	
		Cursor cursor = 
			    db.query (TABLE_NAME, null, null, null, null, null, null);
		
		
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 TocChaptersPojo chapterPojoDb=new TocChaptersPojo();
				 chapterPojoDb.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTERID));
				 chapterPojoDb.setPartId(cursor.getInt(COLUMN_INDEX_PARTID));
				 chapterPojoDb.setTitle(cursor.getString(COLUMN_INDEX_TITLE));
				 chapterPojoDb.setAuthor(cursor.getString(COLUMN_INDEX_AUTHOR));
				 chapterlist.add(chapterPojoDb);

			 }

		}
		cursor.close();
		db.close();
		dbHelper.close();
		return chapterlist;

    }



    /**
     * Same result as getChapterBasedOnId, but taking the part id directly as an int.
     */
    public static ArrayList<TocChaptersPojo> getChapterDataById(Context ctx, int partID){
    	ArrayList<TocChaptersPojo> chapterlist=new ArrayList<TocChaptersPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String cond = "PartID="+partID;
		Cursor cursor = 
			    db.query (TABLE_NAME, null, cond, null, null, null, null);
		Log.v("cursor count",""+cursor.getCount());
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 TocChaptersPojo chapterPojoDb=new TocChaptersPojo();
				 chapterPojoDb.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTERID));
				 chapterPojoDb.setPartId(cursor.getInt(COLUMN_INDEX_PARTID));
				 chapterPojoDb.setTitle(cursor.getString(COLUMN_INDEX_TITLE));
				 chapterPojoDb.setAuthor(cursor.getString(COLUMN_INDEX_AUTHOR));
				 chapterlist.add(chapterPojoDb);

			 }

		}
		cursor.close();
		db.close();
		dbHelper.close();
		return chapterlist;
    	
    }
    
    
  	/**
  	 * Matches the title exactly through a bound argument; if several rows share a title, the loop
  	 * overwrites chapID, so the last row's ChapterID is returned, and null when none match.
  	 */
  	public static String getChapterId(Context ctx,String chapName){
		String chapID=null;
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String cond = COLUMN_NAME_TITLE+" = ?";
		Cursor cursor = 
			    db.query (TABLE_NAME, null, cond, new String[]{String.valueOf(chapName)}, null, null, null);
		Log.v("cursor count",""+cursor.getCount());
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 chapID=cursor.getString(COLUMN_INDEX_CHAPTERID);
			 }
		}
		cursor.close();
		db.close();
		dbHelper.close();
		
		return chapID;
	}
  	
    /**
     * Marks the chapter as opened by setting WAS_OPEN to 1 and returns the number of rows changed,
     * 0 when no ChapterID matches. A null chapID passes through String.valueOf as the text "null".
     */
    public static int saveInHistory(Context context,String chapID){
    	
    	
    	DBHelper dbHelper=new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Log.v("chapter ID",""+chapID);
		String cond=COLUMN_NAME_CHAPTERID+"=?";
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_WAS_OPEN,1);
		int rowsAffected = db.update (TABLE_NAME, values, cond, new String[]{String.valueOf(chapID)});
		 
		db.close();
		dbHelper.close();
		return rowsAffected;
	}
    
    /**
     * Passing a null where clause updates every row, so the returned count equals the number of
     * chapters in the table.
     */
    public static int clearHistory(Context context){
    	
    	DBHelper dbHelper=new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_WAS_OPEN,0);
		int rowsAffected = db.update (TABLE_NAME, values, null, null);
		 
		db.close();
		dbHelper.close();
		return rowsAffected;
	
    }
    
    /**
     * Returns the chapters marked by saveInHistory, mapped the same way as the other list queries.
     */
    public static ArrayList<TocChaptersPojo> getHistory(Context ctx){
    	ArrayList<TocChaptersPojo> chapterlist=new ArrayList<TocChaptersPojo>();
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		
		String cond=COLUMN_NAME_WAS_OPEN+"='1'";
	
		Cursor cursor = 
			    db.query (TABLE_NAME, null, cond, null, null, null, null);
		
		
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 TocChaptersPojo chapterPojoDb=new TocChaptersPojo();
				 chapterPojoDb.setChapterId(cursor.getString(COLUMN_INDEX_CHAPTERID));
				 chapterPojoDb.setPartId(cursor.getInt(COLUMN_INDEX_PARTID));
				 chapterPojoDb.setTitle(cursor.getString(COLUMN_INDEX_TITLE));
				 chapterPojoDb.setAuthor(cursor.getString(COLUMN_INDEX_AUTHOR));
				 chapterlist.add(chapterPojoDb);

			 }

		}
		cursor.close();
		db.close();
		dbHelper.close();
		return chapterlist;

    }
    
    /**
     * Looks up the Index_Chapters value for a ChapterID; returns 0 when no row matches, and the
     * last row's value if several match.
     */
    public static int getChapterIndex(Context ctx,String chapID){
    	
    	int chapIndex=0;
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String cond = COLUMN_NAME_CHAPTERID+" = ?";
		Cursor cursor = 
			    db.query (TABLE_NAME, null, cond, new String[]{String.valueOf(chapID)}, null, null, null);
		Log.v("cursor count",""+cursor.getCount());
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 chapIndex=cursor.getInt(COLUMN_INDEX_CHAP_INDEX);
			 }
		}
		cursor.close();
		db.close();
		dbHelper.close();
		
		
    	return chapIndex;
    }
    
   /**
    * Inverse of getChapterIndex: the int is quoted into the selection, for example 5 gives
    * "Index_Chapters = '5'". Returns null when no row has that index.
    */
   public static String getChapterIDbyIndex(Context ctx,int chapIndex){
    	
    	String chapID=null;
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String cond = COLUMN_NAME_INDEX_CHAP+" = '"+chapIndex+"'";
		Cursor cursor = 
			    db.query (TABLE_NAME, null, cond, null, null, null, null);
		
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			 setColumns(cursor);
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 chapID=cursor.getString(COLUMN_INDEX_CHAPTERID);
			 }
		}
		cursor.close();
		db.close();
		dbHelper.close();
		
		return chapID;
    }
   
   
   
   /////////// PUrchased Check//
   
   private static String COLUMN_NAME_IS_PURCHASED = "IsPurchase";
   /**
    * Kept separate from the chapter column positions because it indexes a cursor over
    * PurchaseInfo; filled by setColumns1.
    */
   private static int COLUMN_INDEX_IS_PURCHASED = -1;
   private static String TABLE_NAME_STATUS = "PurchaseInfo";
   
   /**
    * Returns IsPurchase from the last row of PurchaseInfo, or 0 when the table has no rows.
    */
   public static int getPurchaseStatus(Context ctx){
	   
	   int isPurchased=0;
		DBHelper dbHelper = new DBHelper(ctx);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		Cursor cursor = 
			    db.query (TABLE_NAME_STATUS, null, null, null, null, null, null);
		
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			setColumns1(cursor);
			 
			 for (int i = 0; i < cursor.getCount(); i++){
				 cursor.moveToPosition(i);
				 isPurchased=cursor.getInt(COLUMN_INDEX_IS_PURCHASED);
			 }
		}
		cursor.close();
		db.close();
		dbHelper.close();
	   
		return isPurchased;
	   
   }
   
   /**
    * Sets IsPurchase to 1 on every existing row; if PurchaseInfo is empty nothing is written, and
    * getPurchaseStatus keeps returning 0.
    */
   public static void updatePurchasedStatus(Context ctx){
	  
	   DBHelper dbHelper = new DBHelper(ctx);
	   SQLiteDatabase db = dbHelper.getWritableDatabase();
	   ContentValues values = new ContentValues();
	   values.put(COLUMN_NAME_IS_PURCHASED, 1);
	   db.update (TABLE_NAME_STATUS, values, null, null);
		 
	   db.close();
	   dbHelper.close();
	   
   }
   /**
    * Purchase counterpart of setColumns, needed before reading a PurchaseInfo cursor.
    */
   private static void setColumns1(Cursor cursor)
   {
   
   	COLUMN_INDEX_IS_PURCHASED = cursor.getColumnIndex(COLUMN_NAME_IS_PURCHASED);
    	
   
   }
}
