package com.velnelin.carelib.core.utils.internal;

import com.velnelin.carelib.core.utils.Version;

/**
 * Reads a Version from device bytes.
 */
public final class VersionParser {
    private VersionParser() {
    }

    /**
     * Layout: byte 0 major, byte 1 minor, byte 2 revision, each unsigned; later bytes are ignored.
     */
    public static Version parse(byte[] data) {
        return new Version(0xFF & data[0], 0xFF & data[1], 0xFF & data[2]);
    }
}
