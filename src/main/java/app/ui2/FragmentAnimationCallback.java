/*
 * onCommentEdited casts the fragment by mode and sets one of its controls back to alpha 1.
 * onVisibilityChanged always casts to VideoPlayerFragment and launches a coroutine on a new
 * IO-dispatcher scope. That coroutine runs a delayed helper with the visibility flag, the position
 * and the bookmark.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import app.binding.PlayerScreenBinding;
import app.binding.SettingsBinding;
import app.listener.VisibilityListener;
import com.garlato.snipbackai.data.BookmarksItem;

/**
 * The mode picks the fragment type. 0 expects TabletVideoPlayerFragment and any other value expects
 * VideoPlayerFragment, so a mismatched fragment fails the cast with ClassCastException.
 */
public final class FragmentAnimationCallback implements VisibilityListener {
    public final int mode;
    public final Fragment fragment;
    /**
     * Passed unchanged, with bookmark, to the coroutine helpers launched from onVisibilityChanged.
     */
    public final int position;
    public final BookmarksItem bookmark;

    public FragmentAnimationCallback(Fragment fragment, int position, BookmarksItem bookmarksItem, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
        this.bookmark = bookmarksItem;
    }

    // The comment was edited: the player's comment control shows at full opacity again.
    @Override // app.listener.VisibilityListener
    public final void onCommentEdited() {
        switch (this.mode) {
            case 0:
                SettingsBinding settingsBinding = ((TabletVideoPlayerFragment) this.fragment).mainBinding;
                // Throws when mainBinding is null instead of touching a missing view.
                kotlin.jvm.internal.Intrinsics.checkNotNull(settingsBinding);
                settingsBinding.captionText.setAlpha(1.0f);
                return;
            default:
                PlayerScreenBinding playerScreenBinding = ((VideoPlayerFragment) this.fragment).getBinding();
                // Throws when the phone fragment's binding is null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(playerScreenBinding);
                // The statement's shuffleButton is the bookmark-comment button (onBookmarkClicked dims it).
                playerScreenBinding.bookmarkCommentBtn.setAlpha(1.0f);
                return;
        }
    }

    @Override // app.listener.VisibilityListener
    public final void onVisibilityChanged(boolean visible) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        // Both branches cast to VideoPlayerFragment, so mode only picks which helper runs.
        switch (mode) {
            case 0: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // launch returns at once, and the helper runs later on the IO pool with the flag
                // captured at call time. The scope and job are not kept, so nothing here can
                // cancel the work.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> DelayedRefreshCoroutineKt.refreshAfterDelay((VideoPlayerFragment) fragment, visible, this.position, this.bookmark, c));
                return;
            }
            default: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Same launch as mode 0 but runs bookmarkDelay, which takes the flag as its first
                // argument.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> BookmarkDelayCoroutineKt.bookmarkDelay(visible, (VideoPlayerFragment) fragment, this.position, this.bookmark, c));
                return;
            }
        }
    }
}
