/*
 * Feeds four packet parsers Messages built by reply() from a status and a data array, and checks
 * the decoded values. Status 0 with data decodes. A null data array, or status 1, gives null, 0 or
 * BigInteger.ZERO depending on the parser.
 */
package com.velnelin.carelib.profile.internal.filecarrier.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velnelin.carelib.communication.Message;
import com.velnelin.carelib.profile.internal.parser.GetBTMacAddressPacketParser;
import com.velnelin.carelib.profile.internal.parser.GetConfigurationIDPacketParser;
import com.velnelin.carelib.profile.internal.parser.GetDiagnosisModePacketParser;
import com.velnelin.carelib.profile.internal.parser.GetHardwareVersionPacketParser;

import org.junit.Test;

import java.math.BigInteger;

/**
 * The packet parsers on built replies.
 */
public class PacketParsersTest {
    private static Message reply(int status, byte[] data) {
        return new Message.Builder().setStatus(status).setData(data).build();
    }

    @Test
    public void parsesReplies() {
        // The expected MAC reverses the bytes and prints each as two lowercase hex digits without
        // sign: {-1, 2, 3} gives "03:02:ff".
        assertEquals("03:02:ff", GetBTMacAddressPacketParser.parse(reply(0, new byte[] {-1, 2, 3})));
        // Read little-endian: {1, 2} gives 0x0201.
        assertEquals(BigInteger.valueOf(0x0201), GetConfigurationIDPacketParser.parse(reply(0, new byte[] {1, 2})));
        // Nine bytes are expected to give the same value as the first eight, so the ninth byte (9)
        // is ignored.
        assertEquals(BigInteger.valueOf(0x0807060504030201L),
                GetConfigurationIDPacketParser.parse(reply(0, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9})));
        // (byte) 200 is -56 as a Java byte, and the expected 200 shows the byte is read unsigned.
        assertEquals(200, GetDiagnosisModePacketParser.parse(reply(0, new byte[] {(byte) 200})));
        // Unlike the MAC, the bytes keep their order, one per dotted part.
        assertEquals("1.2.3", GetHardwareVersionPacketParser.parse(reply(0, new byte[] {1, 2, 3})).toString());
    }

    @Test
    public void failedOrEmptyRepliesGiveDefaults() {
        Message empty = reply(0, null);
        // Status 1 marks a failed reply even though data is present.
        Message failed = reply(1, new byte[] {1, 2, 3});
        assertNull(GetBTMacAddressPacketParser.parse(empty));
        assertNull(GetBTMacAddressPacketParser.parse(failed));
        // This parser gives BigInteger.ZERO for an empty reply, where the MAC and hardware parsers
        // give null.
        assertEquals(BigInteger.ZERO, GetConfigurationIDPacketParser.parse(empty));
        assertEquals(0, GetDiagnosisModePacketParser.parse(empty));
        assertEquals(0, GetDiagnosisModePacketParser.parse(failed));
        assertNull(GetHardwareVersionPacketParser.parse(empty));
        assertNull(GetHardwareVersionPacketParser.parse(failed));
    }
}
