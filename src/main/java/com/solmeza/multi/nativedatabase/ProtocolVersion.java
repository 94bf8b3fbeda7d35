/*
 * Holds minor, major, release and date as public fields with a no-argument constructor.
 */
package com.solmeza.multi.nativedatabase;

public class ProtocolVersion {

	public ProtocolVersion() {
		super();
	}
	
	public int minor;
	public int major;
	public boolean release;
	public int date;
}
