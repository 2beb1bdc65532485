/*
 * Immutable value that pairs an update type with the asset-pack deletion flag, compared and hashed
 * by both fields. newBuilder marks both properties as set, so its builder can build without
 * further calls.
 */
package app.update;

public final class AppUpdateOptions {
    public final boolean allowAssetPackDeletion;
    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static AppUpdateOptionsBuilder newBuilder(int appUpdateType) {
        AppUpdateOptionsBuilder appUpdateOptionsBuilder = new AppUpdateOptionsBuilder();
        appUpdateOptionsBuilder.appUpdateType = appUpdateType;
        // Bit 1 records appUpdateType and bit 2 records allowAssetPackDeletion; with both set the
        // flags equal 3, which build requires.
        byte flags = (byte) (appUpdateOptionsBuilder.initializedFlags | 1);
        appUpdateOptionsBuilder.allowAssetPackDeletion = false;
        appUpdateOptionsBuilder.initializedFlags = (byte) (flags | 2);
        return appUpdateOptionsBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppUpdateOptions)) {
            return false;
        }
        AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
        return this.appUpdateType == appUpdateOptions.appUpdateType && this.allowAssetPackDeletion == appUpdateOptions.allowAssetPackDeletion;
    }

    @Override
    public final int hashCode() {
        int type = this.appUpdateType;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The int product
        // wraps on overflow, as Java int arithmetic does.
        return ((type ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "AppUpdateOptions{appUpdateType=" + this.appUpdateType + ", allowAssetPackDeletion=" + this.allowAssetPackDeletion + "}";
    }
}
