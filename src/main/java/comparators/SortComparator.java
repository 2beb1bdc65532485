package comparators;

import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators of the lists shown by name, by kind, each without regard to case: 4 orders the
 * exposure games to pick (GameListAdapter), 6 and 7 a room's cameras (RoomCameraAdapter's ids and
 * rows), 9 the tag collections (TagCollectionAdapter).
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                return ComparisonsKt.compareValues(lower(((ExposureGameItem) obj).getName()), lower(((ExposureGameItem) obj2).getName()));
            case 6:
            case 7:
                return ComparisonsKt.compareValues(lower(((FacilityCamsItem) obj).getName()), lower(((FacilityCamsItem) obj2).getName()));
            default:
                return ComparisonsKt.compareValues(lower(((TagCollectionListItem) obj).getListName()), lower(((TagCollectionListItem) obj2).getListName()));
        }
    }

    private static String lower(String name) {
        return name != null ? name.toLowerCase(Locale.getDefault()) : null;
    }
}
