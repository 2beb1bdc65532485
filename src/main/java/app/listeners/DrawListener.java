package app.listeners;

import com.garlato.snipbackai.data.SnipReelItem;

/**
 * Clicks on one snip reel row.
 */
public interface DrawListener {
    void onSnipReelClicked(SnipReelItem item, int position);
}
