/*
 * Routes taps from many lists and dialogs through one View.OnClickListener. type picks a case,
 * which casts owner and payload to the types that case expects, so a mismatched pair fails with a
 * ClassCastException. position is the tapped row, except in type 9, where it acts as a flag. Most
 * cases change public selection fields or lists on the owning adapter, then call notifyItemChanged
 * or notifyDataSetChanged so rows rebind, and several pass the result to that adapter's listener.
 * Types 0 through 10 each have a case; any other value falls to the default, which treats owner as
 * a ParentChildAdapter.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.binding.TeamSearchBinding;
import app.ui.FullScreenDialog;
import app.ui.FullScreenProgressDialog;
import app.heartbeat.FragmentFactory;
import app.ui2.DashboardFragment;
import app.ui2.DialogLambda;
import app.ui2.StateHolder;
import app.download2.AppUtilKt;
import app.listeners.DrawListener;
import listeners.OnPlaybookSelectedListener;
import listeners.PlayerActionListener;
import app.playbook.PlaybookSelector;
import app.playbook.PlaybookFolderModel;
import adapter.ParentChildAdapter;
import app.model.DataList;
import app.adapter.ReelAdapter;
import app.ui.listeners.GamesTeamsFragment;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.firebase.KioskDevice;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

// Shared click handler; type selects which owner/payload pair is handled.
public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final Object owner;
    public final Object payload;


    /**
     * The two general constructors differ only in where the int sits, so callers pick one by
     * argument order; both fill the same four fields.
     */
    public SwitchClickListener(Object o, Object o2, int pos, int type) {

        this.type = type;
        this.owner = o;
        this.payload = o2;
        this.position = pos;

    }

    public SwitchClickListener(Object o, int pos, Object obj, int type) {

        this.type = type;
        this.owner = o;
        this.position = pos;
        this.payload = obj;

    }

    /**
     * Fixed to type 1, the tag deletion case.
     */
    public SwitchClickListener(int pos, TagAdapter ref, CustomTag obj) {
        this.type = 1;
        this.position = pos;
        this.owner = ref;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {


            case 2: {
                PlayerCheckboxAdapter adapter = (PlayerCheckboxAdapter) this.owner;
                Players players = (Players) this.payload;
                // Toggles membership in selectedPlayers, which relies on Players equality, and
                // redraws only the tapped row.
                if (adapter.selectedPlayers.contains(players)) {
                    adapter.selectedPlayers.remove(players);
                } else {
                    adapter.selectedPlayers.add(players);
                }
                adapter.notifyItemChanged(this.position);
                break;
            }
            case 9: {
                AlertDialog dialog = (AlertDialog) this.owner;

                DashboardFragment fragment = (DashboardFragment) this.payload;

                // The dialog is dismissed before either branch; a non-zero position loads sessions
                // for the stored game, and zero sends the user to choose a game.
                dialog.dismiss();

                if (this.position != 0) {
                    FullScreenProgressDialog progressDialog2 = fragment.progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.show();
                    }
                    // The game id is read from preferences under selected_game_id with 0 as the
                    // default; DialogLambda(fragment, 3) is passed as the no-argument callback.
                    fragment.getRestClient().getSessionsForRecorder(fragment.getPrefs().getInt("selected_game_id", 0), (kotlin.jvm.functions.Function0) new DialogLambda(fragment, 3));
                    break;
                } else {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    AppUtilKt.showToastAsync(requireActivity, "Please choose game", false);
                    Context requireActivity2 = fragment.requireActivity();
                    // Phones open the fragment from FragmentFactory.create(true, 2); tablets first
                    // set the static AppMainActivity.gamesTeamsFromDashboard flag and then open a
                    // new GamesTeamsFragment.
                    if (!requireActivity2.getResources().getBoolean(R.bool.isTablet)) {
                        fragment.openFragment(FragmentFactory.create(true, 2));
                        break;
                    } else {
                        AppMainActivity.gamesTeamsFromDashboard = true;
                        fragment.openFragment(new GamesTeamsFragment());
                        break;
                    }
                }
            }
            case 7: {
                SnipReelItem item = (SnipReelItem) this.owner;
                ReelAdapter reelAdapter = (ReelAdapter) this.payload;
                // Forwards the reel and position only when both the item and the adapter's
                // listener are non-null; the adapter itself is not changed.
                if (item != null) {
                    DrawListener drawListener = reelAdapter.listener;
                    if (drawListener != null) {
                        drawListener.onSnipReelClicked(item, this.position);
                    }
                }
                break;
            }
            case 6: {
                OrgTeamsAdapter adapter = (OrgTeamsAdapter) this.owner;
                TeamItem team1 = (TeamItem) this.payload;
                TeamItem prevSelectedTeam = adapter.selectedTeam;
                // indexOf gives -1 when nothing was selected or the old team is no longer in
                // teams; then only the tapped row is redrawn.
                int previousCurrPlayerIndex =
                        prevSelectedTeam != null ? CollectionsKt.indexOf(adapter.teams, prevSelectedTeam) : -1;
                adapter.selectedTeam = team1;
                if (!(previousCurrPlayerIndex == -1)) {
                    // The old row is refreshed only when it differs from the tapped one: previous
                    // 2 and a tap on 5 redraw rows 2 and 5, while tapping 2 again redraws row 2
                    // once. A repeat tap keeps the team selected, and the listener always receives
                    // it.
                    if (previousCurrPlayerIndex != this.position) {
                        adapter.notifyItemChanged(previousCurrPlayerIndex);
                    }
                }

                adapter.notifyItemChanged(this.position);
                adapter.listener.onTeamSelected(adapter.selectedTeam);
                break;
            }

            case 5: {
                TagCollectionAdapter adapter = (TagCollectionAdapter) this.owner;
                TagCollectionListItem tagItem = (TagCollectionListItem) this.payload;
                TagCollectionListItem tagCollectionListItem = adapter.selectedTag;
                // The old index is taken before selectedTag changes, since afterwards the field
                // may be null or the tapped item.
                int previousCurrPlayerIndex = tagCollectionListItem != null ? CollectionsKt.indexOf(adapter.items, tagCollectionListItem) : -1;
                // Clicking the selected item again clears the selection
                adapter.selectedTag = Objects.equals(adapter.selectedTag, tagItem) ? null : tagItem;
                Log.d(adapter.logTag, "onBindViewHolder: selectedTagCollection: " + adapter.selectedTag);
                // There is no same-row check here, so a repeat tap refreshes the tapped row twice;
                // after a deselect the listener receives null.
                if (!(previousCurrPlayerIndex == -1)) {
                    adapter.notifyItemChanged(previousCurrPlayerIndex);
                }
                adapter.notifyItemChanged(this.position);
                adapter.listener.onTagCollectionSelected(adapter.selectedTag);
                break;
            }

            case 0: {
                SessionAdapter adapter = (SessionAdapter) this.owner;
                TeamSearchBinding binding = (TeamSearchBinding) this.payload;

                Utils utils = Utils.INSTANCE;
                // The value stored under user_id, defaulting to 0, is what
                // Utils.hasElevatedOrgRole checks together with the adapter's context.
                int userRole = adapter.getUserPrefs().getInt("user_id", 0);
                Context context = adapter.context;
                boolean hasElevatedRole = Utils.hasElevatedOrgRole(userRole, context);
                if (hasElevatedRole) {
                    ((ImageView) binding.starIcon).setImageResource(R.drawable.ic_star_filled_white);

                    // For permitted users the star becomes filled white, and the session at the
                    // tapped position goes to cameraChangeListener with that session's own
                    // isAiView flag.
                    SessionItem item = (SessionItem) adapter.sessions.get(this.position);
                    SessionItem sessionItem = item;
                    boolean isAiView = ((SessionItem) adapter.sessions.get(this.position)).isAiView();
                    adapter.cameraChangeListener.onSessionUpdated(sessionItem, isAiView);
                    break;
                }
                // Everyone else only gets a toast; neither the icon nor the sessions change.
                AppUtilKt.showToastAsync(context, "Only coach or admin can set preferred camera", false);
                break;
            }
            case 1: {
                TagAdapter adapter = (TagAdapter) this.owner;
                CustomTag tag = (CustomTag) this.payload;
                RestClientController dbRef = (RestClientController) adapter.dbLazy.getValue();
                Integer id = tag.getId();
                // A null tag id is sent as 0, together with the adapter's selectedPosition; the
                // list is not touched here, and the outcome goes to ActionCallback, which receives
                // the adapter, the tag and the tapped position.
                dbRef.deleteCustomTagsCallBAck(id != null ? id.intValue() : 0, adapter.selectedPosition).enqueue(new ActionCallback(adapter, tag, this.position, 0));
                break;
            }
            case 10: {
                PlaybookSelector selector = (PlaybookSelector) this.owner;
                PlaybookFolderModel data = (PlaybookFolderModel) this.payload;
                Log.e("onBindViewHolder: ", String.valueOf(selector.selectedPosition));
                // selectedItem is updated before the position logic, so it holds the tapped entry
                // whichever branch runs.
                selector.selectedItem = data;
                // When the earlier selection sits above the tapped row, the stored position is
                // reduced by the earlier selected playbook's child count. For example, position 7
                // with 3 such children stores 4. The listener still receives the unshifted position.
                if (selector.selectedPosition < this.position && selector.selectedPosition != -1) {
                    // The children counted belong to the earlier selected entry's playbook; a null
                    // playbook or a null child list counts as 0 and leaves the position unshifted.
                    PlaybookFolderModel data1 = (PlaybookFolderModel) selector.items.get(selector.selectedPosition);
                    Playbook playbook = data1.playbook;
                    int childrenCount = 0;
                    if (playbook != null) {
                        List<Playbook> getChildren = playbook.getChildren();
                        if (getChildren != null) {
                            childrenCount = getChildren.size();
                        }
                    }
                    int parentIndex = this.position - childrenCount;
                    Log.e("onBindViewHolder: ", "2");
                    Playbook playbook1 = ((PlaybookFolderModel) selector.items.get(this.position)).playbook;
                    // The listener hears about the playbook at the tapped row only when that
                    // playbook and the listener are both non-null; selectedPosition is updated
                    // either way.
                    if (playbook1 != null && (selector.listener != null)) {
                        OnPlaybookSelectedListener listener = selector.listener;
                        listener.onPlaybookSelected(
                                playbook1,
                                this.position,
                                ((PlaybookFolderModel) selector.items.get(this.position)).isExpanded
                        );
                    }
                    selector.selectedPosition = parentIndex;
                } else {
                    // Reached when nothing was selected before (-1) or the earlier selection is at
                    // or after the tapped row; the tapped position is stored unchanged.
                    Log.e("onBindViewHolder: ", "3");
                    Playbook playbook2 = ((PlaybookFolderModel) selector.items.get(this.position)).playbook;
                    if (playbook2 != null && (selector.listener != null)) {
                        OnPlaybookSelectedListener listener = selector.listener;
                        listener.onPlaybookSelected(
                                playbook2,
                                this.position,
                                ((PlaybookFolderModel) selector.items.get(this.position)).isExpanded
                        );
                    }
                    selector.selectedPosition = this.position;
                }

                break;
            }
            case 3: {
                KioskDeviceAdapter adapter = (KioskDeviceAdapter) this.owner;
                KioskDevice deviceItem = (KioskDevice) this.payload;


                // The device is dropped by its bind-time position before the repository receives
                // its id; a full notifyDataSetChanged follows because the removal shifts every
                // later index down by one, so row 3 becomes row 2 after row 2 is removed.
                adapter.devices.remove(this.position);


                Integer deviceId = deviceItem.getDeviceId();
                adapter.repository.onResult(deviceId);

                adapter.notifyDataSetChanged();
                break;

            }
            case 8: {
                StateHolder remoteCameraActionListener = (StateHolder) this.owner;
                Dialog dialog = (FullScreenDialog) this.payload;

                FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
                // The snapshot request gets a one-element list holding this listener's position
                // and a WeakReference to the context from remoteCameraActionListener.obj; the
                // dialog is dismissed after that call returns.
                firebaseUtil.captureCameraSnapshot(new WeakReference<>(remoteCameraActionListener.obj.requireContext()), CollectionsKt.listOf(this.position));
                dialog.dismiss();
                break;

            }

            case 4: {
                SnipReelItem item1 = (SnipReelItem) this.owner;
                SnipReelFilterAdapter reelAdapter1 = (SnipReelFilterAdapter) this.payload;
                // Same forwarding as type 7, but through SnipReelFilterAdapter's listener.
                if (item1 != null) {
                    DrawListener drawListener1 = reelAdapter1.listener;
                    if (drawListener1 != null) {
                        drawListener1.onSnipReelClicked(item1, this.position);
                    }
                }
                break;
            }
            default: {
                ParentChildAdapter adapter = (ParentChildAdapter) this.owner;
                DataList dataList = (DataList) this.payload;

                // Collapse the previously expanded parent and drop its child rows
                if (adapter.selectedParentIndex != -1) {
                    // The earlier parent is marked collapsed first; its child rows are then
                    // removed only when its own viewType is 0.
                    List<RecruitersPlayerItem> parentList = (List) ((DataList) adapter.items.get(adapter.selectedParentIndex)).players;
                    ((DataList) adapter.items.get(adapter.selectedParentIndex)).expanded = false;
                    if (((DataList) adapter.items.get(adapter.selectedParentIndex)).viewType == 0) {
                        if (parentList != null) {
                            // Each pass looks only at the row right after the parent and removes
                            // it if its viewType is 1, so a parent with 3 players removes up to 3
                            // following child rows; a null player list removes nothing.
                            for (RecruitersPlayerItem item : parentList) {
                                int nextPosition = adapter.selectedParentIndex + 1;
                                DataList nextItem = (DataList) adapter.items.get(nextPosition);
                                if (nextItem != null && nextItem.viewType == 1) {
                                    adapter.items.remove(nextPosition);
                                }

                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                }


                // When the earlier parent lies above the tapped row, the position is shifted down
                // by that parent's player count to match the shortened list. For example, a
                // previous parent at 2 with 3 players and a tap on 7 give 4, and the listener gets
                // the item now at 4, not the payload.
                if (adapter.selectedParentIndex < this.position && adapter.selectedParentIndex != -1) {
                    int pos =
                            this.position - ((DataList) adapter.items.get(adapter.selectedParentIndex)).players.size();
                    PlayerActionListener playerActionListener = adapter.listener;
                    if (playerActionListener != null) {
                        DataList prevItem = (DataList) adapter.items.get(pos);
                        playerActionListener.onItemSelected(prevItem, pos);
                    }
                    adapter.selectedIndex = pos;
                    adapter.selectedParentIndex = pos;

                } else {
                    // With no earlier parent, or one at or after the tapped row, the position
                    // stays as tapped and the listener receives the payload DataList.
                    adapter.selectedIndex = this.position;
                    PlayerActionListener playerActionListener = adapter.listener;
                    if (playerActionListener != null) {
                        playerActionListener.onItemSelected(dataList, this.position);
                    }

                    adapter.selectedParentIndex = this.position;
                }


                break;
            }
        }


    }
}
