package com.solmeza.multi.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder into one file, then tells the Zip registered with OnZip.
 */
public class XZip {

	public interface Zip {
		void onFinish();
	}

	private Zip mZip;

	public void OnZip(Zip zip) {
		mZip = zip;
	}

	/**
	 * Zips the files and sub folders of srcPath (entry names relative to it) into zipPath, then
	 * calls onFinish.
	 */
	public void ZipFolder(String srcPath, String zipPath) throws IOException {
		File src = new File(srcPath);
		if (!src.isDirectory()) {
			// Thrown before zipPath is created.
			throw new FileNotFoundException(srcPath);
		}
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
		try {
			zipFiles(src, "", out);
		} finally {
			// Closed even on failure. An exception skips onFinish, so onFinish means the zip was
			// written.
			out.close();
		}
		if (mZip != null) {
			mZip.onFinish();
		}
	}

	private void zipFiles(File dir, String prefix, ZipOutputStream out)
			throws IOException {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		byte[] buffer = new byte[4096];
		for (File file : files) {
			String name = prefix + file.getName();
			if (file.isDirectory()) {
				// A trailing "/" marks a folder entry, so empty folders are kept.
				out.putNextEntry(new ZipEntry(name + "/"));
				out.closeEntry();
				zipFiles(file, name + "/", out);
			} else {
				out.putNextEntry(new ZipEntry(name));
				// File and folder entries alike take their names from the listing order of
				// listFiles, which is not sorted.
				FileInputStream in = new FileInputStream(file);
				try {
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					in.close();
				}
				out.closeEntry();
			}
		}
	}
}
