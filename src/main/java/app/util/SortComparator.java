package app.util;

import com.garlato.snipbackai.data.TeamItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparator of the dashboard's team list (SaveStialCallback, kind 18): teams by name without
 * regard to case, as the team lists of the games screens order them.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String name = ((TeamItem) obj).getName();
        String name2 = ((TeamItem) obj2).getName();
        return ComparisonsKt.compareValues(name != null ? name.toLowerCase(Locale.ROOT) : null,
                name2 != null ? name2.toLowerCase(Locale.ROOT) : null);
    }
}
