package app.ui4;

import android.view.View;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;

import app.binding.TagItemBinding;
import app.viewholder.SectionViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

/**
 * One listener class serves three tag actions. The actionType fixed at construction picks which
 * adapter listener callback a click runs.
 */
public final class TagClickListener implements View.OnClickListener {
    public final int actionType;
    public final TagCollectionAdapter adapter;
    public final TagCollectionListItem tagItem;
    // A tag row of TagAdapter (the six-argument form); null for the collection actions.
    public final TagAdapter tagAdapter;
    public final CustomTag tag;
    public final int position;
    public final SectionViewHolder holder;
    public final TagItemBinding rowBinding;

    public TagClickListener(TagCollectionAdapter tagCollectionAdapter, TagCollectionListItem tagCollectionListItem, int i) {
        this.actionType = i;
        this.adapter = tagCollectionAdapter;
        this.tagItem = tagCollectionListItem;
        this.tagAdapter = null;
        this.tag = null;
        this.position = 0;
        this.holder = null;
        this.rowBinding = null;
    }

    /** A tag row: kind 0 picks or drops the tag for the bookmark being tagged. */
    public TagClickListener(TagAdapter tagAdapter, CustomTag tag, int position, SectionViewHolder holder, TagItemBinding binding, int i) {
        this.actionType = i;
        this.adapter = null;
        this.tagItem = null;
        this.tagAdapter = tagAdapter;
        this.tag = tag;
        this.position = position;
        this.holder = holder;
        this.rowBinding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.tagAdapter != null) {
            // Tags are picked only where the list allows it (the tagging screen). A picked tag is
            // kept with its row position in selectedEntries and drawn in its colour; a second tap
            // drops it. Several tags can be picked, selection being tested by tag id.
            if (!this.tagAdapter.selectionEnabled) {
                return;
            }
            ArrayList<Pair<CustomTag, Integer>> selected = this.tagAdapter.selectedEntries;
            boolean wasSelected = false;
            for (Pair<CustomTag, Integer> entry : selected) {
                if (Objects.equals(entry.getFirst().getId(), this.tag.getId())) {
                    wasSelected = true;
                    break;
                }
            }
            if (wasSelected) {
                selected.removeIf(entry -> Objects.equals(entry.getFirst().getId(), this.tag.getId()));
                this.tagAdapter.resetTagColors(this.rowBinding);
            } else {
                selected.add(new Pair<>(this.tag, Integer.valueOf(this.position)));
                this.tagAdapter.applyTagColors(this.rowBinding, this.tag.getColorCode());
            }
            return;
        }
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
