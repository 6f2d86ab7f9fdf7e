package com.oblevex.justinmobile.obscured;

import java.nio.charset.Charset;

public class HexUtils {
    /**
     * Takes a string of hexadecimal characters and converts to a byte.
     */
    public static byte parseByte(String hex) {
        int len = hex.length();
        if (len != 1 && len != 2) {
            throw new IllegalArgumentException("Hex string must have length 1 or 2 " +
                    "in order to convert to byte");
        }
        if (len == 1) {
            // One digit gives its value, so "A" is 10. With two digits, "7F" is 127 and "FF" casts
            // to -1.
            return (byte) hexDigit(hex.charAt(0));
        } else {
            return (byte) ((hexDigit(hex.charAt(0)) << 4)
                    + hexDigit(hex.charAt(1)));
        }
    }

    private static int hexDigit(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Invalid hex character: " + c);
        }
        return digit;
    }

    /**
     * Takes a string of hexadecimal characters and converts to an array of bytes.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        final byte[] bytes = new byte[len / 2];
        int i = 0;
        while (i < len) {
            // Two characters make one byte. An odd-length string throws when the last substring
            // runs past the end. An empty string gives an empty array.
            bytes[i / 2] = parseByte(hex.substring(i, i + 2));
            i += 2;
        }
        return bytes;
    }

    /**
     * Returns true if the given hex format string is valid
     */
    public static boolean isValidHex(String hex) {
        try {
            hexToBytes(hex);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if the given hex format string is invalid
     */
    public static boolean isInvalidHex(String hex) {
        return !isValidHex(hex);
    }

    /**
     * Returns a UTF-8 string from a hex string representation
     */
    public static String hexToString(String hexString) {
        // Decoded as UTF-8, so malformed sequences become replacement characters.
        return new String(hexToBytes(hexString), Charset.forName("UTF-8"));
    }
}
