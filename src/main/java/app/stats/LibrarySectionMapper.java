/*
 * Maps an integer code to its LibrarySection through an explicit switch with one case per code
 * from 0 to 9.
 */
package app.stats;

public final class LibrarySectionMapper {
    public static LibrarySection fromCode(int code) {
        LibrarySection result;
        // Each case number must stay equal to its constant's code; a new section needs its own
        // case here or it maps to EVENT.
        switch (code) {
            case 0:
                result = LibrarySection.EVENT;
                break;
            case 1:
                result = LibrarySection.PRACTICES;
                break;
            case 2:
                result = LibrarySection.SCOUT;
                break;
            case 3:
                result = LibrarySection.TUTORIALS;
                break;
            case 4:
                result = LibrarySection.SHARED_WITH_ME;
                break;
            case 5:
                result = LibrarySection.PUBLIC_FILM;
                break;
            case 6:
                result = LibrarySection.LIKED_FILM;
                break;
            case 7:
                result = LibrarySection.LOCAL_FILM;
                break;
            case 8:
                result = LibrarySection.MULTI_STATS;
                break;
            case 9:
                result = LibrarySection.DELETED_FILM;
                break;
            // Any other code, for example 10 or -1, yields EVENT, the same result as code 0, so
            // callers cannot tell an unknown code from EVENT.
            default:
                result = LibrarySection.EVENT;
                break;
        }
        return result;
    }
}
