/*
 * Turns a configuration ID response into an unsigned interpreter version number. parse copies the
 * message data, passes the copy through Utils.reverse, and hands it to the byte-array overload,
 * which keeps at most the last eight bytes and reads them as one big-endian value. The char-array
 * overload first converts its input with ConversionUtils. A null message data array or a null
 * buffer yields zero.
 */
package com.velnelin.carelib.profile.internal.parser;

import com.velnelin.carelib.communication.Message;
import com.velnelin.carelib.core.utils.internal.ConversionUtils;
import com.velnelin.carelib.core.utils.internal.Utils;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Parses the configuration ID response.
 */
public final class GetConfigurationIDPacketParser {
    public static final String TAG = "GetConfigurationIDPacketParser";
    public static final boolean D = false;

    private static final BigInteger DEFAULT_INTERPRETER_VERSION = BigInteger.ZERO;

    /**
     * Interpreter version field, read from the reversed message data.
     */
    public static BigInteger parse(Message message) {
        if (message.getData() == null) {
            return DEFAULT_INTERPRETER_VERSION;
        }

        int    length = message.getData().length;
        byte[] buffer = new byte[length];

        System.arraycopy(message.getData(), 0, buffer, 0, buffer.length);

        Utils.reverse(buffer);

        return parseInterpreterVersion(buffer);
    }

    /**
     * Interpreter version.
     */
    public static BigInteger parseInterpreterVersion(final char[] buffer) {
        if (buffer != null) {
            return parseInterpreterVersion(ConversionUtils.toByteArray(buffer));
        }

        return DEFAULT_INTERPRETER_VERSION;
    }

    public static BigInteger parseInterpreterVersion(final byte[] buffer) {
        if (buffer == null) {
            return DEFAULT_INTERPRETER_VERSION;
        }

        // For example, a three-byte buffer {0x01, 0x02, 0x03} lands in the last three slots of
        // this array, giving 0x010203 = 66051; a ten-byte buffer keeps only its last eight bytes.
        byte[] padding = new byte[8];

        Arrays.fill(padding, (byte) 0);
        // The last eight bytes, right-aligned: longer data is cut to its low-order eight bytes.
        System.arraycopy(buffer, Math.max(buffer.length - 8, 0), padding, Math.max(8 - buffer.length, 0), Math.min(buffer.length, 8));

        // Signum 1 keeps the result non-negative even when the first byte is 0x80 or above, so
        // values range from 0 to 2^64 - 1.
        return new BigInteger(1, padding);
    }
}
