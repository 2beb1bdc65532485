package app.ui4;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.room.DBRepository;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of the ui4 adapters; kind picks the value and owner is the adapter that asked for
 * it: 1 the app preferences of a PlayersAdapter (its roles' checks), 4 those of a CourtAdapter, 7 and 10 a DBRepository on the context of a
 * LiveSessionAdapter or a SavedItemsAdapter. The other kinds are created but never read.
 */
public final class AdapterLazyInitializer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public AdapterLazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return AppUtilKt.getAppPreferences(((PlayersAdapter) owner).activity);
            case 4:
                return AppUtilKt.getAppPreferences(((CourtAdapter) owner).context);
            case 7:
                return new DBRepository(((LiveSessionAdapter) owner).context);
            case 10:
                return new DBRepository(((SavedItemsAdapter) owner).context);
            default:
                return null;
        }
    }
}
