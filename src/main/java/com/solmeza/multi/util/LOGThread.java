package com.solmeza.multi.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies this process's logcat into a file under Constant.LOG_PATH (one file a day), for
 * ProtocolUtils.sendLog to zip. Ends when logcat cannot be run or its output ends.
 */
public class LOGThread extends Thread {

	private String mPid;

	public LOGThread(String pid) {
		mPid = pid;
		// Must not keep the process alive on its own.
		setDaemon(true);
	}

	@Override
	public void run() {
		File dir = new File(Constant.LOG_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The name is fixed when the thread starts, so a run past midnight keeps writing to the
		// first day's file.
		String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date());
		File file = new File(dir, "logcat_" + day + ".txt");

		Process process = null;
		BufferedReader reader = null;
		FileOutputStream out = null;
		try {
			process = Runtime.getRuntime().exec(
					new String[] { "logcat", "-v", "time", "--pid=" + mPid });
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			// Appends, so a second thread on the same day adds to the earlier lines.
			out = new FileOutputStream(file, true);
			String line;
			while ((line = reader.readLine()) != null) {
				// getBytes uses the platform default charset.
				out.write((line + "\r\n").getBytes());
			}
		} catch (IOException e) {
			DebugLog.d("日志线程结束: " + e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			if (process != null) {
				// Ends the logcat child once reading stops.
				process.destroy();
			}
		}
	}
}
