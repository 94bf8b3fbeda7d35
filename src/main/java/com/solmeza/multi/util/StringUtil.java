/*
 * Parses comma-terminated integer lists and counts substring occurrences, and string2Int uses
 * countStr to size its array.
 */
package com.solmeza.multi.util;

public class StringUtil {

	/**
	 * 
	 * @param hrStr
	 *            以逗号分隔的心率字符串
	 * @return 转换后的心率int数组
	 */
	public static int[] string2Int(String hrStr) {
		// An empty string gives null rather than an empty array, and digits after the last comma
		// are never read, so "5,12" yields only 5.
		if (hrStr.equals("")) {
			return null;
		}
		// One value ends at each comma, e.g. "60,70,80," gives the three values 60, 70, 80.
		int valueCount = countStr(hrStr, ",");
		int hr[] = new int[valueCount];
		int commaCount = 0;
		int lastIndex = 0;
		char[] hrCharArray = hrStr.toCharArray();
		for (int i = 0; i < valueCount; i++) {
			commaCount = 0;
			// Each pass rescans from the start until it reaches comma number i+1, and for i above
			// 0 the slice begins one past lastIndex to skip the earlier comma.
			for (int j = 0; j < hrCharArray.length; j++) {
				if (hrCharArray[j] == ',') {
					commaCount++;
				}
				if (commaCount == i + 1) {
					if (i == 0) {
						hr[i] = Integer.parseInt(hrStr.substring(lastIndex, j));
					} else {
						hr[i] = Integer.parseInt(hrStr.substring(
								lastIndex + 1, j));
					}
					DebugLog.d("hr" + hr[i]);
					lastIndex = j;
					break;
				}
			}

		}
		return hr;
	}

	static int counter = 0;

	/**
	 * Recurses on the text after each first match, so the recursion depth equals the count, and
	 * "a,,b" with "," returns 2.
	 */
	public static int countStr(String source, String tagChar) {
		if (source.indexOf(tagChar) == -1) {
			return 0;
		} else if (source.indexOf(tagChar) != -1) {
			return 1 + countStr(source.substring(source.indexOf(tagChar) + tagChar.length(), source.length()), tagChar);
		} else {
			return 0;
		}
	}
}
