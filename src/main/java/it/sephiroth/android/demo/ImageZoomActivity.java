/*
 * Shows a resource bitmap in a full-screen zoomable view. On a double click it converts the touch
 * point from view coordinates to bitmap coordinates using the view's current image matrix, then
 * logs the scale factors and shows the result in a toast.
 */
package it.sephiroth.android.demo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageZoomActivity extends Activity implements ImageViewTouch.getCoords {
    
    private ImageViewTouch mImageView;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mImageView = new ImageViewTouch( this, null );
        mImageView.setImageBitmapReset( BitmapFactory.decodeResource( getResources(), R.drawable.android ), false );
        // Passes this activity, which implements getCoords, to the view as its coords listener.
        mImageView.setCoordsListener( this );
        setContentView( mImageView );
    }

    @Override
    public void onDoubleClick( MotionEvent e ) {
        Matrix m = mImageView.getImageMatrix();
        RectF rect = new RectF();
        
        // Mapping an empty rect at the origin moves it by the matrix's translation, so rect.left
        // and rect.top become the image's offset, assuming no rotation or skew.
        m.mapRect( rect );
        
        float[] values = new float[9];
        m.getValues( values );
        
        
        // For example, touch x 300, offset 100 and scale 2 give bitmap x 100.
        float real_x = ( e.getX() - rect.left ) / values[Matrix.MSCALE_X];
        // With a zero scale this float division gives infinity or NaN rather than throwing.
        float real_y = ( e.getY() - rect.top  ) / values[Matrix.MSCALE_Y];
        
        System.out.println( "scale x =" + values[Matrix.MSCALE_X] );
        System.out.println( "scale y =" + values[Matrix.MSCALE_Y] );
        
        Toast.makeText( this, "real x= " + real_x + " real y=" + real_y, Toast.LENGTH_LONG ).show();
    }
}
