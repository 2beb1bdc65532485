/*
 * Whenever a broadcast arrives, re-enables the fragment's rowFive view at full opacity and then
 * has the fragment refresh its bookmark list; the intent's action and extras are never read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.binding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EnableButtonReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment fragment;

    public EnableButtonReceiver(TabletVideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        TabletVideoPlayerFragment videoPlayerFragment = this.fragment;
        SettingsBinding settingsBinding = videoPlayerFragment.mainBinding;
        // mainBinding must be set when a broadcast lands, or checkNotNull throws before any view
        // changes.
        Intrinsics.checkNotNull(settingsBinding);
        settingsBinding.rowFive.setEnabled(true);
        SettingsBinding settingsBinding2 = videoPlayerFragment.mainBinding;
        Intrinsics.checkNotNull(settingsBinding2);
        settingsBinding2.rowFive.setAlpha(1.0f);
        videoPlayerFragment.refreshBookmarkList();
    }
}
