/*
 * Checks the timer list and manager from the ble package: inserting by TimerHandler and by plain
 * id, keeping repeated ids, removing every match including neighbours past the head, and looking
 * up ids after removal. It also checks that createTimer hands out ids 0, 1 and 2 in order.
 */
package com.solmeza.multi.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.solmeza.multi.ble.TimerHandler;
import com.solmeza.multi.ble.TimerLinkedList;
import com.solmeza.multi.ble.TimerMgr;

public class BleTimerTest extends AndroidTestCase {
	private static final String TAG = "BleTimerTest";

	public void testTimer() throws Exception {
		TimerLinkedList ll = new TimerLinkedList();
		ll.insertFirst(new TimerHandler(1));
		ll.insertFirst(new TimerHandler(2));
		ll.insertFirst(new TimerHandler(3));
		// Ids 1 and 2 are already present, and the size check of 5 below relies on these repeated
		// ids being accepted.
		ll.insertFirst(1);
		ll.insertFirst(2);

		Log.d(TAG, "移除1号前,定时器个数为：" + ll.size());
		assertEquals("only the head is checked for a duplicate id", 5, ll.size());
		ll.display();
		// Two entries carry id 1, so the expected drop from 5 to 3 means removal continues past
		// the first match.
		ll.remove(new TimerHandler(1));
		Log.d(TAG, "移除1号后,定时器个数为：" + ll.size());
		assertEquals("every timer 1 is removed", 3, ll.size());
		ll.display();
		Log.d(TAG, ll.find(1) + "");
		assertNull(ll.find(1));
		Log.d(TAG, ll.find(2) + "");
		assertEquals(2, ll.find(2).getId());

		// Adjacent matches past the head: both go, by handler and by id.
		for (int pass = 0; pass < 2; pass++) {
			TimerLinkedList adjacent = new TimerLinkedList();
			adjacent.insertFirst(31);
			adjacent.insertFirst(5);
			adjacent.insertFirst(new TimerHandler(31));
			adjacent.insertFirst(64);
			adjacent.remove(5);
			assertEquals(3, adjacent.size()); // 64, 31, 31
			if (pass == 0) {
				adjacent.remove(new TimerHandler(31));
			} else {
				adjacent.remove(31);
			}
			assertEquals("every timer 31 is removed", 1, adjacent.size());
			assertNull(adjacent.find(31));
		}
	}

	public void testTimerMgr() {
		TimerMgr mgr = new TimerMgr();
		// A new manager is expected to start at 0 and count up by one per call.
		assertEquals(0, mgr.createTimer());
		assertEquals(1, mgr.createTimer());
		assertEquals(2, mgr.createTimer());
	}

}
