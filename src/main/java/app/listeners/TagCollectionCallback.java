package app.listeners;

import com.garlato.snipbackai.data.TagCollectionListItem;

/**
 * Told which tag collection was picked.
 */
public interface TagCollectionCallback {
    void onTagCollectionSelected(TagCollectionListItem tagCollection);
}
