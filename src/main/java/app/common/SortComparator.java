package app.common;

import com.garlato.snipbackai.data.DefaultSetting;
import com.garlato.snipbackai.data.Players;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators of the team editor (CreateTeamFragment), by kind: 24 to 26 order players by name
 * without regard to case (the team's members, the organization's members, the organization's
 * members not on the team), 27 and 28 order a team's default settings oldest first (home, away),
 * so that the last of a type is the newest.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 27:
            case 28:
                return Integer.compare(((DefaultSetting) obj).getId(), ((DefaultSetting) obj2).getId());
            default: {
                String name = ((Players) obj).getName();
                String name2 = ((Players) obj2).getName();
                return ComparisonsKt.compareValues(name != null ? name.toLowerCase(Locale.getDefault()) : null,
                        name2 != null ? name2.toLowerCase(Locale.getDefault()) : null);
            }
        }
    }
}
