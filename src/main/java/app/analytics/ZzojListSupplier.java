/*
 * Singleton ThumbnailLoader whose getEmptyList returns whatever zzoj.zzn() gives, after reading
 * SelectionClickListener.ENTRIES, which initializes that class if needed.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzoj;

import java.util.List;

public final class ZzojListSupplier implements ThumbnailLoader {
    public static final ZzojListSupplier INSTANCE = new ZzojListSupplier();

    @Override
    public final Object getEmptyList() {
        List list = SelectionClickListener.ENTRIES;
        return zzoj.zzn();
    }
}
