package com.solmeza.multi.entity;

/**
 * Reply from the band to the app's pause request; err_code 0 means success.
 */
public class SwitchDataAppPauseReply {

	/** 0-成功，其他-错误码 */
	public int err_code;

	public SwitchDataAppPauseReply() {
	}

	public SwitchDataAppPauseReply(int err_code) {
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
		return "SwitchDataAppPauseReply [err_code=" + err_code + "]";
	}

}
