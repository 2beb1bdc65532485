package app.lan;

import android.content.Context;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.room.DBRepository;

import kotlin.jvm.functions.Function0;

/**
 * Builds LanManager's lazy values. kind 0 is the device's unique_id (the number after "#" in the
 * advertised service name), 1 the NsdManager, 2 the app preferences and any other kind the
 * repository.
 */
public final class LanManagerInitializer implements Function0<Object> {
    public final LanManager owner;
    public final int kind;

    public LanManagerInitializer(LanManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Context context = owner.context;
        switch (kind) {
            case 0:
                return AppUtilKt.getAppPreferences(context).getInt("unique_id", 0);
            case 1:
                return context.getSystemService(Context.NSD_SERVICE);
            case 2:
                return AppUtilKt.getAppPreferences(context);
            default:
                return new DBRepository(context);
        }
    }
}
