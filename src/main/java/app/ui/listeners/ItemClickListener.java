/*
 * Handles taps on list or dropdown items for several screens; kind chooses the owner fragment's
 * type and what a tap at a given position does. On the teams and dashboard screens, the position
 * goes to a DispatchAction wrapped by runIfFragmentActive. The two tag-list screens select a tag
 * collection and may report it to the server with updateGameTagList. The status and recorder
 * screens pass the position straight to their own filter or resolution method. An owner of the
 * wrong type throws ClassCastException.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.ui.DialogHelper;
import app.ui.TagSelectionDialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.stats.TagCollectionType;

import app.ui2.CustomTagSelectionFragment;
import app.ui2.GamesDashboardFragment;
import app.ui2.LanMasterStatusFragment;
import app.ui2.RecorderFragment;

import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.rest.RestClientController;

import app.download2.AppUtilKt;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment owner;

    public ItemClickListener(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                GamesTeamsFragment teamsFragment = (GamesTeamsFragment) owner;
                // DispatchAction is built with code 0 here and 4 in the dashboard branch, so the
                // same class serves both owners.
                AppUtilKt.runIfFragmentActive(teamsFragment, new DispatchAction(teamsFragment, position, 0));
            }
            break;
            case 1: {
                TagSelectionDialog tagDialog = (TagSelectionDialog) owner;
                int i = TagSelectionDialog.NO_FILTER;
                Intrinsics.checkNotNullParameter(tagDialog, "this$0");
                boolean selectCollection = true;
                // In a custom tag list, an entry whose isHome is 1 takes a separate path when the
                // is_home_org preference is false or missing. That path shows a copy dialog and
                // selects the tapped collection, but does not touch filterSelection or the game's
                // tag list on the server.
                if (tagDialog.listType == TagCollectionType.CUSTOM_TAG_LISTS) {
                    Integer isHome = ((TagCollectionListItem) tagDialog.tagCollectionLists.get(position)).isHome();
                    if (isHome != null && isHome.intValue() == 1 && !tagDialog.getPreferences().getBoolean("is_home_org", false)) {
                        tagDialog.selectedListIndex = position;
                        if (!tagDialog.getPreferences().getBoolean("is_home_org", false)) {
                            Context context = tagDialog.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            DialogHelper dialogHelper = new DialogHelper(context);
                            FragmentActivity activity = tagDialog.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            Object obj = tagDialog.tagCollectionLists.get(position);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            dialogHelper.showCopyTagListDialog(activity, (TagCollectionListItem) obj);
                        }
                        // selectedListIndex was just set to position, so this selects the tapped
                        // entry and returns before filterSelection and the server update.
                        tagDialog.selectCollection(tagDialog.selectedListIndex);
                        return;
                    }
                }
                tagDialog.filterSelection = position;
                // Playbook collections still update filterSelection and the selection, but skip
                // the updateGameTagList call.
                if (tagDialog.listType == TagCollectionType.PLAYBOOK) {
                    selectCollection = false;
                }
                if (selectCollection) {
                    RestClientController controller = tagDialog.getRestClient();
                    Integer tagListId = ((TagCollectionListItem) tagDialog.tagCollectionLists.get(position)).getId();
                    // A collection with a null id is sent as 0.
                    controller.updateGameTagList(tagDialog.gameId, tagListId != null ? tagListId.intValue() : 0);
                }
                tagDialog.selectCollection(position);
            }
            break;
            case 2: {
                CustomTagSelectionFragment tagFragment = (CustomTagSelectionFragment) owner;
                int i = CustomTagSelectionFragment.DEFAULT_FILTER;
                Intrinsics.checkNotNullParameter(tagFragment, "this$0");
                // Follows the same flow as the dialog branch above, using this fragment's fields,
                // except there is no playbook exception: every tap that doesn't return early calls
                // updateGameTagList.
                if (tagFragment.tagCollectionType == TagCollectionType.CUSTOM_TAG_LISTS) {
                    Integer isHome = ((TagCollectionListItem) tagFragment.tagCollections.get(position)).isHome();
                    if (isHome != null && isHome.intValue() == 1 && !tagFragment.getPreferences().getBoolean("is_home_org", false)) {
                        tagFragment.tagFilterMode = position;
                        if (!tagFragment.getPreferences().getBoolean("is_home_org", false)) {
                            Context context = tagFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            DialogHelper dialogHelper = new DialogHelper(context);
                            FragmentActivity activity = tagFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            Object obj = tagFragment.tagCollections.get(position);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            dialogHelper.showCopyTagListDialog(activity, (TagCollectionListItem) obj);
                        }
                        // Here tagFilterMode holds the tapped position, in the role
                        // selectedListIndex plays in the dialog branch.
                        tagFragment.selectTagCollection(tagFragment.tagFilterMode);
                        return;
                    }
                }
                tagFragment.filterSelection = position;
                RestClientController controller = tagFragment.getRestClient();
                Integer tagListId = ((TagCollectionListItem) tagFragment.tagCollections.get(position)).getId();
                controller.updateGameTagList(tagFragment.gameId, tagListId != null ? tagListId.intValue() : 0);
                tagFragment.selectTagCollection(position);
            }
            break;
            case 3: {
                LanMasterStatusFragment statusFragment = (LanMasterStatusFragment) owner;
                int i = LanMasterStatusFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(statusFragment, "this$0");
                // The position is passed unchanged to filterSnipsByStatus, so the order of the
                // dropdown entries must match what that method expects.
                statusFragment.filterSnipsByStatus(position);
            }
            break;
            case 4: {
                RecorderFragment recorderFragment = (RecorderFragment) owner;
                Intrinsics.checkNotNullParameter(recorderFragment, "this$0");
                recorderFragment.selectResolution(position);
            }
            break;
            default: {
                GamesDashboardFragment dashboardFragment = (GamesDashboardFragment) owner;
                // Code 4 selects the dashboard's handling inside DispatchAction.
                AppUtilKt.runIfFragmentActive(dashboardFragment, new DispatchAction(dashboardFragment, position, 4));
            }
            break;
        }
    }
}
