/*
 * Connectivity callback for the splash screen that logs each availability change to the database
 * and keeps pref_offline_mode in the screen's preferences in step with it: cleared when a network
 * becomes available, set when one is lost.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;

import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.activity.SplashScreen;

public final class SplashNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final SplashScreen splashScreen;

    public SplashNetworkCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onAvailable(Network network) {
        // The super call comes first, and then the event is logged with the current time in
        // milliseconds.
        super.onAvailable(network);
        SplashScreen screen = this.splashScreen;
        System.currentTimeMillis();
        NoopHelper.logToDatabase(screen, "SplashScreen: NetworkCallback.onAvailable", LogCategory.INFO, "Network available at " + System.currentTimeMillis());
        SharedPreferences preferences = screen.getPrefs();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("pref_offline_mode", false);
        // apply persists the change asynchronously, and readers of the same preferences see false
        // right away.
        edit.apply();
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        SplashScreen screen = this.splashScreen;
        System.currentTimeMillis();
        NoopHelper.logToDatabase(screen, "SplashScreen: NetworkCallback.onLost", LogCategory.INFO, "Network lost at " + System.currentTimeMillis());
        SharedPreferences preferences = screen.getPrefs();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("pref_offline_mode", true);
        edit.apply();
        // Only a loss shows a toast; a network becoming available updates the flag silently.
        AppUtilKt.showToastAsync(screen, "Please check your internet connection", false);
    }
}
