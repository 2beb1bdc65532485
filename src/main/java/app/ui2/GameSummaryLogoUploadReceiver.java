/*
 * Handles two kinds of broadcast for a GameSummaryFragment, chosen by the type given at
 * construction. Type 0 takes an uploaded logo URL, stores it as the home or away logo on the
 * fragment's score control, then refreshes that logo in the view. Any other type reloads the score
 * control from the database and rebinds the scoreboard. It then unregisters itself from
 * LocalBroadcastManager, so it acts on at most one broadcast per registration.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.ScoreBinding;

public final class GameSummaryLogoUploadReceiver extends BroadcastReceiver {
    public final int type;
    public final GameSummaryFragment fragment;

    public GameSummaryLogoUploadReceiver(GameSummaryFragment volleyballScoreFragment, int i) {
        this.type = i;
        this.fragment = volleyballScoreFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.type;
        GameSummaryFragment volleyballScoreFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                String stringExtra = intent.getStringExtra("s3_image_url");
                // A missing flag defaults to true, so an intent without is_home_image_extra
                // updates the home logo.
                boolean booleanExtra = intent.getBooleanExtra("is_home_image_extra", true);
                String str = volleyballScoreFragment.logTag;
                String homeTeamLogoUrl = volleyballScoreFragment.getScoreControl().getHomeTeamLogoUrl();
                String awayTeamLogoUrl = volleyballScoreFragment.getScoreControl().getAwayTeamLogoUrl();
                StringBuilder sb = new StringBuilder("onReceive: ");
                sb.append(stringExtra);
                sb.append(", home = ");
                sb.append(homeTeamLogoUrl);
                sb.append(", away = ");
                sb.append(awayTeamLogoUrl);
                Log.d(str, sb.toString());
                // A null or empty URL ends the call after the log line and leaves both logos
                // unchanged.
                boolean isEmpty = stringExtra == null || stringExtra.length() == 0;
                if (isEmpty) {
                    return;
                }
                if (booleanExtra) {
                    Log.d(volleyballScoreFragment.logTag, "onReceive: Home Image Uploaded");
                    // The URL is saved on the score control before the view refresh, and
                    // updateHomeLogo receives only the binding, not the URL.
                    volleyballScoreFragment.getScoreControl().setHomeTeamLogoUrl(stringExtra);
                    ScoreBinding scoreBinding = volleyballScoreFragment.binding;
                    if (scoreBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    volleyballScoreFragment.updateHomeLogo(scoreBinding);
                    return;
                }
                Log.d(volleyballScoreFragment.logTag, "onReceive: Away Image Uploaded");
                volleyballScoreFragment.getScoreControl().setAwayTeamLogoUrl(stringExtra);
                ScoreBinding scoreBinding2 = volleyballScoreFragment.binding;
                if (scoreBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                volleyballScoreFragment.updateAwayLogo(scoreBinding2);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                // Reloading from the database comes before the rebind, so the scoreboard is drawn
                // from the fresh values.
                volleyballScoreFragment.getScoreControl().updateToLatestFromDb();
                volleyballScoreFragment.bindScoreboard();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                LocalBroadcastManager.getInstance(volleyballScoreFragment.requireContext()).unregisterReceiver(this);
                return;
        }
    }
}
