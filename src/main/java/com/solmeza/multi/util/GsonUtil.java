/*
 * Serializes objects to JSON through a single shared Gson instance.
 */
package com.solmeza.multi.util;

import com.google.gson.Gson;

public class GsonUtil {

	private static final Gson gson = new Gson();

	public static String obj2JsonString(Object obj) {
		return gson.toJson(obj);
	}
}
