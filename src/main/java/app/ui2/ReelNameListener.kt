package app.ui2

import app.callbacks.HighlightReelListener

/**
 * The choice made in the tablet player's create-highlight-reel dialog (ClickHandler 4, the
 * highlight button): create merges the snips the panel shows into a new highlight reel, as the
 * edit bar's Merge does; edit opens the game's saved reels (the reel save popup, ClickHandler 15)
 * to add them to one. kind names the dialog's button (0: the highlight button).
 */
class ReelNameListener(private val fragment: VideoPlayerFragment3, private val kind: Int) : HighlightReelListener {
    override fun onCreateReel() {
        fragment.bmControl.mergeBookmarks()
    }

    override fun onEditReel() {
        ClickHandler(fragment, 15).onClick(fragment.bookmarkBinding?.txtHighlightLarge)
    }
}
