/*
 * Keeps the play checkbox of a BookmarkerFragment in step with a playback state that arrives by
 * broadcast. onReceive reads a PlaybackState from the "active_device_list" extra and turns it into
 * a case number through PlaybackStateSwitchMap. That number decides whether the fragment's btnPlay
 * is checked, unchecked, or unchecked silently. The fragment's binding must still exist whenever a
 * matching broadcast arrives.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.binding.CustomTagsBinding;
import app.stats.PlaybackState;

import java.io.Serializable;

public final class ActiveDeviceReceiver extends BroadcastReceiver {
    public final BookmarkerFragment fragment;

    public ActiveDeviceReceiver(BookmarkerFragment bookmarkerFragment) {
        this.fragment = bookmarkerFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        PlaybackState playbackState;
        int i;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        Serializable serializableExtra = intent.getSerializableExtra("active_device_list");
        // A missing extra, or one of another type, yields null. That becomes -1 below and falls to
        // the default branch, so such broadcasts change nothing.
        boolean isPlaybackState = serializableExtra instanceof PlaybackState;
        if (isPlaybackState) {
            playbackState = (PlaybackState) serializableExtra;
        } else {
            playbackState = null;
        }
        if (playbackState == null) {
            i = -1;
        } else {
            // The case number comes from the switch map rather than the raw ordinal, so reordering
            // the enum constants does not change which branch runs.
            i = PlaybackStateSwitchMap.$SwitchMap$app$stats$PlaybackState[playbackState.ordinal()];
        }
        BookmarkerFragment bookmarkerFragment = this.fragment;
        switch (i) {
            case 1:
                CustomTagsBinding customTagsBinding = bookmarkerFragment.binding;
                // Each checkNotNull throws NullPointerException if the fragment's binding has been
                // cleared, so a broadcast that arrives after the view is gone fails here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding);
                // Cases 1 and 2 call setChecked while the listener is attached, so the fragment's
                // change handling runs as if the user had tapped the box.
                if (!((CheckBox) customTagsBinding.btnPlay).isChecked()) {
                    CustomTagsBinding customTagsBinding2 = bookmarkerFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding2);
                    ((CheckBox) customTagsBinding2.btnPlay).setChecked(true);
                    return;
                }
                return;
            case 2:
                CustomTagsBinding customTagsBinding3 = bookmarkerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding3);
                if (((CheckBox) customTagsBinding3.btnPlay).isChecked()) {
                    CustomTagsBinding customTagsBinding4 = bookmarkerFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding4);
                    ((CheckBox) customTagsBinding4.btnPlay).setChecked(false);
                    return;
                }
                return;
            case 3:
                CustomTagsBinding customTagsBinding5 = bookmarkerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding5);
                CompoundButton checkBox3 = (CheckBox) customTagsBinding5.btnPlay;
                CustomTagsBinding customTagsBinding6 = bookmarkerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding6);
                if (((CheckBox) customTagsBinding6.btnPlay).isChecked()) {
                    // Uncheck without notifying the listener, then restore it
                    checkBox3.setOnCheckedChangeListener(null);
                    checkBox3.setChecked(false);
                    // getValue() supplies the fragment's listener, and putting it back after the
                    // silent uncheck keeps later taps working.
                    checkBox3.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) bookmarkerFragment.checkedChangeListener.getValue());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
