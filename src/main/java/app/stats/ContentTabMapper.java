/*
 * Resolves a ContentTab from its integer code by a linear scan over values().
 */
package app.stats;

import java.util.NoSuchElementException;

public final class ContentTabMapper {
    // Throws when no tab has the given code.
    public static ContentTab fromCode(final int code) {
        ContentTab[] tabs = ContentTab.values();
        int index = 0;
        int length = tabs.length;

        // Returns the first tab whose code matches; for example, code 4 gives SCHEDULE. Codes are
        // distinct, so that tab is the only match.
        while (index < length) {
            final ContentTab it = tabs[index];
            if (it.getCode() == code) {
                return it;
            }
            index++;
        }

        final String message = "Array contains no element matching the predicate.";
        throw new NoSuchElementException(message);
    }
}
