/*
 * Gives the downloader library the three values it asks for. The receiver named here is the one
 * whose broadcast starts this service again, as ScreensTest checks.
 */
package com.brarolix.goldsmith;

import com.google.android.vending.expansion.downloader.DownloaderService;

/**
 * Downloads the expansion files when Google Play did not. The library asks it for the app's
 * licensing key, a salt, and the receiver that restarts the download.
 */
public class KiwiDownloaderService extends DownloaderService {

	// The app's public licensing key from the Play Console.
	private static final String BASE64_PUBLIC_KEY = "YOUR_LICENSE_KEY_FOR_THIS_APPLICATION";

	private static final byte[] SALT = new byte[] { 7, 42, -12, -1, 54, 98, -100, -12, 43, 2, -8,
			-4, 9, 5, -106, -107, -33, 45, -1, 84 };

	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT() {
		return SALT;
	}

	@Override
	public String getAlarmReceiverClassName() {
		// The name is taken from the class itself, so renaming KiwiAlarmReceiver keeps this in
		// step.
		return KiwiAlarmReceiver.class.getName();
	}

}
