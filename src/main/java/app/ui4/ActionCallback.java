/*
 * Handles the Retrofit results of several unrelated requests and uses kind to choose the branch:
 * deleting a custom tag, copying a bookmark on three player screens, and loading a recruiter
 * team's players. When a tag-delete response passes the token and status checks, the branch
 * cancels the adapter's running update job, removes the tag from the list and the local
 * repository, stores the returned tag-collection ids, notifies the removed row and broadcasts a
 * result intent. The bookmark branches refresh custom tags and bookmarks, save the copy in a
 * main-thread coroutine and close the dialog and popup. The recruiter branch filters the returned
 * players and expands the team row into one child row per player.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import adapter.ParentChildAdapter;
import app.download2.AppUtilKt;
import app.heartbeat.FragmentFactory;
import app.recruiter.RecruiterPlayersFragment;
import app.stats.UserRole;
import app.model.DataList;
import app.ui2.BookmarkCopySaver;
import app.ui2.SaveCopiedBookmarkCoroutineKt;
import app.ui2.VideoPlayerFragment;
import app.ui2.VideoPlayerFragment2;
import app.ui2.TabletVideoPlayerFragment;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.DeleteTagData;
import com.garlato.snipbackai.data.DeleteTagResponse;
import com.garlato.snipbackai.data.Recruiter.RecruiterPlayerListResponse;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem;
import com.garlato.snipbackai.data.Recruiter.RecuiterPlayersData;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.rest.ApiCallbacks;
import com.garlato.snipbackai.rest.RestClientController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by several requests. kind picks the branch and fixes what owner and
 * payload must be. Kind 0 expects a TagAdapter and the CustomTag being deleted. Kinds 1, 2 and 3
 * expect VideoPlayerFragment2, TabletVideoPlayerFragment and VideoPlayerFragment with an optional
 * PopupWindow. Any other value expects a RecruiterPlayersFragment and the team's DataList row.
 */
public final class ActionCallback implements Callback {
    // Selects which request this callback handles
    public final int kind;
    /**
     * The adapter or fragment that the result is applied to. Each branch casts it to the type its
     * kind expects without checking, so a kind that does not match the owner fails with
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Cast per kind in the same way as owner. For kinds 1 to 3 it may be null, and each of those
     * branches checks for null before it dismisses the popup.
     */
    public final Object payload;
    /**
     * For kind 0 it is the adapter row passed to notifyItemRemoved. For kinds 1 to 3 it is the
     * first argument to listCustomTag. Otherwise it is the index of the team row in the
     * ParentChildAdapter's items.
     */
    public final int position;

    /**
     * A failed call only tidies up the UI. Kind 0 reports the error through a local broadcast,
     * kinds 1 to 3 close the popup and the dialog, and the other kinds hide the loading indicator.
     * No retry is attempted.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                // The intent is built from the call and the throwable under the same action name
                // that the success path broadcasts, so one receiver gets both outcomes.
                Intent intent = AppHelpers.buildErrorIntent(call, "call", t, "t", "delete_custom_tag_receiver", t);
                Activity activity = ((TagAdapter) this.owner).activity;
                // When the adapter's activity was never set, Intrinsics throws
                // UninitializedPropertyAccessException, so the null assignment after it is never
                // reached and no broadcast is sent.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    activity = null;
                }
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                PopupWindow popupWindow = (PopupWindow) this.payload;
                // The popup is optional, so a callback built without a window still dismisses the
                // dialog.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) this.owner;
                FragmentFactory fragmentFactory = VideoPlayerFragment2.LOG_CONFIG;
                videoPlayerFragment2.dismissDialog();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                PopupWindow popupWindow2 = (PopupWindow) this.payload;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                TabletVideoPlayerFragment videoPlayerFragment3 = (TabletVideoPlayerFragment) this.owner;
                boolean animating = TabletVideoPlayerFragment.animating;
                videoPlayerFragment3.dismissDialog();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                PopupWindow popupWindow3 = (PopupWindow) this.payload;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.owner;
                FragmentFactory fragmentFactory2 = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                videoPlayerFragment.dismissDialog();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                RecruiterPlayersFragment recruiterPlayersFragment = (RecruiterPlayersFragment) this.owner;
                int padding = RecruiterPlayersFragment.PADDING;
                recruiterPlayersFragment.dismissLoading();
                return;
        }
    }

    /**
     * Retrofit also delivers non-2xx HTTP replies here, which is why each branch inspects the body
     * and code itself and does not assume success.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The intent is filled in now but only broadcast at the end of the success path.
                // The invalid-token and status-2 returns leave without sending it.
                Intent intent = new Intent("delete_custom_tag_receiver");
                AppUtilKt.applyDeleteTagResult(intent, response);
                DeleteTagResponse deleteTagResponse = (DeleteTagResponse) response.body();
                // String.valueOf turns a missing body or message into the text "null", which never
                // equals "Invalid Token". A 401 code on its own still triggers the invalid-token
                // handling.
                if (Intrinsics.areEqual(String.valueOf(deleteTagResponse != null ? deleteTagResponse.getMessage() : null), "Invalid Token") || response.code() == 401) {
                    ApiCallbacks apiCallbacks = ApiCallbacks.INSTANCE;
                    Activity activity = ((TagAdapter) this.owner).activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        activity = null;
                    }
                    DeleteTagResponse deleteTagResponse2 = (DeleteTagResponse) response.body();
                    apiCallbacks.invalidToken(activity, String.valueOf(deleteTagResponse2 != null ? deleteTagResponse2.getMessage() : null));
                    return;
                }
                DeleteTagResponse deleteTagResponse3 = (DeleteTagResponse) response.body();
                Integer status;
                // A body status of exactly 2 counts as a rejected delete. A null body or null
                // status falls through to the success path.
                boolean statusError = deleteTagResponse3 != null && (status = deleteTagResponse3.getStatus()) != null && status.intValue() == 2;
                int position = this.position;
                Object tagItem = this.payload;
                Object tagOwner = this.owner;
                // On a rejection the server message is shown as a toast, and the list, the
                // repository and the views are left untouched.
                if (statusError) {
                    Activity activity2 = ((TagAdapter) tagOwner).activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        activity2 = null;
                    }
                    DeleteTagResponse deleteTagResponse4 = (DeleteTagResponse) response.body();
                    AppUtilKt.showToastAsync(activity2, String.valueOf(deleteTagResponse4 != null ? deleteTagResponse4.getMessage() : null), false);
                    return;
                }
                TagAdapter tagAdapter = (TagAdapter) tagOwner;
                // An update job that is still active is cancelled before the item list is changed.
                // The same field is read again for the cancel.
                Job cancelableJob = tagAdapter.updateJob;
                boolean jobActive = cancelableJob != null && cancelableJob.isActive();
                if (jobActive) {
                    Job jobHandle = tagAdapter.updateJob;
                    if (jobHandle != null) {
                        jobHandle.cancel(null);
                    }
                }
                // List.remove(Object) removes the first element equal to the tag. The row that
                // gets notified comes from the stored position and not from the index of that
                // element, so the two must refer to the same row.
                tagAdapter.items.remove((CustomTag) tagItem);
                // The local row is deleted only when the tag has an id. A tag without one is
                // removed from the adapter list only.
                Number id = ((CustomTag) tagItem).getId();
                if (id != null) {
                    tagAdapter.getRepository().deleteCustomTag(id.intValue());
                }
                DeleteTagResponse deleteTagResponse5 = (DeleteTagResponse) response.body();
                if (deleteTagResponse5 != null) {
                    DeleteTagData data = deleteTagResponse5.getData();
                    // Only the first entry of the returned collection list is used. Its tagIds are
                    // written against the adapter's selectedPosition, and a missing data, list or
                    // ids value skips this step.
                    List<TagCollectionListItem> customTagList = data != null ? data.getCustomTagList() : null;
                    if (customTagList != null) {
                        TagCollectionListItem tagCollectionListItem = (TagCollectionListItem) CollectionsKt.firstOrNull(customTagList);
                        String tagIds = tagCollectionListItem != null ? tagCollectionListItem.getTagIds() : null;
                        if (tagIds != null) {
                            tagAdapter.getRepository().updateTagColectionCustomTagsIds(tagAdapter.selectedPosition, tagIds);
                        }
                    }
                }
                // The view is notified only after the list and the repository have both changed,
                // so the removal animation sees the shortened list.
                tagAdapter.notifyItemRemoved(position);
                Activity activity3 = tagAdapter.activity;
                if (activity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    activity3 = null;
                }
                LocalBroadcastManager.getInstance(activity3).sendBroadcast(intent);
                return;
            // Kinds 1, 2 and 3 differ only in the fragment type and in the coroutine that saves
            // the copied bookmark.
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) this.owner;
                FragmentFactory fragmentFactory = VideoPlayerFragment2.LOG_CONFIG;
                RestClientController restClient7 = videoPlayerFragment2.getRestClient();
                if (restClient7 != null) {
                    // A missing rest client skips the refresh without an error. Both reloads are
                    // started before the copy is saved, so they do not wait for the save to
                    // finish.
                    restClient7.listCustomTag(this.position, 1);
                }
                RestClientController restClient8 = videoPlayerFragment2.getRestClient();
                if (restClient8 != null) {
                    restClient8.getBookMarksList(videoPlayerFragment2.getGameId(), 1);
                }
                // The coroutine runs on a new main-dispatcher scope that is not stored, and the
                // returned Job is dropped. The dialog is therefore dismissed straight away while
                // the save may still be running.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BookmarkCopySaver(response, videoPlayerFragment2).save(continuation));
                videoPlayerFragment2.dismissDialog();
                PopupWindow popupWindow = (PopupWindow) this.payload;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                TabletVideoPlayerFragment videoPlayerFragment3 = (TabletVideoPlayerFragment) this.owner;
                boolean animating = TabletVideoPlayerFragment.animating;
                RestClientController restClient9 = videoPlayerFragment3.getRestClient();
                if (restClient9 != null) {
                    restClient9.listCustomTag(this.position, 1);
                }
                RestClientController restClient10 = videoPlayerFragment3.getRestClient();
                if (restClient10 != null) {
                    restClient10.getBookMarksList(videoPlayerFragment3.getGameId(), 1);
                }
                // Same flow as kind 1, but the save goes through saveCopiedBookmarkCoroutine with
                // the tablet fragment.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveCopiedBookmarkCoroutineKt.saveCopiedBookmarkCoroutine(videoPlayerFragment3, response, continuation));
                videoPlayerFragment3.dismissDialog();
                PopupWindow popupWindow2 = (PopupWindow) this.payload;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                VideoPlayerFragment videoPlayerFragment4 = (VideoPlayerFragment) this.owner;
                FragmentFactory fragmentFactory2 = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                RestClientController restClient11 = videoPlayerFragment4.getRestClient();
                if (restClient11 != null) {
                    restClient11.listCustomTag(this.position, 1);
                }
                RestClientController restClient12 = videoPlayerFragment4.getRestClient();
                if (restClient12 != null) {
                    restClient12.getBookMarksList(videoPlayerFragment4.getGameId(), 1);
                }
                // Same flow as kind 2, but it applies to the phone VideoPlayerFragment.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveCopiedBookmarkCoroutineKt.saveCopiedBookmarkCoroutine(videoPlayerFragment4, response, continuation));
                videoPlayerFragment4.dismissDialog();
                PopupWindow popupWindow3 = (PopupWindow) this.payload;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            // Loads the players of one team into the fragment and expands that team's row in the
            // ParentChildAdapter.
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                RecruiterPlayersFragment recruiterPlayersFragment = (RecruiterPlayersFragment) this.owner;
                int padding = RecruiterPlayersFragment.PADDING;
                // Loading is hidden before the body is parsed, so the indicator goes away even
                // when the reply carries no players.
                recruiterPlayersFragment.dismissLoading();
                ArrayList<RecruitersPlayerItem> playersList = recruiterPlayersFragment.playersList;
                // The fragment's list is cleared so the reply replaces earlier results and is not
                // added to them.
                playersList.clear();
                RecruiterPlayerListResponse recruiterPlayerListResponse = (RecruiterPlayerListResponse) response.body();
                RecuiterPlayersData recuiterPlayersData;
                List<RecruitersPlayerItem> players = (recruiterPlayerListResponse == null || (recuiterPlayersData = recruiterPlayerListResponse.getData()) == null) ? null : recuiterPlayersData.getPlayers();
                // A missing body, data or players list becomes an empty list, which later leads to
                // the "not found" toast.
                if (players == null) {
                    players = new ArrayList();
                }
                // When needsRefresh is set, a player needs both the PLAYER role id and is_follow
                // greater than 0, and a null is_follow counts as 0. For example, with the entries
                // (PLAYER, follow 1), (PLAYER, follow null) and (other role, follow 1), only the
                // first is kept. Without the flag the role check alone keeps the first two.
                if (recruiterPlayersFragment.needsRefresh) {
                    // Only followed players
                    ArrayList arrayList = new ArrayList();
                    Iterator it = players.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        RecruitersPlayerItem recruitersPlayerItem = (RecruitersPlayerItem) next;
                        Integer role_id = recruitersPlayerItem.getRole_id();
                        int roleId = UserRole.PLAYER.getRoleId();
                        if (role_id != null && role_id.intValue() == roleId) {
                            Integer isFollow = recruitersPlayerItem.is_follow();
                            if ((isFollow != null ? isFollow.intValue() : 0) > 0) {
                                arrayList.add(next);
                            }
                        }
                    }
                    if (arrayList.size() > 0) {
                        playersList.addAll(arrayList);
                    }
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = players.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        Integer role_id2 = ((RecruitersPlayerItem) next2).getRole_id();
                        int roleId2 = UserRole.PLAYER.getRoleId();
                        if (role_id2 != null && role_id2.intValue() == roleId2) {
                            arrayList2.add(next2);
                        }
                    }
                    playersList.addAll(arrayList2);
                }
                if (playersList != null && !playersList.isEmpty()) {
                    RecruitersTeamItem team = ((DataList) this.payload).team;
                    Intrinsics.checkNotNullParameter(playersList, "playersList");
                    // The fragment is made the adapter's listener before the rows change, so the
                    // rows added below report back to it.
                    ParentChildAdapter playerAdapter = recruiterPlayersFragment.teamAdapter;
                    if (playerAdapter != null) {
                        playerAdapter.listener = recruiterPlayersFragment;
                    }
                    ParentChildAdapter playerAdapter2 = recruiterPlayersFragment.teamAdapter;
                    if (playerAdapter2 != null) {
                        // index starts on the team row and is then advanced as child rows are
                        // inserted after it.
                        int index = this.position;
                        ArrayList items = playerAdapter2.items;
                        if (items != null) {
                            // The team row's players are cleared and then refilled from
                            // playersList. This copies the elements, so the row does not hold a
                            // reference to the fragment's list.
                            DataList clearedRow = (DataList) items.get(index);
                            if (clearedRow != null) {
                                List clearedPlayers = clearedRow.players;
                                if (clearedPlayers != null) {
                                    clearedPlayers.clear();
                                }
                            }
                        }
                        if (items != null) {
                            DataList filledRow = (DataList) items.get(index);
                            if (filledRow != null) {
                                List filledPlayers = filledRow.players;
                                if (filledPlayers != null) {
                                    filledPlayers.addAll(playersList);
                                }
                            }
                        }
                        DataList row = (DataList) items.get(index);
                        Iterable rowPlayers = row.players;
                        // The row is marked expanded whatever its type, but child rows are
                        // inserted only for a team row, which has view type 0.
                        row.expanded = true;
                        if (row.viewType == 0) {
                            // Insert one child row per player below the team row
                            if (rowPlayers != null) {
                                for (RecruitersPlayerItem item : (Iterable<RecruitersPlayerItem>) rowPlayers) {
                                    DataList child = new DataList();
                                    // extraItems is a scratch list that is reused and cleared for
                                    // each child. child.players.addAll copies the single player,
                                    // so the children do not share that list. This relies on a new
                                    // DataList having a non-null players list.
                                    ArrayList childPlayers = playerAdapter2.extraItems;
                                    childPlayers.clear();
                                    child.viewType = 1;
                                    if (item != null) {
                                        childPlayers.add(item);
                                    }
                                    child.players.addAll(childPlayers);
                                    child.team = row.team;
                                    // The index is increased before each insert, so the children
                                    // follow the team row in order. For example, a team at 4 with
                                    // players A, B and C places them at 5, 6 and 7, and the rows
                                    // that came after the team move down by three.
                                    index++;
                                    items.add(index, child);
                                }
                            }
                            // The whole adapter is refreshed because several rows were inserted at
                            // once. A row of any other type gets no notification here.
                            playerAdapter2.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The toast is shown when the filter removed every player or the reply
                    // contained none.
                    FragmentActivity requireActivity = recruiterPlayersFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    AppUtilKt.showToastAsync(requireActivity, "No playes found", false);
                }
                return;
        }
    }

    /**
     * Constructor for the bookmark branches. The popup window becomes the payload and may be null.
     */
    public ActionCallback(Fragment fragment, int position, PopupWindow window, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.position = position;
        this.payload = window;
    }

    /**
     * General constructor for any kind. The caller must pass owner and payload types that match
     * the kind, because nothing is checked until a response or failure arrives.
     */
    public ActionCallback(Object owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }
}
