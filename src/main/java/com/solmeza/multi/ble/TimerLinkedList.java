/*
 * Singly linked list of TimerHandler objects keyed by their id, with new entries pushed at the
 * head. Lookup and removal compare ids, not object identity. find, remove and deleteFirst throw a
 * plain Exception when the list is empty. In a non-empty list, a miss gives null from find and
 * leaves the list unchanged in remove.
 */
package com.solmeza.multi.ble;

public class TimerLinkedList {
	private Node first = null;

	private class Node {
		private TimerHandler handler;
		private Node next = null;

		public Node(TimerHandler handler) {
			this.handler = handler;
		}

		@Override
		public String toString() {
			return "Node [obj=" + handler + ", next=" + next + "]";
		}
	}

	/**
	 * Only the head's id is checked, so an id that sits deeper in the list is added again.
	 */
	public void insertFirst(TimerHandler handler) {
		if (first != null) {
			if (first.handler.getId() == handler.getId()) {
				return;
			}
		}

		Node node = new Node(handler);
		node.next = first;
		first = node;
	}

	public void insertFirst(int id) {
		if (first != null) {
			if (first.handler.getId() == id) {
				return;
			}
		}

		Node node = new Node(new TimerHandler(id));
		node.next = first;
		first = node;

	}

	public Object deleteFirst() throws Exception {
		if (first == null) {
			throw new Exception("empty!");
		}

		Node temp = first;
		first = first.next;
		return temp.handler;
	}

	/**
	 * Scans from the head and returns the first match, which is the most recently inserted handler
	 * with that id.
	 */
	public TimerHandler find(TimerHandler handler) throws Exception {
		if (first == null) {
			throw new Exception("LinkedList is empty!");
		} else {
			Node cur = first;
			while (cur != null) {
				if (cur.handler.getId() == handler.getId()) {
					return cur.handler;
				}
				cur = cur.next;
			}
		}

		return null;
	}

	public TimerHandler find(int id) throws Exception {
		if (first == null) {
			throw new Exception("LinkedList is empty!");
		} else {
			Node cur = first;
			while (cur != null) {
				if (cur.handler.getId() == id) {
					return cur.handler;
				}
				cur = cur.next;
			}
		}

		return null;
	}

	public void remove(TimerHandler handler) throws Exception {
		if (first == null) {
			throw new Exception("LinkedList is empty!");
		} else {
			// If the head matches, only the head is unlinked and any later nodes with the id stay;
			// otherwise every later node with the id is unlinked.
			if (first.handler.getId() != handler.getId()) {
				Node pre = first;
				Node cur = first.next;
				while (cur != null) {
					if (cur.handler.getId() == handler.getId()) {
						// pre is not advanced after an unlink, so two matching nodes in a row are
						// both removed.
						pre.next = cur.next;
					} else {
						pre = cur;
					}
					cur = cur.next;
				}
				return;
			} else {
				first = first.next;
			}
		}
	}

	public void remove(int id) throws Exception {
		if (first == null) {
			throw new Exception("LinkedList is empty!");
		} else {
			if (first.handler.getId() != id) {
				Node pre = first;
				Node cur = first.next;
				while (cur != null) {
					if (cur.handler.getId() == id) {
						pre.next = cur.next;
					} else {
						pre = cur;
					}
					cur = cur.next;
				}
				return;
			} else {
				first = first.next;
			}
		}
	}

	public boolean isEmpty() {
		if (first == null) {
			return true;
		}

		return false;
	}

	public int size() {
		Node cur = first;
		int count = 0;
		while (cur != null) {
			count++;
			cur = cur.next;
		}
		return count;
	}

	public void display() {
		if (first == null) {
			System.out.println("empty");
		}
		Node cur = first;
		while (cur != null) {
			System.out.print(cur.handler.toString() + " -> ");
			cur = cur.next;
		}
		System.out.println("\n");
	}
}
