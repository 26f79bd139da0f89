/*
 * Reads the diagnosis mode as the first data byte, unsigned; a null message, a nonzero status or
 * null data give 0.
 */
package com.velnelin.carelib.profile.internal.parser;

import com.velnelin.carelib.communication.Message;

/**
 * The diagnosis mode response.
 */
public final class GetDiagnosisModePacketParser {
    private GetDiagnosisModePacketParser() {
    }

    /**
     * Diagnosis mode field.
     */
    public static int parse(final Message message) {
        if (message == null) {
            return 0;
        }

        if (message.getStatus() != 0) {
            return 0;
        }

        if (message.getData() == null) {
            return 0;
        }

        // The mask makes a byte of 0xF0 read as 240 rather than -16.
        int diagnosisModeField = 0x000000FF & message.getData()[0];

        return diagnosisModeField;
    }
}
