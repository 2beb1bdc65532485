/*
 * Pairs each AES version with its stored number and looks versions up by number.
 */
package n9;

import net.lingala.zip4j.exception.ZipException;

public enum AesVersion {
    ONE(1),
    TWO(2);

    private int versionNumber;

    AesVersion(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public static AesVersion getFromVersionNumber(int versionNumber) throws ZipException {
        for (AesVersion aesVersion : values()) {
            if (aesVersion.versionNumber == versionNumber) {
                return aesVersion;
            }
        }
        // Any number other than 1 or 2 ends the search here with a ZipException.
        throw new ZipException("Unsupported Aes version");
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }
}
