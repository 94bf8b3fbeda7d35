/*
 * One-byte command id constants; 0xaa and 0xf0 are cast to byte, so in Java they read as -86 and
 * -16.
 */
package com.solmeza.multi.ble;

/**
 * 各种指令的id的封装
 */
public class CmdID {

	public final static byte	ID_CMD_WARE_UPDATE 		= 0x01;

	public final static byte	ID_CMD_GET_INFO 		= 0x02;

	public final static byte	ID_CMD_SETTINGS 		= 0x03;

	public final static byte	ID_CMD_BIND_UNBIND 		= 0x04;

	public final static byte	ID_CMD_NOTIFY 			= 0x05;

	public final static byte	ID_CMD_APP_CONTROL 		= 0x06;

	public final static byte	ID_CMD_BLE_CONTROL 		= 0x07;

	public final static byte	ID_CMD_HEALTH_DATA 		= 0x08;

	public final static byte	ID_CMD_DUMP_STACK 		= 0x20;

	public final static byte	ID_CMD_LOG 				= 0x21;

	public final static byte	ID_CMD_FACTORY 			= (byte) 0xaa;
	
	public final static byte	ID_CMD_DEVICE_RESTART 	= (byte) 0xf0;  // 手环自动重启
}
