package app.ui2

import androidx.fragment.app.Fragment
import app.callbacks.HighlightReelListener

/**
 * The player screen for which the create-highlight-reel dialog was opened (its save-reels button,
 * GameActionClickListener 3): [kind] 0 is a TabletVideoPlayerFragment, any other kind a
 * VideoPlayerFragment. The dialog's buttons (HighlightReelChoiceListener) merge its bookmarks or
 * open its bookmark list for editing.
 */
class SnipDialogCallback(@JvmField val fragment: Fragment, @JvmField val kind: Int) : HighlightReelListener
