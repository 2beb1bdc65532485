package app.listeners;

import app.stats.ItemAction;

/**
 * Told which menu action was picked for a tag or tag collection.
 */
public interface TagActionListener {
    void onAction(ItemAction action);
}
