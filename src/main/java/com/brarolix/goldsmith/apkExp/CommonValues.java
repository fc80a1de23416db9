/*
 * Builds every path from one app folder, so the archives and their unzipped content always sit
 * side by side.
 */
package com.brarolix.goldsmith.apkExp;

import android.os.Environment;

/**
 * Where the expansion archives lie and where they are unzipped: all under the app's folder on
 * external storage. true asks for the main archive, false for the patch.
 */
public class CommonValues {

	private static final String PACKAGE_NAME = "com.brarolix.goldsmith";
	private static final int VERSION_CODE = 1;

	private static String getAppFolder() {
		return Environment.getExternalStorageDirectory() + "/Android/obb/" + PACKAGE_NAME;
	}

	public static String getZipPath(boolean isMain) {
		// With isMain true this yields
		// ".../Android/obb/com.brarolix.goldsmith/main.1.com.brarolix.goldsmith.obb". With false,
		// "patch" comes first instead.
		return getAppFolder() + "/" + (isMain ? "main" : "patch") + "." + VERSION_CODE + "."
				+ PACKAGE_NAME + ".obb";
	}

	public static String getContentPath(boolean isMain) {
		return getAppFolder() + "/" + (isMain ? "content" : "patch_content");
	}

}
