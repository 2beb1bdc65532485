package app.listeners;

import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.WhiteboardItem;

/**
 * Library and reel actions on highlights, whiteboards and reels.
 */
public interface TagListener {
    void onHighlightSelected(Highlights highlights);
    void onWhiteboardSelected(WhiteboardItem whiteboardItem);
    default void createReel(String name, int isPublic) {
    }
    default void setAddMode(boolean addMode) {
    }
    default void setSelectionEnabled(boolean enabled) {
    }
    default void applyFilters() {
    }
    default void onSelectAllChanged(boolean selected) {
    }
}
