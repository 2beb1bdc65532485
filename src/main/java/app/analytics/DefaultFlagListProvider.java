package app.analytics;

import com.google.android.gms.internal.measurement.zzoj;

import java.util.List;

/**
 * A shared stateless instance. Each load call delegates again, and nothing is stored here.
 */
public final class DefaultFlagListProvider implements ThumbnailLoader {
    public static final DefaultFlagListProvider INSTANCE = new DefaultFlagListProvider();

    @Override
    public final Object load() {
        // Reading the shared list makes sure SelectionClickListener is initialized first.
        List entries = SelectionClickListener.entries;
        return zzoj.zzM();
    }
}
