package com.solmeza.multi.entity;

/**
 * Reply from the band to the app's request to start the exchange; err_code 0 means success.
 */
public class SwitchDataAppStartReply {

	/** 0-成功，其他-错误码 */
	public int err_code;
}
