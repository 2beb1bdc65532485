/*
 * Settles a complete-update Task from the result Bundle. The base class cleans up first; then an
 * error.code of 0 succeeds with null and any other value fails.
 */
package app.update;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

public final class OnCompleteUpdateCallback extends UpdateCallback {
    public OnCompleteUpdateCallback(UpdateService updateService, TaskCompletionSource taskCompletionSource) {
        super(updateService, new com.google.android.gms.auth.api.identity.h_2("OnCompleteUpdateCallback", 2), taskCompletionSource);
    }

    @Override
    public final void o(Bundle bundle) {
        super.o(bundle);
        // A missing key reads as -2, so an empty Bundle fails the Task with InstallException(-2).
        // The trySet calls leave an already finished Task unchanged.
        int errorCode = bundle.getInt("error.code", -2);
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (errorCode != 0) {
            taskCompletionSource.trySetException(new InstallException(bundle.getInt("error.code", -2)));
        } else {
            taskCompletionSource.trySetResult(null);
        }
    }
}
