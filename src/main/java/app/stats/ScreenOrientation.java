/*
 * Two screen orientations named in lower case, so name() yields landscape or portrait; they carry
 * no numeric code.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenOrientation {
    landscape,
    portrait;

    private static final EnumEntries<ScreenOrientation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScreenOrientation> getEntries() {
        return $ENTRIES;
    }
}
