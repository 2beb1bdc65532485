/*
 * Runs one deferred view change on a TabletVideoPlayerFragment, chosen by type. Besides showing
 * and hiding views, some cases set the fragment's bottomAnimating, bottomLocked, isPlayerReady and
 * isFullscreen flags, and cases 1 and 4 re-enable the settings rowSeven. The side-bar cases also
 * change the player's resize mode when the session item for the current camera is in portrait.
 * Every case reads the fragment's fields directly. Unset view fields throw
 * UninitializedPropertyAccessException, and null bindings throw NullPointerException.
 */
package app.ui2;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.garlato.snipbackai.data.SessionItem;

import java.util.ArrayList;

import app.binding.BookmarkPanelBinding;
import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
/**
 * Each type is a separate UI step on TabletVideoPlayerFragment. The cases form show/hide pairs: 0 and 3
 * for the bookmark overlay, 2 and 4 for the side bar, and 5 and the default for the bottom
 * controls.
 */
public final class ControlsRunnable implements Runnable {
    /**
     * Values 0 to 7 have their own cases; any other value, negative ones included, runs the
     * hide-bottom-controls default.
     */
    public final int type;
    /**
     * Read and changed directly by every case; the runnable keeps no state of its own.
     */
    public final TabletVideoPlayerFragment fragment;

    public ControlsRunnable(TabletVideoPlayerFragment videoPlayerFragment3, int i) {
        this.type = i;
        this.fragment = videoPlayerFragment3;
    }

    @Override
    public final void run() {
        int i = this.type;
        TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
        switch (i) {
            case 0: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                BookmarkPanelBinding bookmarkBinding = videoPlayerFragment3.bookmarkBinding;
                Intrinsics.checkNotNull(bookmarkBinding);
                // Unlike its hiding counterpart, this case does not clear a running animation
                // before changing visibility.
                bookmarkBinding.overlay.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                SettingsBinding settingsBinding = videoPlayerFragment3.mainBinding;
                Intrinsics.checkNotNull(settingsBinding);
                // Only re-enables the row; visibility and flags are left unchanged.
                settingsBinding.rowSeven.setEnabled(true);
                break;
            }
            case 2: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                View view = videoPlayerFragment3.sideBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sideBar");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                // Collects the session items whose uniqueId equals currentCameraId; items with a
                // null id are skipped.
                ArrayList arrayList = videoPlayerFragment3.getSessionItems();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    Integer uniqueId = ((SessionItem) obj).getUniqueId();
                    int cameraId = videoPlayerFragment3.currentCameraId;
                    if (uniqueId != null && uniqueId.intValue() == cameraId) {
                        arrayList2.add(obj);
                    }
                }
                // firstOrNull gives null when nothing matches; the comparison is then false and
                // the resize mode stays as it was.
                SessionItem sessionItem = (SessionItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList2);
                // The comparison is case-sensitive because ignoreCase is false, so "Portrait" does
                // not match.
                if (kotlin.text.StringsKt.equals(sessionItem != null ? sessionItem.getOrientation() : null, "portrait", false)) {
                    PlayerView playerView = videoPlayerFragment3.getBinding().playerView;
                    if (playerView != null) {
                        // Resize mode 0 is the Media3 fit mode, so a portrait video fits inside
                        // the space left by the open side bar.
                        playerView.setResizeMode(0);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                }
                break;
            }
            case 3: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                BookmarkPanelBinding bookmarkBinding = videoPlayerFragment3.bookmarkBinding;
                Intrinsics.checkNotNull(bookmarkBinding);
                // A running view animation can keep drawing a view, so it is cleared before the
                // overlay is set to GONE.
                bookmarkBinding.overlay.clearAnimation();
                BookmarkPanelBinding bookmarkBinding2 = videoPlayerFragment3.bookmarkBinding;
                Intrinsics.checkNotNull(bookmarkBinding2);
                bookmarkBinding2.overlay.setVisibility(View.GONE);
                break;
            }
            case 4: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                View view2 = videoPlayerFragment3.sideBar;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sideBar");
                    throw null;
                }
                view2.clearAnimation();
                View view3 = videoPlayerFragment3.sideBar;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sideBar");
                    throw null;
                }
                view3.setVisibility(View.GONE);
                SettingsBinding settingsBinding2 = videoPlayerFragment3.mainBinding;
                Intrinsics.checkNotNull(settingsBinding2);
                // Re-enables rowSeven in the same way as case 1, so closing the side bar also
                // restores that row.
                settingsBinding2.rowSeven.setEnabled(true);
                ArrayList arrayList3 = videoPlayerFragment3.getSessionItems();
                ArrayList arrayList4 = new ArrayList();
                for (Object obj2 : arrayList3) {
                    Integer uniqueId2 = ((SessionItem) obj2).getUniqueId();
                    int cameraId = videoPlayerFragment3.currentCameraId;
                    if (uniqueId2 != null && uniqueId2.intValue() == cameraId) {
                        arrayList4.add(obj2);
                    }
                }
                SessionItem sessionItem2 = (SessionItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList4);
                if (kotlin.text.StringsKt.equals(sessionItem2 != null ? sessionItem2.getOrientation() : null, "portrait", false)) {
                    PlayerView playerView2 = videoPlayerFragment3.getBinding().playerView;
                    if (playerView2 != null) {
                        // Resize mode 4 is the Media3 zoom mode, so a portrait video fills the
                        // player again once the side bar is gone.
                        playerView2.setResizeMode(4);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                }
                break;
            }
            case 5: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                // Marks the bottom controls as animating; case 6 clears this flag once re-entry
                // finishes.
                videoPlayerFragment3.bottomAnimating = true;
                View view4 = videoPlayerFragment3.getBinding().bottomControlsRoot;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomControlHolder");
                    throw null;
                }
                view4.setVisibility(View.VISIBLE);
                View view5 = videoPlayerFragment3.getBinding().timerControlHolder;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerControlHolder");
                    throw null;
                }
                view5.setVisibility(View.VISIBLE);
                // The live-stream header is shown only when is_from_live_videoplayer is true; the
                // preference defaults to false.
                if (videoPlayerFragment3.getPreferences().getBoolean("is_from_live_videoplayer", false)) {
                    View view6 = videoPlayerFragment3.getBinding().headerWatchLiveStream;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("headerWatchLiveStream");
                        throw null;
                    }
                }
                break;
            }
            case 6: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                // The re-entry animation runs only outside landscape mode, but the flags below are
                // reset in both orientations.
                if (!TabletVideoPlayerFragment.isLandscapeMode) {
                    videoPlayerFragment3.animateViewReEntry();
                }
                videoPlayerFragment3.bottomAnimating = false;
                // Case 6 also marks the player as ready and leaves fullscreen, the opposite of the
                // default case's isFullscreen = true.
                videoPlayerFragment3.isPlayerReady = true;
                videoPlayerFragment3.isFullscreen = false;
                break;
            }
            case 7: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                // Locks the bottom controls; only the default case unlocks them again.
                videoPlayerFragment3.bottomLocked = true;
                break;
            }
            default: {
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                View view7 = videoPlayerFragment3.getBinding().bottomControlsRoot;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomControlHolder");
                    throw null;
                }
                // Any running show or hide animation is cleared before the bottom controls are set
                // to GONE.
                view7.clearAnimation();
                View view8 = videoPlayerFragment3.getBinding().bottomControlsRoot;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomControlHolder");
                    throw null;
                }
                view8.setVisibility(View.GONE);
                View view9 = videoPlayerFragment3.getBinding().timerControlHolder;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerControlHolder");
                    throw null;
                }
                view9.setVisibility(View.GONE);
                // The live header is touched only under the same preference that case 5 uses to
                // show it.
                if (videoPlayerFragment3.getPreferences().getBoolean("is_from_live_videoplayer", false)) {
                    View view10 = videoPlayerFragment3.getBinding().headerWatchLiveStream;
                    if (view10 != null) {
                        view10.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("headerWatchLiveStream");
                        throw null;
                    }
                }
                // Hiding the bottom controls unlocks them and puts the fragment into fullscreen.
                videoPlayerFragment3.bottomLocked = false;
                videoPlayerFragment3.isFullscreen = true;
                break;
            }
        }
    }
}
