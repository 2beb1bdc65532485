package fragments;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators of the CUSTOM TAGS screens' lists (DispatchCallback), by kind, each by name
 * without regard to case: 6 and 7 order the tag collections on a tablet (tag 7), 10 and 11 those
 * on a phone (tag 8), 12 the tags of the collection selected there.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 12:
                return ComparisonsKt.compareValues(lower(((CustomTag) obj).getName()), lower(((CustomTag) obj2).getName()));
            default:
                return ComparisonsKt.compareValues(lower(((TagCollectionListItem) obj).getListName()), lower(((TagCollectionListItem) obj2).getListName()));
        }
    }

    private static String lower(String name) {
        return name != null ? name.toLowerCase(Locale.getDefault()) : null;
    }
}
