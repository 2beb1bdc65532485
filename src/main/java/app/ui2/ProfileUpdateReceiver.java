/*
 * Broadcast receiver whose eventType, fixed at construction, picks one of three reactions in a
 * DashboardFragment. Case 0 toasts that an organization was added, case 1 applies a received
 * profile, and any other value toasts an update. Cases 0 and the default then call startOrgSync
 * with the fragment's org id.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.binding.SearchPanelBinding;
import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.room.AppHelpers;

public final class ProfileUpdateReceiver extends BroadcastReceiver {
   public final int eventType;
   public final DashboardFragment profileFragment;

   public ProfileUpdateReceiver(DashboardFragment profileFragment, int eventType) {
      this.eventType = eventType;
      this.profileFragment = profileFragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      switch (this.eventType) {
         case 0:
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            FragmentActivity activity = this.profileFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AppUtilKt.showToastAsync(activity, "Organization added", false);
            this.profileFragment.startOrgSync(this.profileFragment.getOrgId());
            break;
         case 1:
            // The flag read from "request_failed" gates the whole case; when it is true nothing in
            // the fragment changes.
            boolean requestFailed = AppHelpers.readBooleanExtra(
                    context,
                    "context",
                    intent,
                    "intent",
                    "request_failed",
                    true
            );
            if (!requestFailed) {
               // The profile image is loaded whenever the request did not fail, even if the name
               // extra is missing.
               String userDp = intent.getStringExtra("user_dp_received");
               DashboardFragment fragment = this.profileFragment;
               fragment.loadProfileImage(userDp);
               String userName = intent.getStringExtra("user_name_received");
               // A null or empty name leaves the hint text, the stored "user_name" preference and
               // the org sync untouched. A name like "Sam" updates all three.
               if (userName != null && userName.length() != 0) {
                  SearchPanelBinding searchBinding = fragment.getBinding();
                  Intrinsics.checkNotNull(searchBinding);
                  searchBinding.hintText.setText(userName);
                  SharedPreferences prefs = fragment.getPrefs();
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putString("user_name", userName);
                  // apply writes the preference asynchronously, so the call does not block the
                  // broadcast thread.
                  editor.apply();
                  fragment.startOrgSync(fragment.getOrgId());
               }
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            AppUtilKt.showToastAsync(context, "Organization updated", false);
            this.profileFragment.startOrgSync(this.profileFragment.getOrgId());
      }

   }
}
