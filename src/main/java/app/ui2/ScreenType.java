/*
 * Three screen kinds, each carrying an integer screen code equal to its declaration position (0 to
 * 2); getEntries exposes them as an immutable list built from values().
 */
package app.ui2;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;
public enum ScreenType {
    ROOM_SCREEN(0),
    CAMERA_SCREEN(1),
    GAME_SCREEN(2);
    private final int screenCode;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getScreenCode() {
        return this.screenCode;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ScreenType(int screenCode) {
        this.screenCode = screenCode;
    }
}
