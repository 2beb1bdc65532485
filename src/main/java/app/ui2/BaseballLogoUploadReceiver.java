/*
 * Receives local broadcasts for the baseball score card and acts according to the kind fixed at
 * construction. Kind 0 reads an uploaded logo URL from the intent, stores it as the home or away
 * logo on the owner's score control and redraws that logo through the owner's binding. Any other
 * kind reloads the score control from the database, refreshes the scoreboard and then unregisters
 * itself, so it reacts to only one broadcast.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.GridPanelBinding;

public final class BaseballLogoUploadReceiver extends BroadcastReceiver {
   /**
    * Selects the branch in onReceive: 0 handles logo uploads, and any other value does the
    * one-shot score refresh.
    */
   public final int kind;
   public final BaseballScoreCardFragment owner;

   public BaseballLogoUploadReceiver(BaseballScoreCardFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public void onReceive(Context context, Intent intent) {
      switch(this.kind) {
      case 0:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
         String imageUrl = intent.getStringExtra("s3_image_url");
         // A missing flag defaults to true, so an intent without it updates the home logo.
         boolean isHomeImage = intent.getBooleanExtra("is_home_image_extra", true);
         String tag = this.owner.TAG;
         String homeTeamLogoUrl = this.owner.getScoreControl().getHomeTeamLogoUrl();
         String awayTeamLogoUrl = this.owner.getScoreControl().getAwayTeamLogoUrl();
         StringBuilder message = new StringBuilder();
         message.append("onReceive: ");
         message.append(imageUrl);
         message.append(", home = ");
         message.append(homeTeamLogoUrl);
         message.append(", away = ");
         message.append(awayTeamLogoUrl);
         Log.d(tag, message.toString());
         boolean isEmpty;
         // A null or empty URL leaves both logos unchanged; only the debug line above is logged.
         if (imageUrl != null && imageUrl.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            if (isHomeImage) {
               Log.d(tag, "onReceive: Home Image Uploaded");
               this.owner.getScoreControl().setHomeTeamLogoUrl(imageUrl);
               GridPanelBinding binding = this.owner.binding;
               // Throws if the owner's binding is null, as when the fragment's view is gone; the
               // URL is already stored on the score control by then.
               kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
               this.owner.updateHomeLogo(binding);
            } else {
               Log.d(tag, "onReceive: Away Image Uploaded");
               this.owner.getScoreControl().setAwayTeamLogoUrl(imageUrl);
               GridPanelBinding binding = this.owner.binding;
               kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
               this.owner.updateAwayLogo(binding);
            }
            return;
         }

         return;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
         this.owner.getScoreControl().updateToLatestFromDb();
         this.owner.updateScoreboard();
         // requireContext throws if the fragment is not attached; after unregistering, later
         // broadcasts no longer reach this instance.
         LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.owner.requireContext());
         broadcastManager.unregisterReceiver(this);
      }
   }
}
