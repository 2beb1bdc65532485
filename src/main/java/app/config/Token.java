/*
 * Wraps one string so that it compares, hashes and prints by that value alone. Two Token instances
 * are equal when their strings are equal or both null.
 */
package app.config;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.token, ((Token) obj).token);
    }

    public final int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + token.hashCode(), or 31 for a null
        // token, so equal tokens always hash alike.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.token);
        return helper.toString();
    }
}
