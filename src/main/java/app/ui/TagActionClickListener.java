/*
 * Routes clicks from a TagSelectionDialog's views to one of several actions chosen by the int
 * given at construction. Each branch reads or changes the owner's shared state: its start time,
 * ids and flags for opening the playbook dashboard, its stored playbook token and back stack, the
 * player held by its user settings, and its tag collection lists indexed by selectedListIndex.
 * Case 5 and the default read a list at selectedListIndex, so the owner needs a valid selection
 * before those clicks.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.player.AudioPreviewHolder;
import app.playbook.PlaybookDashboardFragment;
import app.stats.TagCollectionType;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.room.DBRepository;

public final class TagActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens the dashboard, 1 closes, 2 and 3 start and stop
     * playback, 4 rebuilds collections, 5 looks up a parent playbook, and any other value opens
     * the custom tag editor.
     */
    public final int action;
    public final TagSelectionDialog owner;

    public TagActionClickListener(TagSelectionDialog owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isShowing;
        int i = this.action;
        final TagSelectionDialog owner = this.owner;
        switch (i) {
            case 0:
                int NO_FILTER = TagSelectionDialog.NO_FILTER;
                // Keep the current start time unless a newer one has been set.
                long countDown = owner.pendingStartTimeSeconds;
                // Example: pending 0 and start 42 gives 42; pending 17 gives 17. The chosen value
                // is written back so the owner and the bundle agree.
                if (countDown <= 0L) {
                    countDown = owner.startTimeSeconds;
                }
                owner.startTimeSeconds = countDown;
                int audioPreviewHolder = owner.gameId;
                boolean balance = owner.isEditTag;
                int selectedView = owner.bookmarkId;
                int iDToDisplay = owner.preferredView;
                int i3 = owner.teamSnipType;
                boolean linearString = owner.isFloatingWindow;
                boolean menuItem = owner.isFromSnipper;
                // The dashboard gets its setup from these keys; is_pre_tag is always false on this
                // path.
                Bundle bundle = new Bundle();
                bundle.putInt("gameId", audioPreviewHolder);
                bundle.putBoolean("is_edit_tag", balance);
                bundle.putBoolean("is_pre_tag", false);
                bundle.putInt("bookmarkId", selectedView);
                bundle.putLong("bookmarkTime", countDown);
                bundle.putInt("preferred_view", iDToDisplay);
                bundle.putInt("is_team_snip", i3);
                bundle.putBoolean("is_floating_window", linearString);
                bundle.putBoolean("is_From_Snipper", menuItem);
                PlaybookDashboardFragment playbookDashboardFragment = new PlaybookDashboardFragment();
                playbookDashboardFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                // Shown on the activity's fragment manager, so it is not a child of the owner,
                // whose dialog is cancelled right after.
                playbookDashboardFragment.show(supportFragmentManager, PlaybookDashboardFragment.class.getCanonicalName());
                Dialog dialog = owner.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 1:
                // The stored playbook token is overwritten before any of the close paths runs.
                owner.getPreferences().edit().putString("pref_playbook_token", "").apply();
                // In a floating window the parent fragment's child back stack is popped instead;
                // with no parent nothing is closed.
                if (owner.isFloatingWindow) {
                    Fragment parentFragment = owner.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Dialog dialog2 = owner.getDialog();
                if (dialog2 != null) {
                    isShowing = dialog2.isShowing();
                } else {
                    isShowing = false;
                }
                // A showing dialog is dismissed; otherwise the activity's back stack is popped.
                if (isShowing) {
                    owner.dismiss();
                    return;
                } else {
                    owner.requireActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
            case 2:
                owner.getUserSettings().startPlayback();
                return;
            case 3:
                // A null player means there is nothing to stop, so the click is ignored.
                AudioPreviewHolder audioPreviewHolder2 = owner.getUserSettings().player;
                if (audioPreviewHolder2 != null) {
                    audioPreviewHolder2.stopPlayback();
                    return;
                }
                return;
            case 4:
                owner.setupTagCollections();
                return;
            case 5:
                // selectedListIndex must be a valid index into tagCollectionLists here.
                TagCollectionListItem selectedList = (TagCollectionListItem) owner.tagCollectionLists.get(owner.selectedListIndex);
                TagCollectionListItem collectionListItem = selectedList;
                DBRepository repository = owner.getRepository();
                Integer id = collectionListItem.getId();
                // A missing list id is looked up as 0.
                Playbook parentPlaybookbyChildId = repository.getParentPlaybooksByChildId(id != null ? id.intValue() : 0);
                if (parentPlaybookbyChildId != null) {
                    Integer typeId = parentPlaybookbyChildId.getType_id();
                    Integer parentId = parentPlaybookbyChildId.getParent_id();
                    // A null parent id also defaults to 0.
                    int iIntValue = parentId != null ? parentId.intValue() : 0;
                    // The tag is built from the parent playbook but not used further.
                    new CustomTag(parentPlaybookbyChildId.getUpdated_at(), 0, parentPlaybookbyChildId.getName(), parentPlaybookbyChildId.getCreated_at(), typeId, null, 3, null, null, 0, System.currentTimeMillis(), iIntValue);
                    return;
                }
                return;
            default:
                // The list read depends on listType: custom tag lists use tagCollectionLists, and
                // any other type uses pendingTags, both at selectedListIndex.
                TagCollectionListItem collectionListItem2 = owner.listType == TagCollectionType.CUSTOM_TAG_LISTS ? (TagCollectionListItem) owner.tagCollectionLists.get(owner.selectedListIndex) : (TagCollectionListItem) owner.pendingTags.get(owner.selectedListIndex);
                CustomTagFragment customTagDialogFragment;
                // A null entry still opens the editor, only without the collection_extra argument.
                if (collectionListItem2 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("collection_extra", collectionListItem2);
                    customTagDialogFragment = new CustomTagFragment();
                    customTagDialogFragment.setArguments(bundle2);
                } else {
                    customTagDialogFragment = new CustomTagFragment();
                }
                FragmentManager childFragmentManager2 = owner.getChildFragmentManager();
                // Shown on the owner's child manager, unlike the dashboard in case 0, so it
                // belongs to this dialog.
                customTagDialogFragment.show(childFragmentManager2, CustomTagFragment.class.getCanonicalName());
                return;
        }
    }
}
