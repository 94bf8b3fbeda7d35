package com.solmeza.multi.entity;

/**
 * Reply from the app to the band's pause notice; err_code 0 means success.
 */
public class SwitchDataAppBlePauseReply {

	/** 0-成功，其他-错误码 */
	public int err_code;

	public SwitchDataAppBlePauseReply() {
	}

	public SwitchDataAppBlePauseReply(int err_code) {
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
		return "SwitchDataAppBlePauseReply [err_code=" + err_code + "]";
	}

}
