/*
 * Wraps one private SharedPreferences file for subclasses. init must run before any getter or
 * setter, since until then mPreferences is null and every call fails with a NullPointerException.
 */
package com.solmeza.multi.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, opened by init; the getters and setters of subclasses go through
 * getValue and setValue.
 */
public class CommonPreferences {

	private SharedPreferences mPreferences;

	protected void init(Context context, String name) {
		mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected void setValue(String key, String value) {
		// Each setter makes its own editor and calls apply, which updates the in-memory values at
		// once and saves to disk in the background, so two calls are two separate saves rather
		// than one batch.
		mPreferences.edit().putString(key, value).apply();
	}

	protected void setValue(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).apply();
	}

	protected void setValue(String key, int value) {
		mPreferences.edit().putInt(key, value).apply();
	}

	protected void setValue(String key, long value) {
		mPreferences.edit().putLong(key, value).apply();
	}

	protected String getValue(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	protected boolean getValue(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	protected int getValue(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}
}
