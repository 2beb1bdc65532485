package app.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the Firebase password of an account from text built out of its email (and id): the
 * SHA-256 digest of the UTF-8 text as lowercase hex, so the same account always gets the same one.
 */
public final class PasswordHasher {
    public static final int STATE = 0;

    private PasswordHasher() {
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashString(String text) {
        return hash(text);
    }
}
