package com.solmeza.multi.entity;

/**
 * App request to end the exchange; is_save says whether the session is kept
 * (Constants.SWITCH_DATA_SAVE) or dropped (Constants.SWITCH_DATA_NOT_SAVE).
 */
public class SwitchDataAppEnd {

	/** 是否保存 */
	public int is_save;

	/**
	 * There is no setter; is_save is set through the public field.
	 */
	public int getIs_save() {
		return is_save;
	}
}
