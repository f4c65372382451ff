package ru.prirora.launcher.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HexCodecTest {

    @Test
    void writesHexDigits() {
        assertEquals("00ff1a", HexCodec.appendHexBytes(new StringBuilder(), new byte[] {0, -1, 0x1a}).toString());
        assertEquals("0000abcd", HexCodec.appendHex(new StringBuilder(), 0xabcd).toString());
        assertEquals("fffe", HexCodec.appendHex(new StringBuilder(), (short) -2).toString());
        assertEquals("00000000000000ff", HexCodec.appendHex(new StringBuilder(), 255L).toString());
    }

    @Test
    void parsingSkipsNonHexAndStopsAtTheTypeWidth() {
        assertEquals(0x1aBcL, HexCodec.parseHexLong("1a:Bc"));
        assertEquals(0x123456789abcdef0L, HexCodec.parseHexLong("123456789abcdef0ff"));
        assertEquals((short) 0xab12, HexCodec.parseHexShort("AB-12-34"));
        assertEquals(0, HexCodec.parseHexShort("xyz"));
    }
}
