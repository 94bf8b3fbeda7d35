/*
 * Checks that StringUtil.string2Int reads comma-terminated numbers into an int array and returns
 * null for an empty string.
 */
package com.solmeza.multi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void eachValueEndsAtItsComma() {
        // The trailing comma ends the last value rather than adding an empty one.
        assertArrayEquals(new int[]{60, 70, 80}, StringUtil.string2Int("60,70,80,"));
        assertNull(StringUtil.string2Int(""));
    }
}
