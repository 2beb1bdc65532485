/*
 * Names the three actions an item offers: delete, save and colour picking.
 */
package app.stats;

public enum ItemAction {
    DELETE,
    SAVE,
    COLOUR_PICKER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
