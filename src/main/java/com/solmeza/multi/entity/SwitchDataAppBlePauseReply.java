package com.solmeza.multi.entity;

/**
 * Reply from the app to the band's pause notice; err_code 0 means success.
 */
public class SwitchDataAppBlePauseReply {

	/** 0-成功，其他-错误码 */
	public int err_code;
}
