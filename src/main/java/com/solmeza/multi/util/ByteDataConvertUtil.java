package com.solmeza.multi.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class ByteDataConvertUtil {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * e.g. {0x08, 0x04, 0xff} gives "08 04 ff"; null gives "".
	 */
	public static String bytesToHexString(byte[] src) {
		if (src == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < src.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			// The & 0xff keeps a negative byte to two digits: -1 gives "ff".
			sb.append(String.format("%02x", src[i] & 0xff));
		}
		return sb.toString();
	}

	/**
	 * JSON bytes from the protocol layer (UTF-8) to a String. The text ends at the first 0 byte, as
	 * a C string from the native side does; null or an empty payload gives "".
	 */
	public static String bytetoString(byte[] data) {
		if (data == null || data.length == 0) {
			return "";
		}
		int len = 0;
		// Example: {0x7b, 0x7d, 0x00, 0x41} gives "{}", and everything after the 0 is ignored.
		while (len < data.length && data[len] != 0) {
			len++;
		}
		return new String(data, 0, len, UTF_8);
	}

	/**
	 * A JSON string to the UTF-8 bytes the protocol layer sends.
	 */
	public static byte[] getJsonByte(String json) {
		// A null json throws NullPointerException.
		return json.getBytes(UTF_8);
	}

	/**
	 * An unsupported charset is logged and gives an empty array.
	 */
	public static byte[] StringToByte(String str, String charset) {
		if (str == null) {
			return new byte[0];
		}
		try {
			// A null charset name throws NullPointerException, which is not caught here.
			return str.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			DebugLog.d("不支持的编码: " + charset);
			return new byte[0];
		}
	}
}
