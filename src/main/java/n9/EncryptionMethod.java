/*
 * Lists the encryption schemes an entry can use, including none.
 */
package n9;

public enum EncryptionMethod {
    NONE,
    ZIP_STANDARD,
    ZIP_STANDARD_VARIANT_STRONG,
    AES
}
