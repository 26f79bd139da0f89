package com.velnelin.carelib.profile.internal.parser;

import com.velnelin.carelib.communication.Message;
import com.velnelin.carelib.core.utils.Version;
import com.velnelin.carelib.core.utils.internal.VersionParser;

/**
 * Version packet response implementation that parses the response and returns the version from the specified Message object.
 */
public final class GetHardwareVersionPacketParser {
    public static final String TAG = "GetHardwareVersionPacketParser";
    private static final boolean D = false;

    /**
     * Not instantiable; only the static parse is used.
     */
    private GetHardwareVersionPacketParser() {
    }

    /**
     * Hardware version field.
     */
    public static Version parse(final Message message) {
        // Nonzero status or null data returns null rather than a Version, so callers must check
        // for it.
        if (message.getStatus() != 0) {
            return null;
        }

        if (message.getData() == null) {
            return null;
        }

        Version hardwareVersion = VersionParser.parse(message.getData());

        return hardwareVersion;
    }
}
