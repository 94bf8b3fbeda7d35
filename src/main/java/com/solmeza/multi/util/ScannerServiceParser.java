package com.solmeza.multi.util;

import java.util.UUID;

/**
 * Reads the service UUID lists of a BLE advertisement (scan record).
 */
public class ScannerServiceParser {

	private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
	private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
	private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06;
	private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07;

	/**
	 * Bluetooth base UUID 00000000-0000-1000-8000-00805f9b34fb; a 16-bit UUID xxxx stands for
	 * 0000xxxx-0000-1000-8000-00805f9b34fb.
	 */
	private static final long BASE_UUID_MSB = 0x0000000000001000L;
	private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;

	/**
	 * @param scanRecord
	 *            the advertisement: [length, type, data...] structures, length counting type and
	 *            data
	 * @return true when a 16-bit or 128-bit service UUID list holds service
	 */
	public static boolean decodeDeviceAdvData(byte[] scanRecord, UUID service) {
		if (scanRecord == null || service == null) {
			return false;
		}
		int index = 0;
		while (index < scanRecord.length) {
			int length = scanRecord[index] & 0xff;
			// A zero length ends the significant part (the rest is padding); a structure that
			// runs past the end of the record is not read.
			if (length == 0 || index + length >= scanRecord.length) {
				break;
			}
			int type = scanRecord[index + 1] & 0xff;
			int dataStart = index + 2;
			// Exclusive end. For example, length 3 at index 0 puts type at 1, the data at 2 and 3,
			// and dataEnd at 4.
			int dataEnd = index + 1 + length;
			switch (type) {
			case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
			case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
				// An odd trailing byte is skipped.
				for (int i = dataStart; i + 1 < dataEnd; i += 2) {
					// Little-endian: bytes 0x0d, 0x18 give 0x180d.
					int uuid16 = (scanRecord[i] & 0xff) | ((scanRecord[i + 1] & 0xff) << 8);
					// Shifting by 32 places the 16 bits as the xxxx of
					// 0000xxxx-0000-1000-8000-00805f9b34fb.
					if (service.equals(new UUID(BASE_UUID_MSB | ((long) uuid16 << 32), BASE_UUID_LSB))) {
						return true;
					}
				}
				break;
			case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
			case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
				// A trailing run shorter than 16 bytes is skipped.
				for (int i = dataStart; i + 15 < dataEnd; i += 16) {
					if (service.equals(uuid128(scanRecord, i))) {
						return true;
					}
				}
				break;
			default:
				break;
			}
			index = dataEnd;
		}
		return false;
	}

	/**
	 * The 16 bytes at offset, least significant byte first as advertised.
	 */
	private static UUID uuid128(byte[] data, int offset) {
		long lsb = 0;
		long msb = 0;
		// Reads each half from its last byte down, so data[offset] ends up as the lowest byte of
		// lsb.
		for (int i = 7; i >= 0; i--) {
			lsb = (lsb << 8) | (data[offset + i] & 0xff);
			msb = (msb << 8) | (data[offset + 8 + i] & 0xff);
		}
		return new UUID(msb, lsb);
	}
}
