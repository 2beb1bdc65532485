/*
 * Pairs each mode with the mode string that java.io.RandomAccessFile accepts.
 */
package n9;

public enum FileMode {
    READ("r"),
    WRITE("rw");

    private String value;

    FileMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
