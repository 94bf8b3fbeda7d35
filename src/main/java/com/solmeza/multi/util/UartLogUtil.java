package com.solmeza.multi.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends the BLE traffic to a file under Constant.LOG_PATH (one file a day), which
 * ProtocolUtils.sendLog zips with the rest of the log.
 */
public class UartLogUtil {

	/**
	 * SimpleDateFormat is not thread-safe. These shared formats are used only inside the
	 * synchronized methods.
	 */
	private static final SimpleDateFormat sdfDay = new SimpleDateFormat(
			"yyyyMMdd", Locale.CHINESE);
	private static final SimpleDateFormat sdfTime = new SimpleDateFormat(
			"HH:mm:ss|SSS", Locale.CHINESE);

	/**
	 * Appends text as given; BleManager's lines already carry their time stamp and line end.
	 */
	public static synchronized void recordRealTime(String text) {
		append(text);
	}

	/**
	 * Appends one line: time, tag, the bytes in hex.
	 */
	public static synchronized void recordWrite(String tag, byte[] data) {
		append(sdfTime.format(new Date()) + " " + tag + " : ["
				+ ByteDataConvertUtil.bytesToHexString(data) + "]\r\n");
	}

	private static void append(String text) {
		File dir = new File(Constant.LOG_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The date is read on each write, so each line goes to the file of the day it was written.
		File file = new File(dir, "uart_" + sdfDay.format(new Date()) + ".txt");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file, true);
			// Written as UTF-8, whatever the platform charset is.
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			DebugLog.d("写蓝牙日志失败: " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
