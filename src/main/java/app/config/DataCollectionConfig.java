package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    /**
     * The flag is resolved in this order: the stored preference, then the manifest meta-data, then
     * true.
     */
    public DataCollectionConfig(Context context, String prefsSuffix) {
        // Device-protected storage can be read before the user unlocks the device.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + prefsSuffix, 0);
        boolean enabled = true;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData is null and
                    // the manifest value is never seen.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Keep the default when the package cannot be found.
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
