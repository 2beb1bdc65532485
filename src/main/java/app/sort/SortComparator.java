package app.sort;

import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.data.GameItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators of scheduled games, by kind, each earliest game date first: 5 orders a room's
 * games (FacilityGamesReceiver), 22 the stored tournament games (TournamentLoader).
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 5:
                return Double.compare(((GameItem) obj).getGameDate(), ((GameItem) obj2).getGameDate());
            default:
                return ComparisonsKt.compareValues(((ExposureGameItem) obj).getGameDate(), ((ExposureGameItem) obj2).getGameDate());
        }
    }
}
