package com.solmeza.multi.entity;

/**
 * Reply from the band to the app's request to start the exchange; err_code 0 means success.
 */
public class SwitchDataAppStartReply {

	/** 0-成功，其他-错误码 */
	public int err_code;

	public SwitchDataAppStartReply() {
	}

	public SwitchDataAppStartReply(int err_code) {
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
		return "SwitchDataAppStartReply [err_code=" + err_code + "]";
	}

}
