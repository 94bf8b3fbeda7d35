/*
 * Fixes the app's root folder on external storage and a log folder inside it.
 */
package com.solmeza.multi.util;

import android.os.Environment;

public class Constant {

	public static final String APP_ROOT_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/solmeza2.2";
	public static final String LOG_PATH = APP_ROOT_PATH + "/log";
}
