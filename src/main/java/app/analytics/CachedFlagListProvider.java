package app.analytics;

import com.google.android.gms.internal.measurement.zzra;

import java.util.List;

/**
 * A shared stateless instance. Each load call delegates again, and nothing is stored here.
 */
public final class CachedFlagListProvider implements ThumbnailLoader {
    public static final CachedFlagListProvider INSTANCE = new CachedFlagListProvider();

    @Override
    public final Object load() {
        // Reading the shared list makes sure SelectionClickListener is initialized first.
        List entries = SelectionClickListener.entries;
        return zzra.zze();
    }
}
