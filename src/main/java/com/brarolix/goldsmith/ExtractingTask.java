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

/**
 * Unzips the content archive into the content directory in the background and shows a progress
 * dialog while it runs. The listener hears of the start and of the finish whether or not
 * extraction succeeded.
 */
public class ExtractingTask extends AsyncTask<Void, Integer, Void>{

	// Progress codes passed through publishProgress
	private static final int progressDialog1 = -1;
	private static final int progressDialog2 = -2;
	private static final int progressDialog4 = -4;

	private OnExtractListener mOnExtractListener;
	private ProgressDialog progressDialog;
	private Context cnxt;

	public ExtractingTask(Context context){
		super();
		cnxt = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// The dialog must be created on the UI thread, so the background thread only signals it
		// through publishProgress.
		publishProgress(progressDialog1);

		try{
			// Unzip the content file
			InputStream zipInputStream;
			zipInputStream = new FileInputStream(CommonValues.getZipPath(true));

			File file2 = new File(CommonValues.getContentPath(true));
			if(!file2.exists()){
				new File(CommonValues.getContentPath(true)).mkdirs();	
			}

			try{
				ZipExtracter.extract(zipInputStream, CommonValues.getContentPath(true) + "/");
			} finally {
				zipInputStream.close();
			}

			publishProgress(progressDialog2);
		} catch(Exception e) {
			// A failure publishes -4, which shows a failure toast. onPostExecute still runs and
			// reports the finish.
			publishProgress(progressDialog4);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// progressDialog is only set once the -1 update has been handled.
		if(progressDialog != null)
			progressDialog.dismiss();
		super.onPostExecute(result);
		if(mOnExtractListener != null)
			mOnExtractListener.onExtractingFinish();
	}

	@Override
	protected void onProgressUpdate(Integer ... progressPercent) {
		switch (progressPercent[0]) {
		case progressDialog1:
			progressDialog = ProgressDialog.show(cnxt, "","Extracting Data...");
			progressDialog.show();
			break;
		case progressDialog2:
			Toast.makeText(cnxt, "Extracting finished.",Toast.LENGTH_LONG).show();
			break;
		case progressDialog4:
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

	public void setOnExtractListener(OnExtractListener l){
		mOnExtractListener = l;
	}

	public interface OnExtractListener{
		void onExtractingStart();
		void onExtractingFinish();
	}

}
