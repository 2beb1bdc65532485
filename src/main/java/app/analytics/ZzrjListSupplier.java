/*
 * Singleton ThumbnailLoader whose getEmptyList returns whatever zzrj.zzd() gives, after reading
 * SelectionClickListener.ENTRIES, which initializes that class if needed.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzrj;

import java.util.List;

public final class ZzrjListSupplier implements ThumbnailLoader {
    public static final ZzrjListSupplier INSTANCE = new ZzrjListSupplier();

    @Override
    public final Object getEmptyList() {
        List list = SelectionClickListener.ENTRIES;
        return zzrj.zzd();
    }
}
