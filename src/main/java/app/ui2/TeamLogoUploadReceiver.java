/*
 * Receives local broadcasts for the football score screen, with behaviour set by the kind passed
 * at construction. Kind 0 reads an uploaded logo URL from the intent and, when it is non-empty,
 * stores it as the home or away logo on the owner's score control before reloading that logo into
 * the owner's control panel binding. Every other kind refreshes the score control from the
 * database, rebinds the scoreboard and unregisters this receiver from the local broadcast manager,
 * so it handles a single broadcast.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.ControlPanelBinding;
import app.services.FirebaseBridge;

public final class TeamLogoUploadReceiver extends BroadcastReceiver {
   public final int kind;
   public final FootballScoreFragment owner;

   public TeamLogoUploadReceiver(FootballScoreFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public void onReceive(Context context, Intent intent) {
      switch(this.kind) {
      case 0:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
         String imageUrl = intent.getStringExtra("s3_image_url");
         // Without the flag, the URL is treated as the home logo.
         boolean isHomeImage = intent.getBooleanExtra("is_home_image_extra", true);
         String tag = this.owner.tag;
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
         // A null or empty URL changes nothing beyond the debug log.
         if (imageUrl != null && imageUrl.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            if (isHomeImage) {
               Log.d(tag, "onReceive: Home Image Uploaded");
               this.owner.getScoreControl().setHomeTeamLogoUrl(imageUrl);
               ControlPanelBinding binding = this.owner.binding;
               // Throws a NullPointerException when the binding is null, after the URL has already
               // been stored.
               kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
               this.owner.loadHomeLogo(binding);
            } else {
               Log.d(tag, "onReceive: Away Image Uploaded");
               this.owner.getScoreControl().setAwayTeamLogoUrl(imageUrl);
               ControlPanelBinding binding = this.owner.binding;
               kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
               this.owner.loadAwayLogo(binding);
            }
         }
         break;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
         FirebaseBridge companion = FootballScoreFragment.companion;
         // Reload comes first, then the rebind, then unregistration; requireContext throws if the
         // fragment is detached, which leaves the receiver registered.
         this.owner.getScoreControl().updateToLatestFromDb();
         this.owner.bindScoreboard();
         LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.owner.requireContext());
         broadcastManager.unregisterReceiver((BroadcastReceiver)this);
      }
   }
}
