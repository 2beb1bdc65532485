package app.comparators;

import com.garlato.snipbackai.data.MountPositionData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparator of a camera's presets (MountPositionAdapter, kind 8): mount positions by their
 * position number, so that row n - 1 holds preset n, the row PRESET_n lights.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((MountPositionData) obj).getPosition(), ((MountPositionData) obj2).getPosition());
    }
}
