package com.solmeza.multi.entity;

/**
 * Reply from the band to an iBeacon write (head, UUID or password); err_code 0
 * means success.
 */
public class IBeaconRetCode {

	/** 0-成功，其他-错误码 */
	public int err_code;

	public IBeaconRetCode() {
	}

	public IBeaconRetCode(int err_code) {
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
		return "IBeaconRetCode [err_code=" + err_code + "]";
	}

}
