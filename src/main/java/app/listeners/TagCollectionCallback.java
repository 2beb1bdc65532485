package app.listeners;

import com.garlato.snipbackai.data.TagCollectionListItem;

/**
 * Told which tag collection was picked.
 */
public interface TagCollectionCallback {
    void onTagCollectionSelected(TagCollectionListItem tagCollection);

    // The three row buttons of a collection (TagClickListener kinds 0/1/2); each screen overrides
    // the ones its rows show.
    default void onTagPrimaryAction(TagCollectionListItem tagCollection) {}
    default void onTagSecondaryAction(TagCollectionListItem tagCollection) {}
    default void onTagTertiaryAction(TagCollectionListItem tagCollection) {}
}
