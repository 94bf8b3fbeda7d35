package com.solmeza.multi.cmd;

import com.solmeza.multi.ble.CmdID;

public class BaseCmdUtil {

	/**
	 * Copies src into the start of dst, as much as fits; the rest of dst is left as it is.
	 */
	public static void copy(byte[] src, byte[] dst) {
		if (src == null || dst == null) {
			return;
		}
		// With src of 5 bytes and dst of 3, only src[0..2] are copied; with src of 2 and dst of 4,
		// dst[2] and dst[3] keep their old values.
		System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
	}

	/**
	 * True when the packet belongs to the health data group (byte 0 is ID_CMD_HEALTH_DATA).
	 */
	public static boolean isHealthCmd(byte[] cmd) {
		// A null or empty packet counts as not health.
		return cmd != null && cmd.length > 0 && cmd[0] == CmdID.ID_CMD_HEALTH_DATA;
	}
}
