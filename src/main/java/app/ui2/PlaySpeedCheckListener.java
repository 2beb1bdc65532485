/*
 * Keeps two playback speed check boxes exclusive: kind 0 is the slow box at 0.5x, and any other
 * kind is the fast box at 2x. Checking one box unchecks the other and sets its own speed;
 * unchecking it returns the player to 1x.
 */
package app.ui2;

import android.widget.CompoundButton;

import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

public final class PlaySpeedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoPlayerFragment2 owner;
    public final int kind;

    public PlaySpeedCheckListener(VideoPlayerFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VideoPlayerFragment2 owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (isChecked) {
                    CompoundButton checkBox = owner.checkBox;
                    if (checkBox == null) {
                        // Thrown if the view field has not been assigned yet; the message names
                        // playFast2x, the box this field holds.
                        Intrinsics.throwUninitializedPropertyAccessException("playFast2x");
                        throw null;
                    }
                    // The other box is unchecked before the speed is set, so any listener it has
                    // runs first, and this box's speed is the one left on the player.
                    checkBox.setChecked(false);
                    Player player = owner.getPlayer();
                    Intrinsics.checkNotNull(player);
                    // getPlayer must be non-null here, on the unchecked path as well; checkNotNull
                    // throws otherwise.
                    player.setPlaybackSpeed(0.5f);
                    return;
                }
                Player player2 = owner.getPlayer();
                Intrinsics.checkNotNull(player2);
                player2.setPlaybackSpeed(1.0f);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (isChecked) {
                    CompoundButton compoundButton2 = owner.playSlow2x;
                    if (compoundButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playSlow2x");
                        throw null;
                    }
                    compoundButton2.setChecked(false);
                    Player player3 = owner.getPlayer();
                    Intrinsics.checkNotNull(player3);
                    player3.setPlaybackSpeed(2.0f);
                    return;
                }
                Player player4 = owner.getPlayer();
                Intrinsics.checkNotNull(player4);
                player4.setPlaybackSpeed(1.0f);
                return;
        }
    }
}
