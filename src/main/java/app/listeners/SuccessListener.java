/*
 * Adapts a Kotlin one-argument function to a Play Services OnSuccessListener: on success, the
 * task's result object is passed straight to the function and the function's return value is
 * dropped. Every kind, 0 to 7 and any other value, ends in that same call. Kinds differ only in
 * which static field of another class is read first, and the sign-in screen uses kinds 0 and 1.
 */
package app.listeners;

import app.ui2.RecorderFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.control.CameraControl2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import nearby.NearbyManager;

public final class SuccessListener implements OnSuccessListener {
    /**
     * Checked for null in every branch before it is called, so a null function fails with an
     * exception when the task succeeds, not at construction.
     */
    public final Function1 callback;
    /**
     * Values named in the switch are 0 to 7; any other value goes to the default branch, which
     * forwards the result the same way.
     */
    public final int kind;

    public SuccessListener(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object object) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        switch (kind) {
            case 7: {
                // Reading this static field makes the JVM initialize NearbyManager if that has not
                // happened yet.
                Lazy nearbyInstance = NearbyManager.permissionsLazy;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 6: {
                Lazy nearbyInstance = NearbyManager.permissionsLazy;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 5: {
                Lazy nearbyInstance = NearbyManager.permissionsLazy;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 4: {
                Lazy nearbyInstance = NearbyManager.permissionsLazy;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 3: {
                boolean constant = AppMainActivity.lowDataMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 2: {
                boolean constant = AppMainActivity.lowDataMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 1: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            case 0: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
            default: {
                // As in the other branches, the static read may initialize RecorderFragment first;
                // the success value then goes to the function unchanged.
                CameraControl2 cameraControl = RecorderFragment.cameraControl;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Function1)function1, "$tmp0");
                ((Function1)function1).invoke(object);
                return;
            }
        }
    }
}
