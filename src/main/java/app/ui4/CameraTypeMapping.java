/*
 * Builds a lookup from each LibrarySection ordinal to a case number from 1 to 5, for switch
 * statements over that enum. A constant that is absent at run time is skipped, and any ordinal
 * left unmapped reads 0.
 */
package app.ui4;

import app.stats.LibrarySection;

public abstract class CameraTypeMapping {
    public static final int[] $SwitchMap$app$stats$FilmCategory;

    static {
        int[] mapping = new int[LibrarySection.values().length];
        try {
            mapping[LibrarySection.PUBLIC_FILM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LibrarySection.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LibrarySection.PRACTICES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LibrarySection.SHARED_WITH_ME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LibrarySection.DELETED_FILM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$FilmCategory = mapping;
    }
}
