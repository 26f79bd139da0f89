package com.velnelin.carelib.core.utils.internal;

/**
 * Conversions between primitive arrays.
 */
public final class ConversionUtils {
    private ConversionUtils() {
    }

    /**
     * One byte per char, keeping the low 8 bits of each.
     */
    public static byte[] toByteArray(char[] chars) {
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return bytes;
    }
}
