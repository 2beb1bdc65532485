package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.garlato.snipbackai.activity.ActivityRegister;
import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.ForgotPassword;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;

import appinstance.AppInstance;
import authflow.AuthIntentReceiver;
import authflow.PendingResultCache;
import operations.WebSignInState;
import providers.SignInProvider;

/**
 * Click handler for the sign-in screen. action picks the button: 0 opens registration, 1 and any
 * unlisted value open ForgotPassword, 2 and 3 call startSignInIntent, and 4 runs the FirebaseAuth
 * web sign-in.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final ActivitySignIn activity;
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
                // Social sign-in is never attempted offline; the user only sees a toast.
                if (!Utils.isInternetAvailable(constantContext)) {
                    Context applicationContext = activitySignIn.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppUtilKt.showToast(applicationContext, "Please check your internet connection", false);
                    return;
                }
                // Set before the FirebaseAuth reference is fetched, so it stays true even when
                // loginAuth is null and nothing starts.
                activitySignIn.socialLogin = true;
                FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
                FirebaseAuth loginAuth = firebaseUtil.getAILoginReference();
                activitySignIn.firebaseAuth = loginAuth;
                Task task = null;
                // A null FirebaseAuth leaves task null, and auth below is then null too, so the
                // click does nothing more.
                if (loginAuth != null) {
                    PendingResultCache pendingResult = loginAuth.o.a;
                    pendingResult.getClass();
                    // 0x36ee80 is 3,600,000 ms. A result created 3,599,999 ms ago is reused, and
                    // an older one starts a new sign-in. A createdAt later than now gives a
                    // negative difference and is still reused.
                    long now = System.currentTimeMillis();
                    long createdAt = pendingResult.createdAtMillis;
                    // A pending result is only reused for one hour
                    if (!(now - createdAt >= 0x36ee80L)) {
                        task = pendingResult.task;
                    }
                }
                // A reused result gets success kind 0 and failure kind 1, while a fresh flow uses
                // kinds 1 and 2, so callbacks can tell the paths apart.
                if (task != null) {
                    SignInSuccessCallback successCallback = new SignInSuccessCallback(activitySignIn, 0);
                    task.addOnSuccessListener(new SuccessListener(0, successCallback)).addOnFailureListener(new SignInResultCallback(activitySignIn, 1));
                } else {
                    Log.d(activitySignIn.TAG, "pending: null");
                    FirebaseAuth auth = activitySignIn.firebaseAuth;
                    Task signInTask = null;
                    boolean registered = false;
                    if (auth != null) {
                        SignInProvider provider = (SignInProvider) activitySignIn.lazyHelper.getValue();
                        com.bumptech.glide.d.m(provider);
                        TaskCompletionSource taskSource = new TaskCompletionSource<>();
                        WebSignInState signInState = auth.o.b;
                        // Only one web sign-in may be in progress at a time
                        if (!signInState.inProgress) {
                            // The receiver is registered before the activity is launched, so a
                            // result broadcast cannot arrive with no listener. inProgress is set
                            // only after registration.
                            AuthIntentReceiver receiver = new AuthIntentReceiver(signInState, activitySignIn, taskSource, auth);
                            signInState.receiver = receiver;
                            LocalBroadcastManager.getInstance(activitySignIn).registerReceiver(receiver, new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
                            signInState.inProgress = true;
                            registered = true;
                        }
                        // A second attempt while one is in progress fails at once with status
                        // 17057 and launches no activity.
                        if (registered == false) {
                            signInTask = Tasks.forException(zzach.zza(new Status(17057, null, null, null)));
                        } else {
                            Context applicationContext = activitySignIn.getApplicationContext();
                            com.bumptech.glide.d.m(applicationContext);
                            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
                            AppInstance app = auth.a;
                            app.checkNotDeleted();
                            editor.putString("firebaseAppName", app.name);
                            // commit writes synchronously, so the app name is stored before the
                            // sign-in activity starts.
                            editor.commit();
                            Intent signInIntent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN").setClass(activitySignIn, GenericIdpActivity.class).setPackage(activitySignIn.getPackageName()).putExtras(provider.extras);
                            activitySignIn.startActivity(signInIntent);
                            // This task completes only when taskSource, which the receiver holds,
                            // is settled.
                            signInTask = taskSource.getTask();
                        }
                        if (signInTask != null) {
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
                int constant2 = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                Utils utils = Utils.INSTANCE;
                Context applicationContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (Utils.isInternetAvailable(applicationContext)) {
                    activitySignIn.socialLogin = true;
                    activitySignIn.startSignInIntent();
                    return;
                }
                Context toastContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toastContext, "getApplicationContext(...)");
                AppUtilKt.showToast(toastContext, "Please check your internet connection", false);
                return;
            }
            case 2: {
                int constant = ActivitySignIn.UNSET_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activitySignIn, "this$0");
                Utils utils = Utils.INSTANCE;
                Context applicationContext = activitySignIn.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (Utils.isInternetAvailable(applicationContext)) {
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
                // The activity's own intent is replaced before launching, and finish() removes the
                // sign-in screen from the back stack.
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
                // Unlike case 1, the activity's intent is left unchanged.
                activitySignIn.startActivity(new Intent(activitySignIn.getApplicationContext(), ForgotPassword.class));
                activitySignIn.finish();
                return;
            }
        }
    }
}
