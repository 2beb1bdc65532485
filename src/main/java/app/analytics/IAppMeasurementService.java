/*
 * Binder-style interface, extending IInterface, for the measurement service. Most methods identify
 * the calling app by a zzq value and throw RemoteException when the call fails.
 * recordEventTimestamp is the only method with no throws clause. Results come back as untyped
 * Lists or, for a raw event bundle, as a byte array.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

import java.util.List;

public interface IAppMeasurementService extends IInterface {
    void beginSession(zzq info) throws RemoteException;

    void endSession(zzq info) throws RemoteException;

    String getAppInstanceId(zzq info) throws RemoteException;

    /**
     * Looks properties up by package name, whereas getFilteredUserProperties takes a zzq app info
     * instead.
     */
    List getConditionalUserProperties(String packageName, String origin, String name) throws RemoteException;

    List getFilteredUserProperties(String origin, String name, zzq info) throws RemoteException;

    /**
     * Returns the encoded bytes of one event for the given package.
     */
    byte[] getRawEventBundle(zzau event, String packageName) throws RemoteException;

    /**
     * The includeAll flag is passed through to the service.
     */
    List getUserProperties(String packageName, String origin, String name, boolean includeAll) throws RemoteException;

    List getUserPropertiesByOrigin(String origin, String name, boolean includeAll, zzq info) throws RemoteException;

    void logEvent(zzau event, zzq info) throws RemoteException;

    void recordAppInstall(zzq info) throws RemoteException;

    void recordEventTimestamp(String timestamp, String eventTimestampString, String packageName, long sessionStartTime);

    void resetData(zzq info) throws RemoteException;

    void setConditionalUserProperty(zzac property, zzq info) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzq info) throws RemoteException;

    void setUserProperty(zzlk property, zzq info) throws RemoteException;
}
