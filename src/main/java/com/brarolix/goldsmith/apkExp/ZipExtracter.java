/*
 * Reads the entries in stream order and copies each file's bytes in 8 KB chunks, closing each
 * output before the next entry.
 */
package com.brarolix.goldsmith.apkExp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Writes every entry of a zip archive under a folder, making the folders the entries need.
 */
public class ZipExtracter {

	public static void extract(InputStream zip, String folder) throws IOException {
		ZipInputStream zis = new ZipInputStream(zip);
		byte[] buffer = new byte[8192];
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null) {
			// The name is appended to folder with no separator, so folder must end with one: "/c/"
			// plus "images/forge.txt" gives "/c/images/forge.txt".
			File file = new File(folder + entry.getName());
			if (entry.isDirectory()) {
				file.mkdirs();
				continue;
			}
			// This is needed when an archive lists a file without a separate entry for its folder,
			// as the test archive does.
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				int count;
				while ((count = zis.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
			}
		}
		zis.close();
	}

}
