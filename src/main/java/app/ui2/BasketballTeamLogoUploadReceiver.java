/*
 * Handles local broadcasts for a basketball score card, with the mode given at construction
 * choosing the behaviour. In mode 0 it reads an uploaded image URL from the intent and decides
 * whether it replaces the home or the away logo. It stores that URL on the fragment's score
 * control and reloads the matching logo into the button panel. In any other mode it reloads the
 * score from the database, redraws the scoreboard and unregisters itself, so it handles a single
 * broadcast.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.ButtonPanelBinding;

public final class BasketballTeamLogoUploadReceiver extends BroadcastReceiver {
    public final int mode;
    public final BasketballScoreCardFragment fragment;

    public BasketballTeamLogoUploadReceiver(BasketballScoreCardFragment basketballScoreCardFragment, int i) {
        super();
        this.mode = i;
        this.fragment = basketballScoreCardFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BasketballScoreCardFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                String stringExtra = intent.getStringExtra("s3_image_url");
                String tag = fragment.getLogTag();
                String homeTeamLogoUrl = fragment.getScoreControl().getHomeTeamLogoUrl();
                String awayTeamLogoUrl = fragment.getScoreControl().getAwayTeamLogoUrl();
                Log.d(tag,
                        new StringBuilder("onReceive: ").append(stringExtra).append(", home = ").append(homeTeamLogoUrl)
                        .append(", away = ").append(awayTeamLogoUrl).toString());
                // A missing or empty URL is ignored after it is logged, and both logos stay
                // unchanged.
                if (!(stringExtra == null || stringExtra.length() == 0)) {
                    // The uploaded file belongs to the home team if its name is part of the home logo URL
                    boolean isHomeLogo = kotlin.text.StringsKt.endsWith(fragment.getScoreControl().getHomeTeamLogoUrl(), kotlin.text.StringsKt.substringAfterLast(stringExtra, "/", stringExtra), false);
                    String logTag = fragment.getLogTag();
                    if (isHomeLogo) {
                        Log.d(logTag, "onReceive: Home Image Uploaded");
                        fragment.getScoreControl().setHomeTeamLogoUrl(stringExtra);
                        ButtonPanelBinding buttonPanelBinding = fragment.getBinding();
                        fragment.loadHomeLogo(buttonPanelBinding);
                    } else {
                        Log.d(logTag, "onReceive: Away Image Uploaded");
                        fragment.getScoreControl().setAwayTeamLogoUrl(stringExtra);
                        ButtonPanelBinding buttonPanelBinding2 = fragment.getBinding();
                        fragment.loadAwayLogo(buttonPanelBinding2);
                    }
                }
                return;
            }
            default: {
                fragment.getScoreControl().updateToLatestFromDb();
                fragment.updateScoreboard();
                // Unregistering inside onReceive makes this a one-time listener; requireContext
                // throws if the fragment is no longer attached.
                LocalBroadcastManager.getInstance(fragment.requireContext()).unregisterReceiver(this);
                return;
            }
        }
    }
}
