/*
 * Checks byte and hex conversions on small arrays, with expected values worked out by hand.
 */
package com.oblevex.justinmobile.obscured;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ByteUtilsTest {

    @Test
    public void rotationAndHexConversionsRoundTrip() {
        byte[] bytes = HexUtils.hexToBytes("01FF7F");
        // 0xFF read as a signed byte is -1.
        assertArrayEquals(new byte[] { 1, -1, 127 }, bytes);
        assertEquals("FF7F01", ByteUtils.toHex(ByteUtils.rotate(bytes, Rotation.Direction.LEFT)));
        // The expected value equals rotating FF7F01, the left rotation's result, one place right.
        assertEquals("01FF7F", ByteUtils.toHex(ByteUtils.rotate(bytes, Rotation.Direction.RIGHT)));
        assertEquals("hi", HexUtils.hexToString("6869"));
    }

    @Test
    public void edgeCases() {
        assertNull(ByteUtils.rotate(new byte[0], Rotation.Direction.LEFT));
        assertFalse(HexUtils.isValidHex("ABC"));
        // Little-endian {1,2} is 1 + 2×256 = 513; big-endian is 1×256 + 2 = 258.
        assertEquals(513, ByteUtils.littleEndianToLong(new byte[] { 1, 2 }));
        assertEquals(258, ByteUtils.bigEndianToLong(new byte[] { 1, 2 }));
        // Read as 0x8001, a 3-bit right shift gives 0x1000, dropping the low bit.
        assertArrayEquals(new byte[] { 0x10, 0x00 }, ByteUtils.shiftRightBits(new byte[] { (byte) 0x80, 0x01 }, 3));
        assertArrayEquals(new byte[] { 0, 0x12 }, ByteUtils.shiftRightBits(new byte[] { 0x12, 0x34 }, 8));
        // Only the low three bytes survive; the top byte 0x7F is dropped.
        assertArrayEquals(new byte[] { 0x12, 0x34, 0x56 }, ByteUtils.intToThreeBytes(0x7F123456));
        assertNull(ByteUtils.bitwiseOr(new byte[1], new byte[2]));
    }
}
