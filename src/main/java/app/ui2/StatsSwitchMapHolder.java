/*
 * Table from each VideoViewMode ordinal to a case number: BOOKMARKS 1, BOOKMARK_EDIT 2, HEIGHLIGHT
 * 3, and every other mode 0.
 */
package app.ui2;

import app.stats.VideoViewMode;

public abstract class StatsSwitchMapHolder {
    public static final int[] $SwitchMap$app$stats$ViewMode;

    static {
        int[] mapping = new int[VideoViewMode.values().length];
        // If a constant is absent from the enum at run time, the lookup throws NoSuchFieldError
        // and that entry stays 0.
        try {
            mapping[VideoViewMode.BOOKMARKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoViewMode.BOOKMARK_EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoViewMode.HEIGHLIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$ViewMode = mapping;
    }
}
