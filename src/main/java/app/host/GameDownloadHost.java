package app.host;

import listeners.ItemListener;

/**
 * The screen behind a game's session-download list: takes the row actions (ItemListener) and
 * names the folder the session videos are downloaded into.
 */
public interface GameDownloadHost extends ItemListener {
    String getDownloadDir();
}
