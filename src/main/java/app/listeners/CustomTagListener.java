package app.listeners;

import com.garlato.snipbackai.data.CustomTag;

public interface CustomTagListener {
    // Row actions of CustomTagDashboardAdapter (CustomTagRowClickListener kinds 0/1/other); each screen overrides
    // the ones its rows show.
    default void onTagRemoved(CustomTag tag) {}
    default void onTagClicked(CustomTag tag) {}
    default void onTagActionClicked(CustomTag tag) {}
}
