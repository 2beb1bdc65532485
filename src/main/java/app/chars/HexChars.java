package app.chars;

/** Lower-case hex digits. */
public final class HexChars {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private HexChars() {
    }
}
