/*
 * Click handler for the custom tag dashboard, with three behaviours picked by an action code.
 * Action 0 opens the add-tag view and starts a new CustomTag in the fragment's editingTag. Action
 * 1 saves the tag adapter's items into the selected tag collection through TagCollectionControl,
 * then hides playersHolder. Any other action hides playersHolder and refreshes the custom tags.
 */
package app.ui2;

import android.view.View;

import app.binding.FragmentCustomTagDashboardNewBinding;
import app.ui4.CustomTagDashboardAdapter;
import app.ui4.TagCollectionAdapter;

import com.garlato.snipbackai.control.TagCollectionControl;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.views.AddCustomTagView;

import java.util.ArrayList;

public final class TagClickListener implements View.OnClickListener {
    public final int action;
    public final CustomTagsDashboardFragment2 fragment;
    public final FragmentCustomTagDashboardNewBinding binding;

    /**
     * This two-argument form always sets action 1, the collection save.
     */
    public TagClickListener(CustomTagsDashboardFragment2 customTagsDashboardFragment2, FragmentCustomTagDashboardNewBinding screenMainBinding) {
        this.action = 1;
        this.fragment = customTagsDashboardFragment2;
        this.binding = screenMainBinding;
    }

    /**
     * The argument order differs from the other constructor: binding first, then fragment, then
     * action.
     */
    public TagClickListener(FragmentCustomTagDashboardNewBinding screenMainBinding, CustomTagsDashboardFragment2 customTagsDashboardFragment2, int action) {
        this.action = action;
        this.binding = screenMainBinding;
        this.fragment = customTagsDashboardFragment2;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int collectionId = 0;
        CustomTagsDashboardFragment2 customTagsDashboardFragment2 = this.fragment;
        FragmentCustomTagDashboardNewBinding screenMainBinding = this.binding;
        switch (action) {
            case 0:
                AddCustomTagView addCustomTagView = (AddCustomTagView) screenMainBinding.addCustomTagView;
                addCustomTagView.setVisibility(View.VISIBLE);
                addCustomTagView.setIconVisible(true);
                // Each click puts a new empty tag in editingTag, replacing whatever tag was there
                // before.
                CustomTag customTag = new CustomTag();
                customTagsDashboardFragment2.editingTag = customTag;
                // The tag is stamped with the current organization id and with a creator id read
                // as a number from the fragment's spareDependency.
                customTag.setOrganizationId(Integer.valueOf(customTagsDashboardFragment2.currentOrganizationId()));
                customTag.setCreatedBy(((Number) customTagsDashboardFragment2.spareDependency.getValue()).intValue());
                return;
            case 1:
                CustomTagDashboardAdapter customTagAdapter2 = customTagsDashboardFragment2.tagAdapter;
                // If either adapter is missing, or no collection is selected, nothing is saved,
                // but playersHolder is still hidden.
                ArrayList arrayList = customTagAdapter2 != null ? customTagAdapter2.items : null;
                TagCollectionAdapter tagCollectionAdapter = customTagsDashboardFragment2.collectionAdapter;
                TagCollectionListItem tagCollectionListItem = tagCollectionAdapter != null ? tagCollectionAdapter.selectedTag : null;
                if (!(tagCollectionListItem == null || arrayList == null)) {
                    TagCollectionControl tagCollectionControl = (TagCollectionControl) customTagsDashboardFragment2.otherDependency.getValue();
                    String listName = tagCollectionListItem.getListName();
                    // A missing list name is sent as an empty string, and a missing id as 0.
                    if (listName == null) {
                        listName = "";
                    }
                    Integer id2 = tagCollectionListItem.getId();
                    if (id2 != null) {
                        collectionId = id2.intValue();
                    }
                    tagCollectionControl.updateTagCollection(listName, arrayList, collectionId, null);
                }
                screenMainBinding.playersHolder.setVisibility(View.GONE);
                return;
            default:
                // Unlike action 1, this hides the holder without saving, then reloads the tag
                // list.
                screenMainBinding.playersHolder.setVisibility(View.GONE);
                customTagsDashboardFragment2.refreshCustomTags();
                return;
        }
    }
}
