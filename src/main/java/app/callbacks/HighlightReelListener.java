package app.callbacks;

import app.listeners.SaveOptionsListener;

/**
 * What the create-highlight-reel dialog's buttons (HighlightReelChoiceListener) act for: the player
 * screen, carried by SnipDialogCallback.
 */
public interface HighlightReelListener extends SaveOptionsListener {
}
