/*
 * Android Handler tagged with an integer id; the id-taking post methods ignore their id argument
 * and forward to the inherited Handler posting.
 */
package com.solmeza.multi.ble;

import android.os.Handler;

public class TimerHandler extends Handler {
	private int id;

	public TimerHandler(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public synchronized boolean post(int id, final Runnable r) {
		return post(r);
	}

	public synchronized boolean postDelayed(int id, final Runnable r,
			final int timeOutMs) {
		// Posts a new wrapper rather than r itself, so removeCallbacks(r) will not match this
		// post.
		return postDelayed(new Runnable() {
			@Override
			public void run() {
				r.run();
			}
		}, timeOutMs);
	}

	@Override
	public String toString() {

		return "TimerHandler (" + getClass().getName() + ") {"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " ,id=" + id + "}";
	}
}
