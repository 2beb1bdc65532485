package app.listeners;

import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.RoasterUserMapping;

/**
 * Clicks in the bookmark tag, player and roster lists.
 */
public interface BookmarkFilterListener {
    void onBookmarkMappingClick(BookmarkTagMapping mapping);
    void onPlayerSelected(Players player);
    void onRoasterMappingClick(RoasterUserMapping mapping);
}
