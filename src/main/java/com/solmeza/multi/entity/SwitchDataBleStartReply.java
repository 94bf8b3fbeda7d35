package com.solmeza.multi.entity;

/**
 * Reply from the app to the band's start request; err_code 0 means success.
 */
public class SwitchDataBleStartReply {

	/** 0-成功，其他-错误码 */
	public int err_code;

	public SwitchDataBleStartReply() {
	}

	public SwitchDataBleStartReply(int err_code) {
		super();
		this.err_code = err_code;
	}

	public int getErr_code() {
		return err_code;
	}

	public void setErr_code(int err_code) {
		this.err_code = err_code;
	}

	@Override
	public String toString() {
		return "SwitchDataBleStartReply [err_code=" + err_code + "]";
	}

}
