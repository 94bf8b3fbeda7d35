package com.solmeza.multi.ble;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler that knows whether something posted through postF is still waiting to run.
 */
public class PendingHandler extends Handler {

	/** Runnables posted by postF that have not finished yet. */
	private int mPending = 0;

	public PendingHandler(Looper looper) {
		super(looper);
	}

	/**
	 * True while a runnable posted by postF has not run yet.
	 */
	public synchronized boolean pending() {
		return mPending > 0;
	}

	/**
	 * Posts r like post(Runnable), counted as pending until it has run.
	 * 
	 * @return false when the looper is quitting and r will not run
	 */
	public synchronized boolean postF(final Runnable r) {
		// The wrapper's decrement takes the same lock as this method, so it cannot run before the
		// increment below, even on the looper thread.
		boolean posted = post(new Runnable() {
			@Override
			public void run() {
				try {
					r.run();
				} finally {
					synchronized (PendingHandler.this) {
						mPending--;
					}
				}
			}
		});
		if (posted) {
			mPending++;
		}
		return posted;
	}
}
