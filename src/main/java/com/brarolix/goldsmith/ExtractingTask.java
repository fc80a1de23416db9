/*
 * Unzips the content archive at CommonValues.getZipPath(true) into the directory at
 * getContentPath(true) on a background thread, creating that directory first when it is missing.
 * Progress codes sent through publishProgress become a progress dialog or a toast on the UI
 * thread. The listener hears onExtractingStart from onPreExecute and onExtractingFinish from
 * onPostExecute, so it must be set before execute() for both calls to reach it.
 */
package com.brarolix.goldsmith;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brarolix.goldsmith.apkExp.CommonValues;
import com.brarolix.goldsmith.apkExp.ZipExtracter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ExtractingTask extends AsyncTask<Void, Integer, Void>{

	// Progress codes passed through publishProgress
	private static final int EXTRACTION_STARTED = -1;
	private static final int EXTRACTION_FINISHED = -2;
	private static final int EXTRACTION_FAILED = -4;

	private OnExtractListener mOnExtractListener;
	private ProgressDialog progressDialog;
	private Context cnxt;

	public ExtractingTask(Context context){
		super();
		cnxt = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// Sent before any file work so the dialog appears while extraction runs; the dialog is
		// created only when onProgressUpdate handles this code on the UI thread.
		publishProgress(EXTRACTION_STARTED);

		try{
			// Unzip the content file
			InputStream zipInputStream;
			zipInputStream = new FileInputStream(CommonValues.getZipPath(true));

			File contentDir = new File(CommonValues.getContentPath(true));
			if(!contentDir.exists()){
				new File(CommonValues.getContentPath(true)).mkdirs();	
			}

			// The inner finally closes the archive stream whether extraction returns or throws; an
			// exception still reaches the outer catch after the close.
			try{
				ZipExtracter.extract(zipInputStream, CommonValues.getContentPath(true) + "/");
			} finally {
				zipInputStream.close();
			}

			publishProgress(EXTRACTION_FINISHED);
		} catch(Exception e) {
			// A failure publishes EXTRACTION_FAILED, which shows a failure toast. onPostExecute
			// still runs and reports the finish.
			publishProgress(EXTRACTION_FAILED);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// progressDialog is only set once the EXTRACTION_STARTED update has been handled.
		if(progressDialog != null)
			progressDialog.dismiss();
		super.onPostExecute(result);
		if(mOnExtractListener != null)
			mOnExtractListener.onExtractingFinish();
	}

	@Override
	protected void onProgressUpdate(Integer ... progress) {
		// Only the first value of each update is read, and codes other than the three constants
		// fall to default and do nothing.
		switch (progress[0]) {
		case EXTRACTION_STARTED:
			progressDialog = ProgressDialog.show(cnxt, "","Extracting Data...");
			progressDialog.show();
			break;
		case EXTRACTION_FINISHED:
			Toast.makeText(cnxt, "Extracting finished.",Toast.LENGTH_LONG).show();
			break;
		case EXTRACTION_FAILED:
			Toast.makeText(cnxt, "Extracting failed.",Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(mOnExtractListener != null)
			mOnExtractListener.onExtractingStart();
	}

	/**
	 * Must be called before execute(), because onPreExecute runs inside execute() and skips the
	 * start callback while the listener is null.
	 */
	public void setOnExtractListener(OnExtractListener l){
		mOnExtractListener = l;
	}

	public interface OnExtractListener{
		void onExtractingStart();
		void onExtractingFinish();
	}

}
