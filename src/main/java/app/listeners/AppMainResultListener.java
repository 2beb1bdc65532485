/*
 * Handles results that AppMainActivity receives from three kinds of request, chosen by the kind
 * value given at construction, and logs failures of an update check. Kind 0 takes an
 * ActivityResult from the app update flow and only logs it. Kind 1 takes a single Boolean grant
 * for the notification permission and either starts the pending snip upload service or warns the
 * user. Any other kind takes a map of permission to grant and tells the activity's nearby manager
 * once every required permission is granted. onFailure ignores kind and only logs the exception.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.analytics.AppFragmentHelper;
import app.download2.AppUtilKt;

import com.google.android.gms.tasks.OnFailureListener;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.services.UploadPendingSnipService;

import java.util.Map;


public final class AppMainResultListener
implements ActivityResultCallback,
OnFailureListener {
    public final AppMainActivity activity;
    /**
     * Selects the branch in onActivityResult: 0 and 1 are specific, and every other value takes
     * the permission map branch, so the object passed in must match that kind's type or the cast
     * throws.
     */
    public final int kind;

    public AppMainResultListener(AppMainActivity appMainActivity, int kind) {
        this.kind = kind;
        this.activity = appMainActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        int kind = this.kind;
        boolean allGranted = true;
        AppMainActivity appMainActivity = this.activity;
        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult)object;
                boolean constant = AppMainActivity.lowDataMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
                int resultCode = result.getResultCode();
                String tag = appMainActivity.logTag;
                // Any code other than RESULT_OK, including a cancel, is logged as failed.
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(tag, "launchForAppUpdate: update flow completed");
                } else {
                    Log.d(tag, "launchForAppUpdate: update flow failed");
                }
                return;
            }
            case 1: {
                // Unboxing assumes a non-null Boolean; a null result would throw here.
                boolean granted = (Boolean)object;
                boolean constant = AppMainActivity.lowDataMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
                if (granted) {
                    // The running services are checked first, so a repeated grant does not start
                    // the upload service again while it runs.
                    if (!AppUtilKt.isServiceRunning(appMainActivity, UploadPendingSnipService.class)) {
                        appMainActivity.startService(new Intent(appMainActivity, UploadPendingSnipService.class));
                    }
                } else {
                    AppUtilKt.showToast(appMainActivity, "Notification Permission denied, Please enable from settings", true);
                    AlertDialog dialog = new AlertDialog.Builder(appMainActivity).setTitle("Notification Permission").setMessage("Notification permission is required for syncing the data, Please allow notification permission from setting").setPositiveButton("Ok", new ActionClickListener(appMainActivity, 1)).setNegativeButton("Cancel", null).create();
                    // Kept on the activity as the last dialog it showed; Cancel has no listener
                    // and only closes the dialog.
                    appMainActivity.alertDialog = dialog;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
                    dialog.show();
                }
                return;
            }
            default: {
                Map map = (Map)object;
                boolean constant = AppMainActivity.lowDataMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
                String[] permissions = AppFragmentHelper.getRequiredPermissions();
                for (String permission : permissions) {
                    // A permission missing from the map gives null, which is not TRUE, so it
                    // counts as denied. For example, required {A, B} with map {A: true} stops at
                    // B. An empty required list leaves allGranted true.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(map.get(permission), Boolean.TRUE)) {
                        allGranted = false;
                        break;
                    }
                }
                String tag = appMainActivity.logTag;
                if (allGranted) {
                    Log.d(tag, "onActivityResult: All Near by permissions granted");
                    appMainActivity.getNearbyManager().onNearbyPermissionsGranted();
                } else {
                    Log.d(tag, "onActivityResult: Near by permissions denied");
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        boolean constant = AppMainActivity.lowDataMode;
        AppMainActivity appMainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "it");
        Log.d(appMainActivity.logTag, "checkForUpdates: failed", exception);
    }
}
