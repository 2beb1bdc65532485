/*
 * Routes local broadcasts into a DefaultGameScoreFragment, with the behaviour fixed by the variant
 * given at construction. Variant 0 reads an uploaded image URL from the intent. It stores that URL
 * as the home or away team logo on the fragment's game score control, then redraws that logo
 * through the fragment's binding. Any other variant reloads the score control from the database,
 * refreshes the shown scores and unregisters this receiver from LocalBroadcastManager.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.HomeAwayPanelBinding;

/** Broadcast receiver for score or image upload updates */
public final class ImageUploadReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch in onReceive: 0 handles a logo upload, any other value runs the one-shot
     * score refresh.
     */
    public final int variant;
    public final DefaultGameScoreFragment fragment;

    public ImageUploadReceiver(final DefaultGameScoreFragment defaultGameScoreFragment, int variant) {
        this.variant = variant;
        this.fragment = defaultGameScoreFragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        int variant = this.variant;
        DefaultGameScoreFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                // These checks throw if context or intent is null, before any extra is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                String imageUrl = intent.getStringExtra("s3_image_url");
                // A broadcast without this flag counts as a home image, since the default is true.
                boolean isHomeImage = intent.getBooleanExtra("is_home_image_extra", true);
                String tag = fragment.TAG;
                String homeTeamLogoUrl = fragment.getGameScoreControl().getHomeTeamLogoUrl();
                String awayTeamLogoUrl = fragment.getGameScoreControl().getAwayTeamLogoUrl();
                Log.d(tag, "onReceive: " + imageUrl + ", home = " + homeTeamLogoUrl + ", away = " + awayTeamLogoUrl);
                // A null or empty URL leaves both logos unchanged; only the log line above runs.
                if (imageUrl != null && imageUrl.length() != 0) {
                    String uploadTag = fragment.TAG;
                    if (isHomeImage) {
                        Log.d(uploadTag, "onReceive: Home Image Uploaded");
                        fragment.getGameScoreControl().setHomeTeamLogoUrl(imageUrl);
                        HomeAwayPanelBinding listItemBinding3 = fragment.binding;
                        // fragment.binding must be set, meaning the fragment's view still exists
                        // when the broadcast arrives, or checkNotNull throws.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(listItemBinding3);
                        fragment.updateHomeLogo(listItemBinding3);
                        return;
                    }
                    Log.d(uploadTag, "onReceive: Away Image Uploaded");
                    fragment.getGameScoreControl().setAwayTeamLogoUrl(imageUrl);
                    HomeAwayPanelBinding awayBinding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(awayBinding);
                    fragment.updateAwayLogo(awayBinding);
                    return;
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                fragment.getGameScoreControl().updateToLatestFromDb();
                fragment.refreshScores();
                // Unregistering inside onReceive makes the refresh fire once per registration;
                // requireContext throws if the fragment is no longer attached.
                LocalBroadcastManager.getInstance(fragment.requireContext()).unregisterReceiver(this);
                return;
            }
        }
    }
}
