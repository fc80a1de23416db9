package com.brarolix.goldsmith;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapGenerator{
	private static String TAG ="BitmapGenerator";
	private static boolean DEBUG = true;
	
	/**
	 * Decodes the image at path and scales it to the given size in dp, converted to pixels with
	 * the screen density. Returns null when the file cannot be decoded or memory runs out.
	 */
	public static Bitmap generate(Context cnxt, String path, float widthInDP, 
			float heightInDP){
		Bitmap bmp = null;
		try{
			if(DEBUG) Log.i(TAG, "GENERATING BITMAP: "+path);
			
			float xscale = cnxt.getResources().getDisplayMetrics().density;
			float yscale = cnxt.getResources().getDisplayMetrics().density;
			Log.e(TAG, "scale" + xscale);
			
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			Log.e(TAG, "bitmap" + bitmap);
			
			// Adding 0.5 before the cast rounds to the nearest pixel. For example, 33 dp at
			// density 1.5 is 49.5, and adding 0.5 gives 50.
			final int reWidth = (int) (widthInDP * xscale + 0.5f);
			final int reHeight = (int) (heightInDP * yscale + 0.5f);
	
			if(bitmap != null){
				bmp = Bitmap.createScaledBitmap(bitmap, reWidth, reHeight, true);
			} else {
				bmp = null;
			}
		}catch(OutOfMemoryError e){
			e.printStackTrace();
			bmp = null;
		}
		return bmp;
	}
	
	/**
	 * Decodes in two passes: first only the image bounds, then the pixels, using a sample size
	 * worked out from those bounds. Returns null when memory runs out.
	 */
	public synchronized static Bitmap decodeSampledBitmapFromFile(String filename,
			int reqWidth, int reqHeight) {
		System.out.println("reqWidth:::::::"+reqWidth);
		Bitmap bps = null;
		try{
			// First decode with inJustDecodeBounds=true to check dimensions
		    final BitmapFactory.Options options = new BitmapFactory.Options();
		    options.inJustDecodeBounds = true;
		    BitmapFactory.decodeFile(filename, options);
		    
		    // Calculate inSampleSize
		    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
	
		    // Decode bitmap with inSampleSize set
		    options.inJustDecodeBounds = false;
		    
		    bps = BitmapFactory.decodeFile(filename, options);
		}catch(OutOfMemoryError e){
			e.printStackTrace();
			bps = null;
		}
	    
	    return bps;
	}
	
	/**
	 * Returns 1 (full resolution) when the image fits within both requested sides. For example, a
	 * 2000x1500 image with a 500x400 request gives round(1500/400) = 4. Then 3,000,000 / 16 =
	 * 187,500 pixels, which is within the cap of 400,000, so the result stays 4.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, 
			int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	
	    if (height > reqHeight || width > reqWidth) {
	
	        // Scale by the ratio of the smaller side
	        if(width>height)
	        	inSampleSize = Math.round((float)height/(float)reqHeight);
	        else
	        	inSampleSize = Math.round((float)width/(float)reqWidth);
	
	        final float totalPixels = width * height;
	
	        // Anything more than 2x the requested pixels we'll sample down further
	        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
	
	        // Each step divides the decoded pixel count by the square of the sample size. The loop
	        // stops once the result is at or below twice the requested pixels.
	        while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
	            inSampleSize++;
	        }
	       
	    }
	    return inSampleSize;
	}
}
