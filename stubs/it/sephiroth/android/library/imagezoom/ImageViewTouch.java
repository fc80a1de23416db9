/*
 * Small replacement for the imagezoom library's ImageViewTouch: the versions served on Maven
 * Central lack setImageBitmapReset, setCoordsListener and getCoords. It shows a bitmap fitted and
 * centred in the view through the image matrix and reports double taps to its listener.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {

	public interface getCoords {
		void onDoubleClick(MotionEvent e);
	}

	private final GestureDetector mGestureDetector;
	private getCoords mCoordsListener;
	private boolean mFitted;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (mCoordsListener != null)
					mCoordsListener.onDoubleClick(e);
				return true;
			}
		});
	}

	/**
	 * Shows the bitmap. With reset, or for the first bitmap, the matrix goes back to the fit;
	 * otherwise the current matrix is kept.
	 */
	public void setImageBitmapReset(Bitmap bitmap, boolean reset) {
		setImageBitmap(bitmap);
		if (reset || !mFitted)
			fitImage();
	}

	public void setCoordsListener(getCoords listener) {
		mCoordsListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed)
			fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	// Scales the image to fit inside the view, keeping its aspect, and centres it. Waits for the
	// view's size when it has none yet.
	private void fitImage() {
		Drawable d = getDrawable();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		if (d == null || viewWidth == 0 || viewHeight == 0)
			return;
		float width = d.getIntrinsicWidth();
		float height = d.getIntrinsicHeight();
		float scale = Math.min(viewWidth / width, viewHeight / height);
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		m.postTranslate((viewWidth - width * scale) / 2, (viewHeight - height * scale) / 2);
		setImageMatrix(m);
		mFitted = true;
	}

}
