/*
 * Wraps one int, err_code, which the only constructor sets and which the getter and setter can
 * read or change later.
 */
package com.solmeza.multi.entity;

public class SwitchDataAppBleRestoreReply {
	/**
	 * 0-数据恢复成功 1-数据不完整或同步数据错误（app检测到校验和错误）
	 */
	public int err_code;

	public int getErr_code() {
		return err_code;
	}

	public void setErr_code(int err_code) {
		this.err_code = err_code;
	}

	public SwitchDataAppBleRestoreReply(int err_code) {
		super();
		this.err_code = err_code;
	}
	
	
	
}
