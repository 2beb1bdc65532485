/*
 * Lists twelve video kinds, from CLIP_RECORDING to IMPORT, including slow-motion variants; they
 * carry no codes, so only name and position tell them apart.
 */
package app.stats;

public enum VideoType {
    CLIP_RECORDING,
    VIDEO_RECORDING,
    VIDEO_EDITING,
    VIDEO_EDITING_SLOW_MO,
    QUICK_EDITING,
    CLIP_RECORDING_SLOW_MO,
    VIDEO_RECORDING_SLOW_MO,
    VIDEO_SHARING,
    VIDEO_LINKING,
    VIDEO_PREVIEW_FRAME,
    TEMP_VIRTUAL,
    IMPORT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
