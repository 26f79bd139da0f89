package com.velnelin.carelib.profile.internal.parser;

import com.velnelin.carelib.communication.Message;

/**
 * Response packet for a Bluetooth Address request.
 */
public final class GetBTMacAddressPacketParser {
    private static final String TAG = "GetBTMacAddressPacketParser";

    /**
     * Bluetooth MAC address field, formatted as colon separated hex bytes in reverse order.
     */
    public static String parse(final Message message) {
        // Nonzero status or null data returns null, not an address.
        if (message.getStatus() != 0) {
            return null;
        }

        if (message.getData() == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder(Math.max(0, message.getData().length * 2 - 1));

        // Bytes go last to first: data {0x01, 0x02, 0x03} gives "03:02:01".
        for (int i = message.getData().length - 1; i >= 0; i--) {
            // The 0xFF mask prints byte -1 as "ff", not sign-extended.
            stringBuilder.append(String.format("%02x", (0x00FF & message.getData()[i])));
            stringBuilder.append(":");
        }

        // Drop the trailing separator.
        String mac  = stringBuilder.toString();
        // For empty data this stays 0, so the result is an empty string.
        int    last = Math.max(0, mac.length() - 1);

        return mac.substring(0, last);
    }
}
