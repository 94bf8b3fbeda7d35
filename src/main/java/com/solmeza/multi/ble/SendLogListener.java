/*
 * Callback with one no-argument method, onFinish, that returns nothing.
 */
package com.solmeza.multi.ble;

public interface SendLogListener {
	
	public void onFinish();
}
