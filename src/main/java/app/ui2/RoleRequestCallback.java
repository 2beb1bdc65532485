/*
 * Acts for a DashboardFragment both as the activity-result callback for a role request and as the
 * Dexter listener for permission-request errors.
 */
package app.ui2;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class RoleRequestCallback implements ActivityResultCallback<ActivityResult>, PermissionRequestErrorListener {
    public final DashboardFragment fragment;

    public RoleRequestCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        DashboardFragment fragment = this.fragment;
        // -1 is Activity.RESULT_OK. Any other result, such as a cancel, is dropped without
        // logging.
        if (result.getResultCode() == -1) {
            String TAG = fragment.getLogTag();
            Log.d(TAG, "onActivityResult: setting role was successful");
        }
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        Fragment fragment = this.fragment;
        // The toast uses the application context, reached through requireActivity, which throws if
        // the fragment is not attached to an activity.
        Toast.makeText(fragment.requireActivity().getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
