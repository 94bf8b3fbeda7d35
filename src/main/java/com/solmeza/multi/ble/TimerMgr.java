package com.solmeza.multi.ble;

public class TimerMgr {
	private TimerLinkedList timerList = new TimerLinkedList();

	public int createTimer() {
		// The new id equals the current size, so ids run 0, 1, 2… as long as nothing is removed.
		int i = timerList.size();

		timerList.insertFirst(i);

		return i;
	}

	/**
	 * Only checks the range; always returns 0.
	 */
	public int startTimer(int id, int timeOutMs) {
		if (id >= 0 && id <= timerList.size()) {

		}

		return 0;
	}
}
