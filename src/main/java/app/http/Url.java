package app.http;

/** Upper-case hex digits used for percent-encoding URL parts. */
public final class Url {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private Url() {
    }
}
