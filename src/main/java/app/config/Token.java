package app.config;

import com.bumptech.glide.c;

import h.j_2;

import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    /**
     * Equality and hashCode both depend only on token, so equal tokens always hash alike.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        return c.m(this.token, ((Token) obj).token);
    }

    public final int hashCode() {
        // Hashing a one-element array gives 31 + token.hashCode(), or 31 when token is null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        j_2 helper = new j_2(this);
        helper.n(this.token, "token");
        return helper.toString();
    }
}
