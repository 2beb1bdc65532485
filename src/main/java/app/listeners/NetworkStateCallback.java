/*
 * Reacts to connectivity changes for the main activity. When a network appears it records the
 * transport type, clears the stored offline flag, and either notifies one visible screen or starts
 * an offline-bookmark sync; when a network is lost it sets the offline flag and notifies one
 * visible screen. Both callbacks share the activity's lastSelectedIndex: onAvailable writes it and
 * onLost compares against it, so a loss counts only when it matches the type last seen as
 * available. Screens are found by using each class's canonical name as the fragment tag, and only
 * screens that are currently visible are called.
 */
package app.listeners;

import app.ui.TagSelectionDialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.ui2.CustomTagSelectionFragment;
import app.ui2.DashboardFragment;
import app.ui2.OfflineBookmarkFragment;
import app.ui2.RecorderFragment;
import app.ui2.VideoPlayerFragment;
import app.ui2.TabletVideoPlayerFragment;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.services.SyncOfflineBookmarkService;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;
import app.listeners.SelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Supplies the connectivity manager, preferences, fragment manager and the lastSelectedIndex
     * field that both callbacks read or write.
     */
    public final AppMainActivity activity;

    public NetworkStateCallback(AppMainActivity appMainActivity) {
        this.activity = appMainActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        // Fails at once on a null network rather than later inside the capability lookup.
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        final AppMainActivity appMainActivity = this.activity;
        // getNetworkCapabilities returns null for a network the system no longer knows;
        // lastSelectedIndex then keeps its previous value.
        NetworkCapabilities networkCapabilities = appMainActivity.getConnectivityManager().getNetworkCapabilities(network);
        if (networkCapabilities != null) {
            // 1 = wifi, 0 = cellular, 3 = ethernet, -1 = other
            int networkType;
            // Wi-Fi is tested before cellular, so a network reporting both counts as 1; a network
            // with only Ethernet gives 3, and one with only Bluetooth gives -1.
            if (networkCapabilities.hasTransport(1)) {
                networkType = 1;
            } else if (networkCapabilities.hasTransport(0)) {
                networkType = 0;
            } else {
                networkType = 3;
                if (!networkCapabilities.hasTransport(3)) {
                    networkType = -1;
                }
            }
            // Kept on the activity so a later onLost can tell whether the lost network is the
            // current one.
            appMainActivity.lastSelectedIndex = networkType;
        }
        System.currentTimeMillis();
        NoopHelper.logToDatabase(appMainActivity, "NetworkCallback.onAvailable", LogCategory.INFO, "Network available at " + System.currentTimeMillis());
        SharedPreferences prefs = appMainActivity.getPreferences();
        Intrinsics.checkNotNullExpressionValue(prefs, "access$getPref(...)");
        android.content.SharedPreferences.Editor edit = prefs.edit();
        // Clears the flag that onLost sets; apply() updates the in-memory preferences at once and
        // writes them to disk in the background.
        edit.putBoolean("pref_offline_mode", false);
        edit.apply();
        SharedPreferences appPrefs = AppUtilKt.getAppPreferences(appMainActivity);
        appMainActivity.getResources().getInteger(R.integer.doyel_user_id);
        appMainActivity.getResources().getInteger(R.integer.tomson_user_id);
        appMainActivity.getResources().getInteger(R.integer.grigo_user_id);
        appMainActivity.getResources().getInteger(R.integer.tintu_user_id);
        appMainActivity.getResources().getInteger(R.integer.rini_user_id);
        appMainActivity.getResources().getInteger(R.integer.avaneesh_user_id);
        appMainActivity.getResources().getInteger(R.integer.akhila_user_id);
        int snipItBackUserId = appMainActivity.getResources().getInteger(R.integer.snip_it_back_user_id);
        // The network type is reported only when the stored user_id equals the configured resource
        // value; a missing user_id reads as 0.
        if (appPrefs.getInt("user_id", 0) == snipItBackUserId) {
            Log.d(appMainActivity.logTag, "onAvailable: connection available, and is connect team user");
            Utils utils = Utils.INSTANCE;
            Utils.reportNetworkType(appMainActivity);
        }
        // The lookup uses the canonical class name as the tag, so a fragment added under any other
        // tag is treated as absent.
        Fragment fragment1 = appMainActivity.getSupportFragmentManager().findFragmentByTag(RecorderFragment.class.getCanonicalName());
        Fragment visibleFragment;
        SelectionListener selectionListener;
        // The recorder is held twice, as a Fragment for the visibility test and as the
        // SelectionListener to call, because each later branch has to set both.
        if (fragment1 instanceof RecorderFragment) {
            RecorderFragment recorderFragment = (RecorderFragment) fragment1;
            visibleFragment = recorderFragment;
            selectionListener = recorderFragment;
        } else {
            visibleFragment = null;
            selectionListener = null;
        }
        Fragment fragment2 = appMainActivity.getSupportFragmentManager().findFragmentByTag(CustomTagSelectionFragment.class.getCanonicalName());
        CustomTagSelectionFragment activeFragment;
        if (fragment2 instanceof CustomTagSelectionFragment) {
            activeFragment = (CustomTagSelectionFragment) fragment2;
        } else {
            activeFragment = null;
        }
        Fragment fragment3 = appMainActivity.getSupportFragmentManager().findFragmentByTag(TagSelectionDialog.class.getCanonicalName());
        TagSelectionDialog dialogListener;
        if (fragment3 instanceof TagSelectionDialog) {
            dialogListener = (TagSelectionDialog) fragment3;
        } else {
            dialogListener = null;
        }
        Fragment fragment4 = appMainActivity.getSupportFragmentManager().findFragmentByTag(TabletVideoPlayerFragment.class.getCanonicalName());
        TabletVideoPlayerFragment headerListener;
        if (fragment4 instanceof TabletVideoPlayerFragment) {
            headerListener = (TabletVideoPlayerFragment) fragment4;
        } else {
            headerListener = null;
        }
        Fragment fragment5 = appMainActivity.getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.class.getCanonicalName());
        VideoPlayerFragment videoPlayerFragment;
        if (fragment5 instanceof VideoPlayerFragment) {
            videoPlayerFragment = (VideoPlayerFragment) fragment5;
        } else {
            videoPlayerFragment = null;
        }
        Fragment fragment6 = appMainActivity.getSupportFragmentManager().findFragmentByTag(OfflineBookmarkFragment.class.getCanonicalName());
        OfflineBookmarkFragment offlineBookmarkFragment;
        if (fragment6 instanceof OfflineBookmarkFragment) {
            offlineBookmarkFragment = (OfflineBookmarkFragment) fragment6;
        } else {
            offlineBookmarkFragment = null;
        }
        // Priority order is RecorderFragment, CustomTagSelectionFragment, TagSelectionDialog,
        // TabletVideoPlayerFragment, VideoPlayerFragment, then OfflineBookmarkFragment. Only the first
        // visible one is notified.
        if (visibleFragment == null || !visibleFragment.isVisible()) {
            if (activeFragment != null && activeFragment.isVisible()) {
                visibleFragment = activeFragment;
                selectionListener = activeFragment;
            } else if (dialogListener != null && dialogListener.isVisible()) {
                visibleFragment = dialogListener;
                selectionListener = dialogListener;
            } else if (headerListener != null && headerListener.isVisible()) {
                visibleFragment = headerListener;
                selectionListener = headerListener;
            } else if (videoPlayerFragment != null && videoPlayerFragment.isVisible()) {
                visibleFragment = videoPlayerFragment;
                selectionListener = videoPlayerFragment;
            } else if (offlineBookmarkFragment != null && offlineBookmarkFragment.isVisible()) {
                visibleFragment = offlineBookmarkFragment;
                selectionListener = offlineBookmarkFragment;
            } else {
                // No listening screen is visible: sync pending offline bookmarks in the background
                if (!appMainActivity.getDbRepository().getOfflineBookmarks().isEmpty()) {
                    // Returning here also skips the dashboard check below, so nothing else happens
                    // while the activity is finishing or isShuttingDown is set.
                    if (appMainActivity.isFinishing() || AppMainActivity.isShuttingDown) {
                        return;
                    }
                    // Started only when at least one offline bookmark is stored; starting a
                    // service that is already running delivers another start command to the same
                    // instance rather than creating a second one.
                    appMainActivity.startService(new Intent(appMainActivity, SyncOfflineBookmarkService.class));
                }
                visibleFragment = null;
                selectionListener = null;
            }
        }
        // visibleFragment and selectionListener are always assigned together, so when the first is
        // non-null the second is too.
        if (visibleFragment != null) {
            selectionListener.onNetworkAvailable();
        }
        Fragment fragment7 = appMainActivity.getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getCanonicalName());
        DashboardFragment dashboardFragment = null;
        if (fragment7 instanceof DashboardFragment) {
            dashboardFragment = (DashboardFragment) fragment7;
        }
        // Runs whichever screen was notified above: with the dashboard visible and no alert dialog
        // showing, the activity's launchPendingSnipService is called.
        if (dashboardFragment != null && dashboardFragment.isVisible()) {
            Dialog dialog = appMainActivity.alertDialog;
            if (!(dialog != null && dialog.isShowing())) {
                appMainActivity.launchPendingSnipService();
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        AppMainActivity appMainActivity = this.activity;
        String str = appMainActivity.logTag;
        System.currentTimeMillis();
        NetworkCapabilities networkCapabilities = appMainActivity.getConnectivityManager().getNetworkCapabilities(network);
        // Without capabilities the transport can't be matched, so the last available type is assumed.
        int networkType;
        if (networkCapabilities == null) {
            // Copying lastSelectedIndex makes the comparison below always match, so an
            // unidentifiable lost network still switches the app to offline.
            networkType = appMainActivity.lastSelectedIndex;
        } else if (networkCapabilities.hasTransport(1)) {
            networkType = 1;
        } else {
            networkType = 0;
            if (!networkCapabilities.hasTransport(0)) {
                networkType = 3;
                if (!networkCapabilities.hasTransport(3)) {
                    networkType = -1;
                }
            }
        }
        Log.d(appMainActivity.logTag, "onLost: network type = " + networkType);
        // Only go offline when the lost network is the one last reported as available
        if (networkType != appMainActivity.lastSelectedIndex) {
            Log.d(appMainActivity.logTag, "onLost: network type changed");
            return;
        }
        NoopHelper.logToDatabase(appMainActivity, "NetworkCallback.onLost", LogCategory.INFO, "Network lost at " + System.currentTimeMillis());
        SharedPreferences prefs = appMainActivity.getPreferences();
        Intrinsics.checkNotNullExpressionValue(prefs, "access$getPref(...)");
        android.content.SharedPreferences.Editor edit = prefs.edit();
        // Sets the key that onAvailable clears; it stays true until the next onAvailable.
        edit.putBoolean("pref_offline_mode", true);
        edit.apply();
        // Fragments are looked up afresh on every callback rather than cached, so the current
        // fragment set is always used.
        Fragment fragment1 = appMainActivity.getSupportFragmentManager().findFragmentByTag(RecorderFragment.class.getCanonicalName());
        RecorderFragment recorderFragment;
        if (fragment1 instanceof RecorderFragment) {
            recorderFragment = (RecorderFragment) fragment1;
        } else {
            recorderFragment = null;
        }
        Fragment fragment2 = appMainActivity.getSupportFragmentManager().findFragmentByTag(CustomTagSelectionFragment.class.getCanonicalName());
        CustomTagSelectionFragment customTagSelectionFragment;
        if (fragment2 instanceof CustomTagSelectionFragment) {
            customTagSelectionFragment = (CustomTagSelectionFragment) fragment2;
        } else {
            customTagSelectionFragment = null;
        }
        Fragment fragment3 = appMainActivity.getSupportFragmentManager().findFragmentByTag(TagSelectionDialog.class.getCanonicalName());
        TagSelectionDialog tagSelectionDialog;
        if (fragment3 instanceof TagSelectionDialog) {
            tagSelectionDialog = (TagSelectionDialog) fragment3;
        } else {
            tagSelectionDialog = null;
        }
        Fragment fragment4 = appMainActivity.getSupportFragmentManager().findFragmentByTag(TabletVideoPlayerFragment.class.getCanonicalName());
        TabletVideoPlayerFragment videoPlayerFragment3;
        if (fragment4 instanceof TabletVideoPlayerFragment) {
            videoPlayerFragment3 = (TabletVideoPlayerFragment) fragment4;
        } else {
            videoPlayerFragment3 = null;
        }
        Fragment fragment5 = appMainActivity.getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.class.getCanonicalName());
        VideoPlayerFragment videoPlayerFragment;
        if (fragment5 instanceof VideoPlayerFragment) {
            videoPlayerFragment = (VideoPlayerFragment) fragment5;
        } else {
            videoPlayerFragment = null;
        }
        Fragment fragment6 = appMainActivity.getSupportFragmentManager().findFragmentByTag(OfflineBookmarkFragment.class.getCanonicalName());
        OfflineBookmarkFragment offlineBookmarkFragment;
        if (fragment6 instanceof OfflineBookmarkFragment) {
            offlineBookmarkFragment = (OfflineBookmarkFragment) fragment6;
        } else {
            offlineBookmarkFragment = null;
        }
        // Same priority order as onAvailable. Each branch returns or ends the chain, so at most
        // one screen gets onNetworkLost. Unlike onAvailable there is no sync or dashboard step,
        // and nothing happens when none of these screens is visible.
        if (recorderFragment != null && recorderFragment.isVisible()) {
            recorderFragment.onNetworkLost();
            return;
        }
        if (customTagSelectionFragment != null && customTagSelectionFragment.isVisible()) {
            customTagSelectionFragment.onNetworkLost();
            return;
        }
        if (tagSelectionDialog != null && tagSelectionDialog.isVisible()) {
            tagSelectionDialog.onNetworkLost();
            return;
        }
        if (videoPlayerFragment3 != null && videoPlayerFragment3.isVisible()) {
            videoPlayerFragment3.onNetworkLost();
        } else if (videoPlayerFragment != null && videoPlayerFragment.isVisible()) {
            videoPlayerFragment.onNetworkLost();
        } else if (offlineBookmarkFragment != null && offlineBookmarkFragment.isVisible()) {
            offlineBookmarkFragment.onNetworkLost();
        }
    }
}
