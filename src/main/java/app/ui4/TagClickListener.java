package app.ui4;

import android.view.View;

import com.garlato.snipbackai.data.TagCollectionListItem;

/**
 * One listener class serves three tag actions. The actionType fixed at construction picks which
 * adapter listener callback a click runs.
 */
public final class TagClickListener implements View.OnClickListener {
    public final int actionType;
    public final TagCollectionAdapter adapter;
    public final TagCollectionListItem tagItem;

    public TagClickListener(TagCollectionAdapter tagCollectionAdapter, TagCollectionListItem tagCollectionListItem, int i) {
        this.actionType = i;
        this.adapter = tagCollectionAdapter;
        this.tagItem = tagCollectionListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                TagCollectionAdapter tagCollectionAdapter = this.adapter;
                TagCollectionListItem tagCollectionListItem = this.tagItem;
                tagCollectionAdapter.listener.onTagPrimaryAction(tagCollectionListItem);
                return;
            case 1:
                TagCollectionAdapter tagCollectionAdapter2 = this.adapter;
                TagCollectionListItem tagCollectionListItem2 = this.tagItem;
                tagCollectionAdapter2.listener.onTagSecondaryAction(tagCollectionListItem2);
                return;
            // Any actionType other than 0 or 1 lands here, so an unexpected value still fires the
            // tertiary action rather than being ignored.
            default:
                TagCollectionAdapter tagCollectionAdapter3 = this.adapter;
                TagCollectionListItem tagCollectionListItem3 = this.tagItem;
                tagCollectionAdapter3.listener.onTagTertiaryAction(tagCollectionListItem3);
                return;
        }
    }
}
