package app.ui4;

import com.garlato.snipbackai.room.DBRepository;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of TagAdapter; kind 1 is the repository on the adapter's activity. The other kinds
 * are created but never read.
 */
public final class ActivityServiceFactory implements Function0<Object> {
    public final TagAdapter owner;
    public final int kind;

    public ActivityServiceFactory(TagAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return new DBRepository(owner.activity);
        }
        return null;
    }
}
