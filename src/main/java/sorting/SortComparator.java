package sorting;

import com.garlato.snipbackai.data.Players;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparator of the team editor's search (PlayerSearchWatcher, kind 23): the team's players by
 * name without regard to case, as the team editor orders them.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String name = ((Players) obj).getName();
        String name2 = ((Players) obj2).getName();
        return ComparisonsKt.compareValues(name != null ? name.toLowerCase(Locale.getDefault()) : null,
                name2 != null ? name2.toLowerCase(Locale.getDefault()) : null);
    }
}
