/*
 * Issues timer ids equal to the current list size and registers a TimerHandler for each new id.
 */
package com.solmeza.multi.ble;

public class TimerMgr {
	private TimerLinkedList timerList = new TimerLinkedList();

	public int createTimer() {
		int id = timerList.size();

		timerList.insertFirst(id);

		return id;
	}

	/**
	 * Ignores its arguments; always returns 0.
	 */
	public int startTimer(int id, int timeOutMs) {
		return 0;
	}
}
