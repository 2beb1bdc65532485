/*
 * Runnable that applies one of five visibility steps to VideoPlayerFragment's player controls,
 * chosen by action, and updates the fragment's control flags. Actions 0 and 3 show and hide the
 * start controls and the overlay, plus the live-stream header when the is_from_live_videoplayer
 * preference is true. Action 1 settles the flags after the end controls' animation. Action 2 and
 * any other value show and hide the bottom controls and, for a portrait camera, change the
 * player's resize mode. The two-argument constructor fixes action 0.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.media3.ui.PlayerView;

import app.binding.PlayerScreenBinding;
import app.heartbeat.FragmentFactory;
import com.garlato.snipbackai.data.SessionItem;

import java.util.ArrayList;

public final class PlayerVisibilityRunnable implements Runnable {
    /**
     * Values 0 to 3 are matched exactly, and any other value runs the bottom-controls hide step.
     */
    public final int action;
    public final PlayerScreenBinding $this_with;
    public final VideoPlayerFragment this$0;

    public PlayerVisibilityRunnable(int i, PlayerScreenBinding playerScreenBinding, VideoPlayerFragment videoPlayerFragment) {
        this.action = i;
        this.$this_with = playerScreenBinding;
        this.this$0 = videoPlayerFragment;
    }

    public PlayerVisibilityRunnable(PlayerScreenBinding playerScreenBinding, VideoPlayerFragment videoPlayerFragment) {
        this.action = 0;
        this.this$0 = videoPlayerFragment;
        this.$this_with = playerScreenBinding;
    }

    @Override
    public final void run() {
        int action = this.action;
        PlayerScreenBinding binding = this.$this_with;
        VideoPlayerFragment fragment = this.this$0;
        switch (action) {
            case 0: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                fragment.controlsShown = true;
                binding.startControlsRoot.setVisibility(View.VISIBLE);
                binding.overlayView.setVisibility(View.VISIBLE);
                SharedPreferences preferences = fragment.getPreferences();
                // When preferences is null the live header is left as it is.
                if (preferences != null && preferences.getBoolean("is_from_live_videoplayer", false)) {
                    binding.headerWatchLiveStream.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Leaves the flags as no controls shown, animation finished and not hidden.
            case 1: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding.endControlsRoot.clearAnimation();
                fragment.controlsShown = false;
                fragment.animationFinished = true;
                fragment.controlsHidden = false;
                return;
            }
            case 2: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding.bottomControlsRoot.setVisibility(View.VISIBLE);
                // Keeps the sessions whose uniqueId equals currentCameraId; a null uniqueId never
                // matches. Example: uniqueIds 3, null and 5 with camera 5 keep only the third
                // session.
                ArrayList<?> sessionItems = fragment.getSessionItems();
                ArrayList<SessionItem> matching = new ArrayList<>();
                for (Object element : sessionItems) {
                    SessionItem sessionItem = (SessionItem) element;
                    Integer uniqueId = sessionItem.getUniqueId();
                    int currentCameraId = fragment.currentCameraId;
                    if (uniqueId != null && uniqueId.intValue() == currentCameraId) {
                        matching.add(sessionItem);
                    }
                }
                SessionItem item = (SessionItem) kotlin.collections.CollectionsKt.firstOrNull(matching);
                // Only a first match whose orientation is exactly "portrait" changes the resize
                // mode; no match or a null orientation leaves it unchanged. 0 is the media3 fit
                // mode.
                if (kotlin.text.StringsKt.equals(item != null ? item.getOrientation() : null, "portrait", false)) {
                    PlayerView playerView = binding.playerView;
                    if (playerView != null) {
                        playerView.setResizeMode(0);
                    }
                }
                return;
            }
            case 3: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                View controlsLayout = binding.startControlsRoot;
                controlsLayout.clearAnimation();
                controlsLayout.setVisibility(View.GONE);
                binding.overlayView.setVisibility(View.GONE);
                SharedPreferences preferences = fragment.getPreferences();
                if (preferences != null && preferences.getBoolean("is_from_live_videoplayer", false)) {
                    binding.headerWatchLiveStream.setVisibility(View.GONE);
                }
                // Marks the hide as complete: hidingControls is cleared and controlsHidden is set.
                fragment.hidingControls = false;
                fragment.controlsHidden = true;
                return;
            }
            default: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = binding.bottomControlsRoot;
                // Clears the animation on the bottom controls themselves.
                view.clearAnimation();
                view.setVisibility(View.GONE);
                ArrayList<?> sessionItems = fragment.getSessionItems();
                ArrayList<SessionItem> matching = new ArrayList<>();
                for (Object element : sessionItems) {
                    SessionItem sessionItem = (SessionItem) element;
                    Integer uniqueId = sessionItem.getUniqueId();
                    int currentCameraId = fragment.currentCameraId;
                    if (uniqueId != null && uniqueId.intValue() == currentCameraId) {
                        matching.add(sessionItem);
                    }
                }
                SessionItem item = (SessionItem) kotlin.collections.CollectionsKt.firstOrNull(matching);
                // Uses the same camera match as step 2, and a portrait camera gets resize mode 4,
                // the media3 zoom mode, when the bottom controls hide.
                if (kotlin.text.StringsKt.equals(item != null ? item.getOrientation() : null, "portrait", false)) {
                    PlayerView playerView = binding.playerView;
                    if (playerView != null) {
                        playerView.setResizeMode(4);
                    }
                }
                return;
            }
        }
    }
}
