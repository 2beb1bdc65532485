/*
 * Orders several kinds of list items, with type picking both the item class and the key. Types 0
 * to 5 compare SnipsItem ids as strings, 6 to 9 compare lower-cased tag or list names, 10 compares
 * numeric creation times, and 11 and 14 compare the number before the first dash of a SnipsItem
 * id. Types 12 and 13 compare MissedSnipsItem id and to, and any other type compares plain strings
 * from their fifth character on. The keyed cases use compareValues, so a null key sorts before any
 * non-null one.
 */
package app.upload;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.MissedSnipsItem;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SnipsComparator implements Comparator {
    /**
     * Fixed at construction; it must match the element type being sorted, or compare fails with
     * ClassCastException.
     */
    public final int type;

    public SnipsComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0:
                // Cases 11 and 14 pass these ids to substringBefore, so they are strings and sort
                // by characters, e.g. "10" before "9".
                return ComparisonsKt.compareValues(((SnipsItem) first).getId(), ((SnipsItem) second).getId());
            case 1:
                return ComparisonsKt.compareValues(((SnipsItem) first).getId(), ((SnipsItem) second).getId());
            case 2:
                return ComparisonsKt.compareValues(((SnipsItem) first).getId(), ((SnipsItem) second).getId());
            case 3:
                return ComparisonsKt.compareValues(((SnipsItem) first).getId(), ((SnipsItem) second).getId());
            case 4:
                return ComparisonsKt.compareValues(((SnipsItem) first).getId(), ((SnipsItem) second).getId());
            case 5:
                return ComparisonsKt.compareValues(((SnipsItem) first).getId(), ((SnipsItem) second).getId());
            // Each non-null name goes through AppHelpers.toLowerCaseLocale before comparing; a
            // null name stays null and sorts first.
            case 6: {
                String name = ((CustomTag) first).getName();
                String lowerName = name != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)") : null;
                String name2 = ((CustomTag) second).getName();
                return ComparisonsKt.compareValues(lowerName,
                        name2 != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)") : null);
            }
            case 7: {
                String name = ((CustomTag) first).getName();
                String lowerName = name != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)") : null;
                String name2 = ((CustomTag) second).getName();
                return ComparisonsKt.compareValues(lowerName,
                        name2 != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)") : null);
            }
            case 8: {
                String name = ((CustomTag) first).getName();
                String lowerName = name != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)") : null;
                String name2 = ((CustomTag) second).getName();
                return ComparisonsKt.compareValues(lowerName,
                        name2 != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)") : null);
            }
            // Uses the same scheme as the tag cases, applied to TagCollectionListItem list names.
            case 9: {
                String listName = ((TagCollectionListItem) first).getListName();
                String lowerName = listName != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", listName, "this as java.lang.String).toLowerCase(locale)") : null;
                String listName2 = ((TagCollectionListItem) second).getListName();
                return ComparisonsKt.compareValues(lowerName,
                        listName2 != null
                        ? AppHelpers.toLowerCaseLocale("getDefault(...)", listName2, "this as java.lang.String).toLowerCase(locale)") : null);
            }
            case 10: {
                // Unparsable or missing timestamps count as 0
                String createdAt = ((SnipsItem) first).getCreatedAt();
                long secondValue = 0L;
                Long parsed;
                long firstValue;
                if (createdAt != null && (parsed = StringsKt.toLongOrNull(createdAt)) != null) {
                    firstValue = parsed;
                } else {
                    firstValue = 0L;
                }
                Long boxedFirst = firstValue;
                String createdAt2 = ((SnipsItem) second).getCreatedAt();
                if (createdAt2 != null) {
                    Long parsed2 = StringsKt.toLongOrNull(createdAt2);
                    if (parsed2 != null) {
                        secondValue = parsed2;
                    }
                }
                // Example: "1700" against "abc" compares 1700 with 0 and returns a positive value.
                return ComparisonsKt.compareValues(boxedFirst, secondValue);
            }
            case 11:
                // substringBefore returns the whole id when it has no dash, e.g. "1700-3" gives
                // 1700 and "42" gives 42, while a non-numeric part such as "x-1" gives null and
                // sorts first.
                return ComparisonsKt.compareValues(StringsKt.toLongOrNull(StringsKt.substringBefore(((SnipsItem) first).getId(), "-", ((SnipsItem) first).getId())), StringsKt.toLongOrNull(StringsKt.substringBefore(((SnipsItem) second).getId(), "-", ((SnipsItem) second).getId())));
            case 12:
                return ComparisonsKt.compareValues(((MissedSnipsItem) first).getId(), ((MissedSnipsItem) second).getId());
            case 13:
                // Compares the to values of two MissedSnipsItem rows with the same null-first
                // rule.
                return ComparisonsKt.compareValues(((MissedSnipsItem) first).getTo(), ((MissedSnipsItem) second).getTo());
            case 14:
                return ComparisonsKt.compareValues(StringsKt.toLongOrNull(StringsKt.substringBefore(((SnipsItem) first).getId(), "-", ((SnipsItem) first).getId())), StringsKt.toLongOrNull(StringsKt.substringBefore(((SnipsItem) second).getId(), "-", ((SnipsItem) second).getId())));
            default: {
                String left = (String) first;
                String right = (String) second;
                // Inputs in the default case must be non-null strings; a null fails here with an
                // exception before any comparison.
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                // The loop covers only indexes present in both strings, so strings of length 4 or
                // less go straight to the length check.
                int min = Math.min(left.length(), right.length());
                // Compare character by character, skipping the first four characters
                for (int index = 4; index < min; index++) {
                    char leftChar = left.charAt(index);
                    char rightChar = right.charAt(index);
                    if (leftChar != rightChar) {
                        // The first differing character decides, e.g. "abcd12" against "wxyz13"
                        // differs at index 5, where '2' is below '3', giving -1.
                        if (Intrinsics.compare(leftChar, rightChar) >= 0) {
                            return 1;
                        }
                        return -1;
                    }
                }
                int length = left.length();
                int length2 = right.length();
                // With no difference found, the shorter string sorts first, e.g. "ab" before
                // "zzz", and "abcd" and "wxyz" compare equal since their first four characters are
                // never read.
                if (length == length2) {
                    return 0;
                }
                if (length >= length2) {
                    return 1;
                }
                return -1;
            }
        }
    }
}
