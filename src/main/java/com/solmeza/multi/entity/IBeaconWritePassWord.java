/*
 * Carries a beacon password as an int array for a write; the constructor and setter keep the array
 * as passed, and toString prints its elements.
 */
package com.solmeza.multi.entity;

import java.util.Arrays;

public class IBeaconWritePassWord {
	public int[] password;//beacon 密码。
	
	public IBeaconWritePassWord(int[] password) {
		super();
		this.password = password;
	}

	public int[] getPassword() {
		return password;
	}

	public void setPassword(int[] password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "IBeaconWritePassWord [password=" + Arrays.toString(password)
				+ "]";
	}

	
	
}
