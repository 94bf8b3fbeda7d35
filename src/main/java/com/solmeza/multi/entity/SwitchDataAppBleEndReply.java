package com.solmeza.multi.entity;

/**
 * Reply from the app to the band's end notice; err_code 0 means success.
 */
public class SwitchDataAppBleEndReply {

	/** 0-成功，其他-错误码 */
	public int err_code;
}
