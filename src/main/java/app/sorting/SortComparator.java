package app.sorting;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.ExposureGameItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators of the tag dialog and the courts, by kind: 14 to 17 order tags by name without
 * regard to case (TagMembersLoader: the organization's tags, 16 under a collection and 14 under the
 * home tags, and those of the user's own organization, 17 and 15), 19 the exposure games waiting
 * for their court earliest game date first (GamesValueListener).
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 19:
                return ComparisonsKt.compareValues(((ExposureGameItem) obj).getGameDate(), ((ExposureGameItem) obj2).getGameDate());
            default: {
                String name = ((CustomTag) obj).getName();
                String name2 = ((CustomTag) obj2).getName();
                return ComparisonsKt.compareValues(name != null ? name.toLowerCase(Locale.getDefault()) : null,
                        name2 != null ? name2.toLowerCase(Locale.getDefault()) : null);
            }
        }
    }
}
