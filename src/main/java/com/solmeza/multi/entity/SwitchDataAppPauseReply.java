package com.solmeza.multi.entity;

/**
 * Reply from the band to the app's pause request; err_code 0 means success.
 */
public class SwitchDataAppPauseReply {

	/** 0-成功，其他-错误码 */
	public int err_code;
}
