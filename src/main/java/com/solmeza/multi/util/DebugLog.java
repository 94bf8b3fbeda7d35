package com.solmeza.multi.util;

import android.util.Log;

/**
 * Debug logging under one tag; silent when BuildConfig.DEBUG is false.
 */
public class DebugLog {

	/**
	 * Filter logcat by this tag to see every line.
	 */
	private static final String TAG = "SolmezaMulti";

	public static void d(String msg) {
		if (BuildConfig.DEBUG) {
			// Log.d rejects a null message, and callers pass e.getMessage(), which may be null.
			Log.d(TAG, String.valueOf(msg));
		}
	}
}
