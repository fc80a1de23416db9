/*
 * Stand-in for Google Play's downloader library, which no registry serves here. The download needs
 * Google Play's licence server, so this stand-in only starts the app's downloader service.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class DownloaderClientMarshaller {

	private static final int DOWNLOAD_REQUIRED = 2;

	/**
	 * Starts the given downloader service and answers that a download is required: the stand-in
	 * has no expansion files to find.
	 */
	public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
			Class<?> serviceClass) throws PackageManager.NameNotFoundException {
		context.startService(new Intent(context, serviceClass));
		return DOWNLOAD_REQUIRED;
	}

}
