/*
 * Holds one update offer: an available version code, two staleness values, and four optional
 * PendingIntents (a primary and a fallback for each update type). getPendingIntent picks the
 * intent that matches an AppUpdateOptions. AppUpdateManager.startUpdateFlow sets updateStarted, so
 * the same offer is launched at most once.
 */
package app.update;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int availableVersionCode;
    public final long clientVersionStalenessMillis;
    public final PendingIntent flexibleFallbackIntent;
    public final PendingIntent flexiblePendingIntent;
    public final PendingIntent immediateFallbackIntent;
    public final PendingIntent immediatePendingIntent;
    public final long minimumStalenessMillis;
    /**
     * This is the only mutable field; once it is true, startUpdateFlow rejects this object.
     */
    public boolean updateStarted = false;

    public AppUpdateInfo(int availableVersionCode, long minimumStalenessMillis, long clientVersionStalenessMillis, PendingIntent flexiblePendingIntent, PendingIntent immediatePendingIntent, PendingIntent flexibleFallbackIntent, PendingIntent immediateFallbackIntent) {
        this.availableVersionCode = availableVersionCode;
        this.minimumStalenessMillis = minimumStalenessMillis;
        this.clientVersionStalenessMillis = clientVersionStalenessMillis;
        this.flexiblePendingIntent = flexiblePendingIntent;
        this.immediatePendingIntent = immediatePendingIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
    }

    /**
     * Type 0 reads the immediate intents and type 1 the flexible ones; any other type returns
     * null. A non-null primary intent is returned at once, before the fallback rule is checked.
     */
    public final PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
        int useFallback;
        long clientStaleness = this.clientVersionStalenessMillis;
        long minimumStaleness = this.minimumStalenessMillis;
        boolean allowAssetPackDeletion = appUpdateOptions.allowAssetPackDeletion;
        int appUpdateType = appUpdateOptions.appUpdateType;
        if (appUpdateType != 0) {
            if (appUpdateType == 1) {
                PendingIntent pendingIntent = this.flexiblePendingIntent;
                if (pendingIntent != null) {
                    return pendingIntent;
                }
                // The fallback is used only when asset-pack deletion is allowed and the client is
                // at least as stale as the minimum. For example, a minimum of 5000 ms and a client
                // staleness of 3000 ms gives null, while 5000 ms returns the fallback, which may
                // itself be null.
                if (!allowAssetPackDeletion || minimumStaleness > clientStaleness) {
                    useFallback = 0;
                } else {
                    useFallback = 1;
                }
                if (useFallback != 0) {
                    return this.flexibleFallbackIntent;
                }
            }
        } else {
            PendingIntent pendingIntent2 = this.immediatePendingIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            if (!allowAssetPackDeletion || minimumStaleness > clientStaleness) {
                useFallback = 0;
            } else {
                useFallback = 1;
            }
            if (useFallback != 0) {
                return this.immediateFallbackIntent;
            }
        }
        // Reached for unknown types, or when neither the primary intent nor the fallback rule
        // applies; null makes startUpdateFlow return false.
        return null;
    }
}
