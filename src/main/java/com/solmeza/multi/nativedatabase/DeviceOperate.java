package com.solmeza.multi.nativedatabase;

/**
 * The type codes run 1 to 4; OPERATE_TYPE_TAP (3) is the sensor type named in the field comment.
 */
public class DeviceOperate {

		/**
		 * 类型， 1点击操作 2长按 3sensor 4 double tap
		 */
		public static final int OPERATE_TYPE_CLICK =1;
		public static final int OPERATE_TYPE_LONG_CLICK =2;
		public static final int OPERATE_TYPE_TAP = 3;
		public static final int OPERATE_TYPE_DOUBLE_TAP = 4;

		
		/**
		 * 超时
		 */
		 public int timeOut;
		/**
		 * 类型， 1点击操作 2长按 3sensor 4 double tap
		 */
		 public int type;

	
}
