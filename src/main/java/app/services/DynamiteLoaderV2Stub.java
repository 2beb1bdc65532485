/*
 * Proxy for the V2 loader interface, built the same way as the older loader proxy. Both methods
 * write an object, a string, an int and a second object in that order. They differ only in the
 * transaction code: 2 for loadModuleV2 and 3 for the fallback. The reply's strong binder is
 * converted via v1.b.a, and the reply Parcel is recycled before the method returns.
 */
package app.services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzc;

// Binder proxy for the com.google.android.gms.dynamite.IDynamiteLoaderV2 interface.
public final class DynamiteLoaderV2Stub extends com.google.android.gms.internal.common.zza {
    public DynamiteLoaderV2Stub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final v1.a_2 loadModuleV2(v1.b b1, String str, int i10, v1.b b2) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, b1);
        zza.writeString(str);
        zza.writeInt(i10);
        zzc.zze(zza, b2);
        Parcel zzB = zzB(2, zza);
        v1.a_2 c = v1.b.a(zzB.readStrongBinder());
        zzB.recycle();
        return c;
    }

    public final v1.a_2 loadModuleV2Fallback(v1.b b1, String str, int i10, v1.b b2) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, b1);
        zza.writeString(str);
        zza.writeInt(i10);
        zzc.zze(zza, b2);
        Parcel zzB = zzB(3, zza);
        v1.a_2 c = v1.b.a(zzB.readStrongBinder());
        zzB.recycle();
        return c;
    }
}
