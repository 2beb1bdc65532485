/*
 * Client-side Binder proxy for the IDynamiteLoader interface named in the constructor. Each public
 * method packs its arguments into a Parcel obtained from zza() and sends it through zzB with a
 * fixed transaction code. It then turns the reply's strong binder into a v1.a_2 via v1.b.a.
 * Transport failures surface as RemoteException.
 */
package app.services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzc;

// Binder proxy for the com.google.android.gms.dynamite.IDynamiteLoader interface.
public final class DynamiteLoaderStub extends com.google.android.gms.internal.common.zza {
    public DynamiteLoaderStub(IBinder iBinder) {
        // The descriptor must match the one the remote implementation expects for this interface.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final v1.a_2 loadModule(v1.b b1, String str, int i10) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, b1);
        zza.writeString(str);
        zza.writeInt(i10);
        // Transaction code 2 selects the remote loadModule. The remote side reads the object, the
        // string and then the int in this write order, so reordering the writes corrupts the call.
        Parcel zzB = zzB(2, zza);
        v1.a_2 c = v1.b.a(zzB.readStrongBinder());
        // The reply is recycled only after the binder has been read, because reading from a
        // recycled Parcel is invalid.
        zzB.recycle();
        return c;
    }

    public final v1.a_2 loadModuleFallback(v1.b b1, String str, int i10, v1.b b2) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, b1);
        zza.writeString(str);
        zza.writeInt(i10);
        zzc.zze(zza, b2);
        // Code 8 carries the same arguments as loadModule with a second object appended after the
        // int.
        Parcel zzB = zzB(8, zza);
        v1.a_2 c = v1.b.a(zzB.readStrongBinder());
        zzB.recycle();
        return c;
    }

    public final v1.a_2 loadModuleLocal(v1.b b1, String str, int i10) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, b1);
        zza.writeString(str);
        zza.writeInt(i10);
        Parcel zzB = zzB(4, zza);
        v1.a_2 c = v1.b.a(zzB.readStrongBinder());
        zzB.recycle();
        return c;
    }

    public final v1.a_2 loadModuleVersioned(v1.b b1, String str, boolean z10, long j10) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, b1);
        zza.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, and the long follows it.
        zza.writeInt(z10 ? 1 : 0);
        zza.writeLong(j10);
        Parcel zzB = zzB(7, zza);
        v1.a_2 c = v1.b.a(zzB.readStrongBinder());
        zzB.recycle();
        return c;
    }
}
