/*
 * Singleton ThumbnailLoader whose getEmptyList returns whatever zzpn.zzd() gives, after reading
 * SelectionClickListener.ENTRIES, which initializes that class if needed.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzpn;

import java.util.List;

public final class ZzpnListSupplier implements ThumbnailLoader {
    public static final ZzpnListSupplier INSTANCE = new ZzpnListSupplier();

    @Override
    public final Object getEmptyList() {
        List list = SelectionClickListener.ENTRIES;
        return zzpn.zzd();
    }
}
