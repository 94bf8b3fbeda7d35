package com.solmeza.multi.entity;

/**
 * Reply from the band to the app's resume request; err_code 0 means success.
 */
public class SwitchDataAppRestoreReply {

	/** 0-成功，其他-错误码 */
	public int err_code;

	public SwitchDataAppRestoreReply() {
	}

	public SwitchDataAppRestoreReply(int err_code) {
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
		return "SwitchDataAppRestoreReply [err_code=" + err_code + "]";
	}

}
