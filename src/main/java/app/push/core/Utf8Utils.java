package app.push.core;

public abstract class Utf8Utils {
    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isLeadByte(byte b) {
        // Bytes are signed: 0xBF is -65 and returns false, while 0xC0 is -64 and returns true.
        return b > -65;
    }
}
