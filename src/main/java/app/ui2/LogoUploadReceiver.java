/*
 * Receives broadcasts for the tennis score card in one of two modes. Mode 0 takes an uploaded
 * image URL from the s3_image_url extra and decides whether it is the home or away team logo. It
 * stores that URL in the score control and reloads the logo into the card binding. Any other mode
 * reloads scores from the database, rebinds them and unregisters this receiver from
 * LocalBroadcastManager.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.HomeAwayPanelBinding;

public final class LogoUploadReceiver extends BroadcastReceiver {
    public final int mode;
    public final TennisScoreFragment fragment;

    public LogoUploadReceiver(TennisScoreFragment tennisScoreFragment, int mode) {
        this.mode = mode;
        this.fragment = tennisScoreFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        TennisScoreFragment tennisScoreFragment = this.fragment;
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                String stringExtra = intent.getStringExtra("s3_image_url");
                String tag = tennisScoreFragment.logTag;
                String homeTeamLogoUrl = tennisScoreFragment.getScoreControl().getHomeTeamLogoUrl();
                String awayTeamLogoUrl = tennisScoreFragment.getScoreControl().getAwayTeamLogoUrl();
                Log.d(tag, new StringBuilder("onReceive: ").append(stringExtra).append(", home = ").append(homeTeamLogoUrl).append(", away = ").append(awayTeamLogoUrl).toString());
                // A null or empty URL leaves both logos untouched.
                boolean isEmpty = true;
                if (stringExtra != null && stringExtra.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    // The uploaded file is the home logo when its name matches the home logo URL
                    String fileName = kotlin.text.StringsKt.substringAfterLast(stringExtra, "/", stringExtra);
                    // Any URL whose name is not in the home URL is treated as away, including one
                    // that matches neither team.
                    if (!kotlin.text.StringsKt.contains(tennisScoreFragment.getScoreControl().getHomeTeamLogoUrl(), fileName, false)) {
                        String logTag = tennisScoreFragment.logTag;
                        Log.d(logTag, "onReceive: Away Image Uploaded");
                        tennisScoreFragment.getScoreControl().setAwayTeamLogoUrl(stringExtra);
                        app.binding.TennisScoreCardBinding binding = tennisScoreFragment.binding;
                        if (binding != null) {
                            tennisScoreFragment.loadAwayLogo(binding);
                            return;
                        } else {
                            // Reaching here without a binding throws, after the away URL has
                            // already been stored.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        String logTag = tennisScoreFragment.logTag;
                        Log.d(logTag, "onReceive: Home Image Uploaded");
                        tennisScoreFragment.getScoreControl().setHomeTeamLogoUrl(stringExtra);
                        app.binding.TennisScoreCardBinding binding = tennisScoreFragment.binding;
                        if (binding != null) {
                            tennisScoreFragment.loadHomeLogo(binding);
                            return;
                        } else {
                            // Same as the away branch: the home URL is already stored when this
                            // throws.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                tennisScoreFragment.getScoreControl().updateToLatestFromDb();
                tennisScoreFragment.bindScores();
                // Unregistering inside onReceive means later broadcasts in this mode are not
                // handled until the receiver is registered again.
                LocalBroadcastManager.getInstance(tennisScoreFragment.requireContext()).unregisterReceiver(this);
                return;
        }
    }
}
