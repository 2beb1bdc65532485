/*
 * Maps ZIP compression method codes to constants and back: 0 is stored, 8 is deflate, and 99 marks
 * AES-encrypted entries.
 */
package n9;

import net.lingala.zip4j.exception.ZipException;

public enum CompressionMethod {
    STORE(0),
    DEFLATE(8),
    AES_INTERNAL_ONLY(99);

    private int code;

    CompressionMethod(int code) {
        this.code = code;
    }

    public static CompressionMethod getCompressionMethodFromCode(int code) throws ZipException {
        for (CompressionMethod compressionMethod : values()) {
            if (compressionMethod.getCode() == code) {
                return compressionMethod;
            }
        }
        // An unmatched code, such as 12, throws with a null message and the
        // UNKNOWN_COMPRESSION_METHOD type.
        ZipException.Type errorType = ZipException.Type.UNKNOWN_COMPRESSION_METHOD;
        throw new ZipException((String) null, errorType);
    }

    public int getCode() {
        return this.code;
    }
}
