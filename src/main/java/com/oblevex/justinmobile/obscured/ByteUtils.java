package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

/**
 * Utilities to manipulate byte arrays in various ways.
 */
public class ByteUtils {
    public static String toHex(byte b) {
        // Masking with 0xff keeps negative bytes to two digits: (byte) -1 gives "FF", not a
        // sign-extended value.
        return String.format("%02X", (b & 0xff));
    }

    public static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();

        for (byte b : bytes) {
            result.append(toHex(b));
        }

        return result.toString();
    }

    /**
     * Rotates the given byte array in place and returns it.
     *
     * @param byteArray Byte array to be rotated.
     * @param direction Direction of the rotation.
     * @return Rotated byte array.
     */
    public static byte[] rotate(byte[] byteArray, Rotation.Direction direction) {
        if (byteArray.length == 0) {
            // An empty array yields null rather than an empty array. A single byte is returned
            // unchanged.
            return null;
        }
        if (byteArray.length == 1) {
            return byteArray;
        }

        if (direction == Rotation.Direction.LEFT) {
            return rotateLeft(byteArray);
        } else {
            return rotateRight(byteArray);
        }
    }

    /**
     * Works in place. The first byte wraps to the end, so {1, 2, 3} becomes {2, 3, 1}.
     */
    private static byte[] rotateLeft(byte[] byteArray) {
        byte first = byteArray[0];
        System.arraycopy(byteArray, 1, byteArray, 0, byteArray.length - 1);
        byteArray[byteArray.length - 1] = first;
        return byteArray;
    }

    /**
     * Works in place. The last byte wraps to the front, so {1, 2, 3} becomes {3, 1, 2}.
     */
    private static byte[] rotateRight(byte[] byteArray) {
        byte last = byteArray[byteArray.length - 1];
        System.arraycopy(byteArray, 0, byteArray, 1, byteArray.length - 1);
        byteArray[0] = last;
        return byteArray;
    }

    /**
     * Returns a new byte array containing the values of a followed by those
     * of b.
     */
    public static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads with zeros up to the combined length, and b's bytes then overwrite that
        // tail.
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Returns a new byte array containing the given byte array prepended
     * by the given byte.
     */
    public static byte[] prependByte(byte oneByte, byte[] byteArray) {
        byte[] result = new byte[byteArray.length + 1];
        System.arraycopy(byteArray, 0, result, 1, byteArray.length);
        result[0] = oneByte;
        return result;
    }

    /**
     * Returns a new byte array containing the given byte array appended by
     * the given byte.
     */
    public static byte[] appendByte(byte[] byteArray, byte oneByte) {
        return ByteUtils.concat(byteArray, new byte[] { oneByte });
    }

    /**
     * Returns the little endian representation of this byte array as a long.
     *
     * @param byteArray Byte array (little endian) to be converted.
     * @return Long representation of the little endian byte array.
     */
    public static long littleEndianToLong(byte[] byteArray) {
        long intValue = 0;
        for (int i = 0; i < byteArray.length; i++) {
            // Byte i supplies bits 8*i and up. For example, {0x01, 0x02} gives 0x0201 = 513.
            intValue += ((long) byteArray[i] & 0xFF) << (8 * i);
        }
        return intValue;
    }

    /**
     * Returns the big endian representation of this byte array as a long.
     *
     * @return  A long representation of this big-endian byte array.
     */
    public static long bigEndianToLong(byte[] byteArray) {
        long intValue = 0;
        for (int i = 0; i < byteArray.length; i++) {
            // The first byte is most significant: {0x01, 0x02} gives 0x0102 = 258. On arrays
            // longer than 8 bytes, only the last 8 survive the shifts.
            intValue = (intValue << 8) + (byteArray[i] & 0xFF);
        }
        return intValue;
    }

    /**
     * Returns a byte array copy of the given byte array moved offset to the
     * right.
     *
     * @param byteArray Byte array to be shifted
     * @param offset    Shift offset in bits
     * @return byte array copy of the given byte array moved offset to the
     * right.
     */
    public static byte[] shiftRightBits(byte[] byteArray, int offset) {
        byte[] result = new byte[byteArray.length];

        // bitOffset: offset in bits, inside each byte (in range 1 .. 8).
        // If no offset, let it be = 0
        int bitOffset = (offset == 0) ? 0 : ((offset % 8 == 0) ? 8 : offset % 8);

        // byteOffset: offset in number of bytes
        int byteOffset = offset / 8;

        // lowMask masks the low 8 - bitOffset bits of the current byte, highMask the high bitOffset
        // bits carried from the previous one. For offset 3, lowMask = 0x1F and highMask = 0xE0.
        byte lowMask = (byte) ((1 << (8 - bitOffset)) - 1);
        byte highMask = (byte) (~lowMask);

        // Fill with zeros for the first byteOffset
        for (int i = 0; i < byteOffset; i++) {
            result[i] = 0;
        }

        int n = byteOffset;
        if (byteOffset != 0) {
            if (bitOffset == 8) {
                // When offset is a multiple of 8 (bits) we do not have to move data
                // but we have to add a zero byte at the beginning of the destination
                // (because the final byte of the source - the less significant - is lost).
                n--;
            }
        }

        // Offset 8 gives bitOffset 8 and n 0, so each result byte is the previous source byte:
        // {A, B} becomes {0x00, A}. Offset 0 copies the array unchanged.
        for (int i = n; i < byteArray.length; i++) {
            int j = i - n;
            byte previousByte = byteAt(byteArray, j - 1, (byte) 0);
            byte currentByte = byteAt(byteArray, j, (byte) 0);

            // lowMask also drops the sign bits that >> copies in from a negative byte. With
            // offset 3, {0x80, 0x01} becomes {0x10, 0x00}.
            result[i] = (byte) ((previousByte << (8 - bitOffset)) & highMask | ((currentByte >> bitOffset) & lowMask));
        }

        return result;
    }

    // Returns the or of 2 byte arrays, or null when their lengths differ
    public static byte[] bitwiseOr(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return null;
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (a[i] | b[i]);
        }

        return result;
    }

    private static byte byteAt(byte[] byteArray, int pos, byte defaultValue) {
        if (pos < 0 || pos >= byteArray.length) {
            // Positions out of range read as the default. This is how shiftRightBits gets zeros
            // past either end.
            return defaultValue;
        } else {
            return byteArray[pos];
        }
    }

    /**
     * Given an int value, returns an array of 3 bytes representing the last 3 bytes of the
     * given int, in big-endian form (similar to BigInteger#toByteArray())
     *
     * @param value an int value.
     * @return the last 3 lower bytes form the original int, in big-endian form.
     */
    public static byte[] intToThreeBytes(int value) {
        byte[] ret = new byte[3];
        // Bits above 24 are dropped: 0x123456 gives {0x12, 0x34, 0x56}, and so does 0x7F123456.
        ret[2] = (byte) ((value) & 0xFF);
        ret[1] = (byte) ((value >> 8) & 0xFF);
        ret[0] = (byte) ((value >> 16) & 0xFF);
        return ret;
    }
}
