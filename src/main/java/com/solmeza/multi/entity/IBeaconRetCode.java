package com.solmeza.multi.entity;

/**
 * Reply from the band to an iBeacon write (head, UUID or password); err_code 0
 * means success.
 */
public class IBeaconRetCode {

	/** 0-成功，其他-错误码 */
	public int err_code;
}
