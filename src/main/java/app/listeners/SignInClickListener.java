/*
 * Handles the sign-in screen's buttons, with action picking what a click does. Actions 2 and 3
 * check the network and start ActivitySignIn's own sign-in intent. Action 4 signs in through a
 * Firebase OAuth provider, reusing a pending result when there is one. Actions 0 and 1, and any
 * other value, open the register or forgot password screen and close the sign-in screen.
 * Successful Firebase tasks go through SuccessListener into SignInSuccessCallback, and failures go
 * to SignInResultCallback, each with a kind that tells the callback which path ran.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.garlato.snipbackai.activity.ActivityRegister;
import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.ForgotPassword;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;

import com.google.firebase.auth.OAuthProvider;

public final class SignInClickListener implements View.OnClickListener {
    public final ActivitySignIn activity;
    /**
     * Chooses the onClick branch: 0 register, 1 forgot password via setIntent, 2 and 3 the sign-in
     * intent, 4 the OAuth provider, and any other value forgot password started directly.
     */
    public final int action;

    public SignInClickListener(ActivitySignIn activitySignIn, int action) {
        this.action = action;
        this.activity = activitySignIn;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        ActivitySignIn activitySignIn = this.activity;
        switch (currentAction) {
            case 4: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                Utils utils = Utils.INSTANCE;
                Context constantContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constantContext, "getApplicationContext(...)");
                // When Utils.reportNetworkType returns false, the user sees a toast, no sign-in
                // starts and socialLogin stays unchanged.
                if (!Utils.reportNetworkType(constantContext)) {
                    Context applicationContext = activitySignIn.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppUtilKt.showToast(applicationContext, "Please check your internet connection", false);
                    return;
                }
                // socialLogin is set to true before any task is started, so it is already true
                // when the callbacks run.
                activitySignIn.socialLogin = true;
                FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
                FirebaseAuth loginAuth = firebaseUtil.getAILoginReference();
                // The auth instance is stored on the activity, and the else branch below reads it
                // back from there. A null reference means neither path runs and only the log line
                // appears.
                activitySignIn.firebaseAuth = loginAuth;
                Task task = null;
                if (loginAuth != null) {
                    // A pending web sign-in result is reused for one hour.
                    task = loginAuth.getPendingAuthResult();
                }
                if (task != null) {
                    SignInSuccessCallback successCallback = new SignInSuccessCallback(activitySignIn, 0);
                    // Kind 0 for the success callback and kind 1 for the failure callback mark the
                    // pending-result path.
                    task.addOnSuccessListener(new SuccessListener(0, successCallback)).addOnFailureListener(new SignInResultCallback(activitySignIn, 1));
                } else {
                    Log.d(activitySignIn.TAG, "pending: null");
                    FirebaseAuth auth = activitySignIn.firebaseAuth;
                    Task signInTask = null;
                    if (auth != null) {
                        // The provider comes from the activity's lazy helper, built on first use
                        // and reused after that.
                        OAuthProvider provider = (OAuthProvider) activitySignIn.lazyHelper.getValue();
                        // A second attempt while one is in progress fails at once and launches no
                        // activity.
                        signInTask = auth.startActivityForSignInWithProvider(activitySignIn, provider);
                        if (signInTask != null) {
                            // Kinds 1 and 2 tell the callbacks this result came from a fresh
                            // provider sign-in rather than a pending one.
                            SignInSuccessCallback successCallback = new SignInSuccessCallback(activitySignIn, 1);
                            Task successTask = signInTask.addOnSuccessListener(new SuccessListener(1, successCallback));
                            if (successTask != null) {
                                successTask.addOnFailureListener(new SignInResultCallback(activitySignIn, 2));
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                Utils utils = Utils.INSTANCE;
                Context applicationContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Only on a positive network check does the click set socialLogin and start the
                // activity's sign-in intent; otherwise it only shows the toast.
                if (Utils.reportNetworkType(applicationContext)) {
                    activitySignIn.socialLogin = true;
                    activitySignIn.startSignInIntent();
                    return;
                }
                Context toastContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toastContext, "getApplicationContext(...)");
                AppUtilKt.showToast(toastContext, "Please check your internet connection", false);
                return;
            }
            // Runs the same steps as action 3: the network check, setting socialLogin, then the
            // activity's sign-in intent.
            case 2: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                Utils utils = Utils.INSTANCE;
                Context applicationContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (Utils.reportNetworkType(applicationContext)) {
                    activitySignIn.socialLogin = true;
                    activitySignIn.startSignInIntent();
                    return;
                }
                Context toastContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toastContext, "getApplicationContext(...)");
                AppUtilKt.showToast(toastContext, "Please check your internet connection", false);
                return;
            }
            case 1: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                // setIntent replaces the intent the activity returns from getIntent, and the next
                // line starts that new intent. finish then closes the sign-in screen so Back does
                // not return to it.
                activitySignIn.setIntent(new Intent(activitySignIn.getApplicationContext(), ForgotPassword.class));
                activitySignIn.startActivity(activitySignIn.getIntent());
                activitySignIn.finish();
                return;
            }
            case 0: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                activitySignIn.setIntent(new Intent(activitySignIn.getApplicationContext(), ActivityRegister.class));
                activitySignIn.startActivity(activitySignIn.getIntent());
                activitySignIn.finish();
                return;
            }
            default: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                // Unlike action 1, this starts ForgotPassword without replacing the activity's own
                // intent.
                activitySignIn.startActivity(new Intent(activitySignIn.getApplicationContext(), ForgotPassword.class));
                activitySignIn.finish();
                return;
            }
        }
    }
}
