package app.listeners;

import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.WhiteboardItem;

/**
 * Library and reel actions on highlights, whiteboards and reels.
 */
public interface TagListener {
    void onHighlightSelected(Highlights highlights);
    void onWhiteboardSelected(WhiteboardItem whiteboardItem);
    void createReel(String name, int isPublic);
    void setAddMode(boolean addMode);
    void setSelectionEnabled(boolean enabled);
    void applyFilters();
}
