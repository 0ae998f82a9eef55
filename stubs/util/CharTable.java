// Stand-in for Glide's Util: the hex digits of its key strings.
package util;

public final class CharTable {
    public static final char[] TABLE = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
