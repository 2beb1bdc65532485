/*
 * Checked-change listener for the player's two speed toggles, with mode choosing which one it
 * serves: mode 0 gives half speed and any other mode double speed while checked, and both return
 * to normal speed when unchecked. Checking one toggle first unchecks the other, so at most one of
 * them stays checked.
 */
package app.ui2;

import android.widget.CompoundButton;

import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;
import app.heartbeat.FragmentFactory;
import app.binding.PlayerScreenBinding;

public final class PlaybackSpeedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 for the slow toggle, which clears playFast2x; any other value for the fast toggle, which
     * clears playSlow2x.
     */
    public final int mode;
    public final PlayerScreenBinding binding;
    public final VideoPlayerFragment fragment;

    public PlaybackSpeedListener(int mode, PlayerScreenBinding binding, VideoPlayerFragment fragment) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FragmentFactory fragmentFactory;
        switch (this.mode) {
            case 0:
                PlayerScreenBinding playerScreenBinding = this.binding;
                VideoPlayerFragment accountFragment = this.fragment;
                fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(playerScreenBinding, "$this_with");
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                if (isChecked) {
                    // If the fast toggle was checked and carries this listener, unchecking it sets
                    // speed 1.0 first, so the 0.5 set next is what stays; an already unchecked
                    // toggle fires nothing.
                    playerScreenBinding.playFast2x.setChecked(false);
                    Player exoPlayer = accountFragment.player;
                    // The fragment's player must exist whenever a toggle can change; a null player
                    // throws NullPointerException.
                    Intrinsics.checkNotNull(exoPlayer);
                    exoPlayer.setPlaybackSpeed(0.5f);
                } else {
                    Player exoPlayer2 = accountFragment.player;
                    Intrinsics.checkNotNull(exoPlayer2);
                    exoPlayer2.setPlaybackSpeed(1.0f);
                }
                return;
            default:
                PlayerScreenBinding playerScreenBinding2 = this.binding;
                VideoPlayerFragment accountFragment2 = this.fragment;
                fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(playerScreenBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(accountFragment2, "this$0");
                if (isChecked) {
                    // Same order as the slow branch: the slow toggle is cleared before 2.0 is
                    // applied, so any reset its listener makes is overwritten.
                    playerScreenBinding2.playSlow2x.setChecked(false);
                    Player exoPlayer3 = accountFragment2.player;
                    Intrinsics.checkNotNull(exoPlayer3);
                    exoPlayer3.setPlaybackSpeed(2.0f);
                } else {
                    Player exoPlayer4 = accountFragment2.player;
                    Intrinsics.checkNotNull(exoPlayer4);
                    exoPlayer4.setPlaybackSpeed(1.0f);
                }
                return;
        }
    }
}
