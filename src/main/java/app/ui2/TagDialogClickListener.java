/*
 * Handles clicks for the buttons of the custom tag dashboard: one class serves every button, and
 * actionId chooses the behavior. Each branch reads and changes state on the shared fragment, such
 * as showingTags, editingTag and its two adapters, so the result depends on whether the fragment
 * is in tag-list mode. Back leaves that mode or closes the screen. Add either opens the
 * create-collection dialog or starts a new CustomTag. Save sends the list adapter's tags to
 * TagCollectionControl for the selected collection, and every other action leaves edit mode
 * without saving.
 */
package app.ui2;

import app.ui.DialogHelper;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.control.TagCollectionControl;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.views.AddCustomTagView;

import java.util.ArrayList;

import app.binding.FragmentCustomTagDashboardPhoneBinding;
import app.ui4.CustomTagDashboardAdapter;
import app.ui4.TagCollectionAdapter;

public final class TagDialogClickListener implements View.OnClickListener {
    // 0: back, 1: add tag, 2: save tag list, any other value: cancel editing
    public final int actionId;
    public final CustomTagsDashboardFragment fragment;
    public final FragmentCustomTagDashboardPhoneBinding binding;

    public TagDialogClickListener(CustomTagsDashboardFragment customTagsDashboardFragment, FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding, int i) {
        this.actionId = i;
        this.fragment = customTagsDashboardFragment;
        this.binding = statGameSettingsBinding;
    }

    /**
     * This constructor fixes actionId at 3, which lands in the default, cancel branch.
     */
    public TagDialogClickListener(FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding, CustomTagsDashboardFragment customTagsDashboardFragment) {
        this.actionId = 3;
        this.binding = statGameSettingsBinding;
        this.fragment = customTagsDashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TagCollectionListItem selectedItem;
        int i = this.actionId;
        FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = this.binding;
        CustomTagsDashboardFragment customTagsDashboardFragment = this.fragment;
        switch (i) {
            case 0:
                // Each branch first fails with an exception if the fragment or binding is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customTagsDashboardFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statGameSettingsBinding, "$this_with");
                // In tag mode, back leaves that mode and undoes its UI. It clears the collection
                // selection, restores the "TAGS LISTS" title, hides and resets the add-tag view,
                // and sets a slide-from-left animation on the root.
                if (customTagsDashboardFragment.showingTags) {
                    customTagsDashboardFragment.setTagsMode(false);
                    TagCollectionAdapter tagCollectionAdapter = customTagsDashboardFragment.tagCollectionAdapter;
                    if (tagCollectionAdapter != null) {
                        tagCollectionAdapter.clearSelection();
                    }
                    // The fragment's own binding is read here, not the field passed to this
                    // listener, and it must not be null at click time.
                    FragmentCustomTagDashboardPhoneBinding fragmentBinding = customTagsDashboardFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentBinding);
                    fragmentBinding.tagListTitle.setText("TAGS LISTS");
                    AddCustomTagView addCustomTagView = (AddCustomTagView) statGameSettingsBinding.addTagContainer;
                    addCustomTagView.setVisibility(View.GONE);
                    addCustomTagView.resetIcon();
                    FragmentCustomTagDashboardPhoneBinding fragmentBinding2 = customTagsDashboardFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentBinding2);
                    ((ConstraintLayout) fragmentBinding2.rootContainer).setAnimation(CustomTagsDashboardFragment.createSlideFromLeftAnimation());
                    return;
                }
                // Outside tag mode, back leaves the screen by popping the activity's back stack.
                customTagsDashboardFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customTagsDashboardFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statGameSettingsBinding, "$this_with");
                // Outside tag mode, add opens the dialog for a new tag collection instead of a
                // tag. editingTag is cleared so that no earlier tag stays in progress.
                if (!customTagsDashboardFragment.showingTags) {
                    DialogHelper tagNavigator = customTagsDashboardFragment.getTagNavigator();
                    FragmentActivity requireActivity = customTagsDashboardFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    tagNavigator.showCreateTagCollectionDialog(requireActivity);
                    customTagsDashboardFragment.editingTag = null;
                    AddCustomTagView addCustomTagView2 = (AddCustomTagView) statGameSettingsBinding.addTagContainer;
                    addCustomTagView2.setIconVisible(false);
                    return;
                }
                // In tag mode, add shows the add-tag view with its icon and starts editing a new
                // tag.
                AddCustomTagView addCustomTagView3 = (AddCustomTagView) statGameSettingsBinding.addTagContainer;
                addCustomTagView3.setVisibility(View.VISIBLE);
                addCustomTagView3.resetIcon();
                addCustomTagView3.setIconVisible(true);
                TagCollectionAdapter tagCollectionAdapter2 = customTagsDashboardFragment.tagCollectionAdapter;
                if (!(tagCollectionAdapter2 == null || (selectedItem = tagCollectionAdapter2.selectedTag) == null)) {
                    Integer selectedId = selectedItem.getId();
                    if (selectedId != null) {
                        selectedId.intValue();
                    }
                }
                // The new tag becomes the fragment's editingTag. It takes the current organization
                // id, and its creator id is the fragment's progressController lazy value read as a
                // Number.
                CustomTag customTag = new CustomTag();
                customTagsDashboardFragment.editingTag = customTag;
                customTag.setOrganizationId(customTagsDashboardFragment.getCurrentOrganizationId());
                customTag.setCreatedBy(((Number) customTagsDashboardFragment.progressController.getValue()).intValue());
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customTagsDashboardFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statGameSettingsBinding, "$this_with");
                // Saving happens only when both adapters exist and a collection is selected;
                // otherwise the click just closes edit mode.
                CustomTagDashboardAdapter customTagAdapter = customTagsDashboardFragment.tagListAdapter;
                ArrayList<CustomTag> currentList = customTagAdapter != null ? customTagAdapter.items : null;
                TagCollectionAdapter tagCollectionAdapter3 = customTagsDashboardFragment.tagCollectionAdapter;
                TagCollectionListItem selectedTag = tagCollectionAdapter3 != null ? tagCollectionAdapter3.selectedTag : null;
                if (!(selectedTag == null || currentList == null)) {
                    TagCollectionControl tagCollectionControl = (TagCollectionControl) customTagsDashboardFragment.tagCollectionControl.getValue();
                    String listName = selectedTag.getListName();
                    Integer selectedTagId = selectedTag.getId();
                    // The selected collection must have an id, or this throws before anything is
                    // saved.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(selectedTagId);
                    // A null list name is sent as an empty string, and no dialog is passed.
                    tagCollectionControl.updateTagCollection(listName == null ? "" : listName, currentList, selectedTagId, (android.app.AlertDialog) null);
                }
                // The cancel and okay buttons are hidden and tag mode is left whether or not the
                // save ran.
                Button button = (Button) statGameSettingsBinding.cancelBtn;
                button.setVisibility(View.GONE);
                Button button2 = (Button) statGameSettingsBinding.okayBtn;
                button2.setVisibility(View.GONE);
                customTagsDashboardFragment.setTagsMode(false);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statGameSettingsBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customTagsDashboardFragment, "this$0");
                // Cancel does the same UI teardown as save but never calls updateTagCollection, so
                // edits held in the list adapter are not sent.
                Button button3 = (Button) statGameSettingsBinding.cancelBtn;
                button3.setVisibility(View.GONE);
                Button button4 = (Button) statGameSettingsBinding.okayBtn;
                button4.setVisibility(View.GONE);
                customTagsDashboardFragment.setTagsMode(false);
                return;
        }
    }
}
