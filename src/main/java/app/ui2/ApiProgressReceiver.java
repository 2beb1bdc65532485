/*
 * Counts progress broadcasts for a GameWebViewFragment and, once enough have arrived, hides its
 * loading indicator and moves on through routeToVideo. The count is kept in the fragment's
 * pendingCount across broadcasts. hasLoaded decides whether one broadcast is enough or four are
 * needed.
 */
package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wang.avi.AVLoadingIndicatorView;

import app.binding.TeamSearchBinding;

public final class ApiProgressReceiver extends BroadcastReceiver {
    public final GameWebViewFragment fragment;

    public ApiProgressReceiver(GameWebViewFragment gameWebViewFragment) {
        this.fragment = gameWebViewFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        GameWebViewFragment gameWebViewFragment = this.fragment;
        // The counter rises on every broadcast, including those received before hasLoaded became
        // true, and those earlier ones count toward the threshold of four.
        gameWebViewFragment.pendingCount++;
        Log.d("onReceive: ", "apiProgressReceiver call received");
        if (gameWebViewFragment.hasLoaded) {
            // With hasLoaded true, broadcasts 1 to 3 return without acting and the 4th hides the
            // indicator and routes. Every later broadcast does the same again, because the test is
            // >= rather than ==.
            if (gameWebViewFragment.pendingCount >= 4) {
                app.binding.WebviewBinding teamSearchBinding = gameWebViewFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(teamSearchBinding);
                ((AVLoadingIndicatorView) teamSearchBinding.loadingThumbnail).setVisibility(View.GONE);
                app.binding.WebviewBinding teamSearchBinding2 = gameWebViewFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(teamSearchBinding2);
                ((AVLoadingIndicatorView) teamSearchBinding2.loadingThumbnail).hide();
                gameWebViewFragment.routeToVideo();
                return;
            }
            return;
        }
        // When hasLoaded is false, any single broadcast hides the indicator and routes at once.
        app.binding.WebviewBinding teamSearchBinding3 = gameWebViewFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(teamSearchBinding3);
        ((AVLoadingIndicatorView) teamSearchBinding3.loadingThumbnail).setVisibility(View.GONE);
        app.binding.WebviewBinding teamSearchBinding4 = gameWebViewFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(teamSearchBinding4);
        ((AVLoadingIndicatorView) teamSearchBinding4.loadingThumbnail).hide();
        gameWebViewFragment.routeToVideo();
    }
}
