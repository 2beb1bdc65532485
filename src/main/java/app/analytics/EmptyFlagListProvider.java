package app.analytics;

import com.google.android.gms.internal.measurement.zzoj;

import java.util.List;

/**
 * A shared stateless instance. Each load call delegates again, and nothing is stored here.
 */
public final class EmptyFlagListProvider implements ThumbnailLoader {
    public static final EmptyFlagListProvider INSTANCE = new EmptyFlagListProvider();

    @Override
    public final Object load() {
        // Reading the shared list makes sure SelectionClickListener is initialized first.
        List entries = SelectionClickListener.entries;
        return zzoj.zzE();
    }
}
