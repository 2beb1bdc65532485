/*
 * Finishes registration when the server reply arrives as a broadcast. A failed request, a missing
 * User payload or a response_code other than 200 only dismisses the dialog and shows the reply's
 * message. On success it stores the User on the activity, sets socialLogin to false and saves the
 * user's organizations. It then starts a Firebase sign-in with a password derived from the user's
 * email and id, creating the Firebase account if sign-in fails. Finally it sets a redirect flag in
 * preferences, opens the splash screen and finishes.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.garlato.snipbackai.activity.ActivityRegister;
import com.garlato.snipbackai.activity.SplashScreen;
import com.garlato.snipbackai.data.User;
import com.garlato.snipbackai.data.UserOrganizationItem;

import java.util.List;

import app.coroutines.CoroutineScopes;
import app.download2.AppUtilKt;
import app.security.PasswordHasher;

public final class RegisterResultReceiver extends BroadcastReceiver {
    public final ActivityRegister activity;

    public RegisterResultReceiver(ActivityRegister activityRegister) {
        this.activity = activityRegister;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        ActivityRegister activityRegister = this.activity;
        // Dismissing before any branch means every reply closes the wait screen; the later
        // dismissDialog calls act on the same activity dialog.
        activityRegister.dismissDialog();
        // A missing request_failed extra defaults to true, so a broadcast without it is handled as
        // a failure.
        if (intent.getBooleanExtra("request_failed", true)) {
            String stringExtra = intent.getStringExtra("result_message");
            Context applicationContext = activityRegister.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // showResultMessage receives the whole intent; the third argument is false here and
            // true in the missing-payload case below.
            AppUtilKt.showResultMessage(applicationContext, intent, false);
            String message = "onResponse: " + stringExtra;
            String tag = activityRegister.tag;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            Log.d(tag, message);
            activityRegister.dismissDialog();
            return;
        }
        Parcelable parcelableExtra = intent.getParcelableExtra("register_result");
        // The payload must be a User; any other Parcelable, or none at all, counts as missing.
        if ((parcelableExtra instanceof User ? (User) parcelableExtra : null) == null) {
            Context applicationContext2 = activityRegister.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            AppUtilKt.showResultMessage(applicationContext2, intent, true);
            activityRegister.dismissDialog();
            return;
        }
        activityRegister.dismissDialog();
        if (intent.getBooleanExtra("request_failed", true)) {
            intent.getStringExtra("result_message");
            Context applicationContext3 = activityRegister.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
            AppUtilKt.showResultMessage(applicationContext3, intent, false);
        } else if (intent.getIntExtra("response_code", 0) != 200) {
            Context applicationContext4 = activityRegister.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
            AppUtilKt.showResultMessage(applicationContext4, intent, false);
        } else {
            // The payload is read a second time and kept on the activity for the steps below.
            activityRegister.user = (User) intent.getParcelableExtra("register_result");
            kotlin.Lazy lazyPref = activityRegister.policyHelper$delegate;
            SharedPreferences pref = (SharedPreferences) lazyPref.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
            SharedPreferences.Editor editor = pref.edit();
            // apply writes in the background, whereas the redirect flag below uses commit.
            editor.putBoolean("socialLogin", false);
            editor.apply();
            User user = activityRegister.user;
            if (user != null) {
                List<UserOrganizationItem> organization = user.getOrganization();
                if (organization != null) {
                    Context applicationContext5 = activityRegister.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                    // Organizations are saved only when the list is non-null; an empty list is
                    // still passed on.
                    CoroutineScopes.saveOrganizations(applicationContext5, organization);
                }
                try {
                    User user2 = activityRegister.user;
                    String email = user2 != null ? user2.getEmail() : null;
                    User user3 = activityRegister.user;
                    String hash = PasswordHasher.hash(email + String.valueOf(user3 != null ? user3.getId() : null));
                    FirebaseAuth firebaseAuth = activityRegister.firebaseAuth;
                    if (firebaseAuth != null) {
                        User user4 = activityRegister.user;
                        String userEmail = String.valueOf(user4 != null ? user4.getEmail() : null);
                        // Sign-in is started without waiting; the splash screen opens below
                        // whether or not it has finished.
                        Task task = firebaseAuth.signInWithEmailAndPassword(userEmail, hash);
                        if (task != null) {
                            // The completion listener only logs whether sign-in succeeded.
                            Task addOnCompleteListener = task.addOnCompleteListener(done -> android.util.Log.d("ActivityRegister", "signInWithEmail: " + done.isSuccessful()));
                            if (addOnCompleteListener != null) {
                                // No Firebase account yet: create it with the derived password.
                                addOnCompleteListener.addOnFailureListener(e -> firebaseAuth.createUserWithEmailAndPassword(userEmail, hash));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from hashing or from starting the Firebase calls is printed
                    // and dropped, so registration still goes on to the splash screen.
                    e.printStackTrace();
                }
                Context applicationContext6 = activityRegister.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplicationContext(...)");
                User user5 = activityRegister.user;
                AppUtilKt.showToastAsync(applicationContext6, "Logged in as " + (user5 != null ? user5.getEmail() : null), false);
                SharedPreferences pref2 = (SharedPreferences) lazyPref.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref2, "<get-pref>(...)");
                SharedPreferences.Editor editor2 = pref2.edit();
                editor2.putBoolean("ai_redirect_from_login", true);
                // commit writes synchronously, so the flag is stored before the next activity
                // starts.
                editor2.commit();
                activityRegister.startActivity(new Intent(activityRegister.getApplicationContext(), SplashScreen.class));
                activityRegister.finish();
                return;
            }
            // Reached when the User read above is null; the message is shown and the screen stays
            // open.
            Context applicationContext7 = activityRegister.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext7, "getApplicationContext(...)");
            AppUtilKt.showResultMessage(applicationContext7, intent, false);
        }
    }
}
