/*
 * Handles three actions in the add-new-game dialog of GamesDashboardFragment, chosen by kind.
 * Kinds 0 and 1 clear the home or away team pick: they hide the clear icon, blank the shown name,
 * and reset fragment.homeTeam or awayTeam from the game's team mappings, falling back to
 * Utils.createDefaultTeam() when the game has none. Any other kind, which the three-argument
 * constructor fixes at 2, opens a non-cancelable full-screen room and camera picker preselected
 * from the game or from fragment.room. Its skip and confirm buttons go through a
 * CreateGameDialogCallback built from the same fragment, binding and game.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogAddNewGameBinding;
import app.download2.AppUtilKt;
import app.ui.DialogButtonClickListener;
import app.ui.FullScreenDialog;
import app.ui4.RoomCameraAdapter;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.RoomsItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamMappingItem;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TeamClearClickListener implements View.OnClickListener {
    public final GamesDashboardFragment fragment;
    public final DialogAddNewGameBinding binding;
    public final GameItem game;
    public final int kind;

    /**
     * game may be null; every branch checks it before reading from it.
     */
    public TeamClearClickListener(DialogAddNewGameBinding dialogAddNewGameBinding, GameItem gameItem, GamesDashboardFragment fragment, int i) {
        this.kind = i;
        this.binding = dialogAddNewGameBinding;
        this.game = gameItem;
        this.fragment = fragment;
    }

    /**
     * Fixes kind at 2, which reaches the room and camera picker branch.
     */
    public TeamClearClickListener(GamesDashboardFragment fragment, GameItem gameItem, DialogAddNewGameBinding binding) {
        this.kind = 2;
        this.fragment = fragment;
        this.game = gameItem;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        String camIds;
        int kind = this.kind;
        DialogAddNewGameBinding binding = this.binding;
        GamesDashboardFragment fragment = this.fragment;
        GameItem gameItem = this.game;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding.clearMyTeamImage.setVisibility(View.GONE);
                binding.selectedMyTeamName.setText("");
                // A null game gives no mapping list, which takes the default-team path.
                List<TeamMappingItem> teamMapping = gameItem != null ? gameItem.getTeamMapping() : null;
                if (teamMapping == null || teamMapping.isEmpty()) {
                    fragment.homeTeam = Utils.createDefaultTeam();
                    return;
                }
                // first mapping of type 1
                TeamMappingItem teamMappingItem = null;
                // The list is fetched again for the search. If no mapping has type 1,
                // teamMappingItem stays null and the TeamItem gets a null name and id with the
                // generic flag 0.
                if (gameItem != null && (teamMapping = gameItem.getTeamMapping()) != null) {
                    for (TeamMappingItem candidate : teamMapping) {
                        Integer type = candidate.getType();
                        if (type != null && type.intValue() == 1) {
                            teamMappingItem = candidate;
                            break;
                        }
                    }
                }
                // The generic flag is 1 only for a name equal to "Generic" with matching case;
                // "generic" or null gives 0.
                int intValue = StringsKt.equals(teamMappingItem != null ? teamMappingItem.getName() : null, "Generic", false) ? 1 : 0;
                String name = teamMappingItem != null ? teamMappingItem.getName() : null;
                Integer valueOf2 = Integer.valueOf(intValue);
                Integer id2 = teamMappingItem != null ? teamMappingItem.getId() : null;
                // Only the name, generic flag and mapping id come from the game; every other field
                // is a fixed zero, empty string or null.
                fragment.homeTeam = new TeamItem(0, name, 0, valueOf2, 0, 0, 0, "", "", "", "", "", id2, null, "", 0L);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding.clearAwayTeamImage.setVisibility(View.GONE);
                binding.selectedAwayTeamName.setText("");
                // Same steps as kind 0 for the away side, searching for the first mapping of type
                // 2.
                List<TeamMappingItem> teamMapping2 = gameItem != null ? gameItem.getTeamMapping() : null;
                if (teamMapping2 == null || teamMapping2.isEmpty()) {
                    fragment.awayTeam = Utils.createDefaultTeam();
                    return;
                }
                // first mapping of type 2
                TeamMappingItem teamMappingItem3 = null;
                if (gameItem != null && (teamMapping2 = gameItem.getTeamMapping()) != null) {
                    for (TeamMappingItem candidate2 : teamMapping2) {
                        Integer type2 = candidate2.getType();
                        if (type2 != null && type2.intValue() == 2) {
                            teamMappingItem3 = candidate2;
                            break;
                        }
                    }
                }
                int intValue2 = StringsKt.equals(teamMappingItem3 != null ? teamMappingItem3.getName() : null, "Generic", false) ? 1 : 0;
                String name2 = teamMappingItem3 != null ? teamMappingItem3.getName() : null;
                Integer valueOf4 = Integer.valueOf(intValue2);
                Integer id3 = teamMappingItem3 != null ? teamMappingItem3.getId() : null;
                fragment.awayTeam = new TeamItem(0, name2, 0, valueOf4, 0, 0, 0, "", "", "", "", "", id3, null, "", 0L);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Preselection starts from the game: room id 0 and an empty camera id string when
                // there is no game.
                long facilityRoomId = gameItem != null ? gameItem.getFacilityRoomId() : 0L;
                if (gameItem == null || (camIds = gameItem.getFacilityCamUniqueIds()) == null) {
                    camIds = "";
                }
                RoomsItem roomsItem = fragment.room;
                // A room picked on the fragment with a nonzero id replaces the game's room and
                // cameras. For a room whose cams have unique ids 4 and 9, camIds becomes "4,9"; a
                // room with no cams gives an empty string.
                if ((roomsItem != null ? roomsItem.getId() : 0L) != 0) {
                    RoomsItem roomsItem2 = fragment.room;
                    facilityRoomId = roomsItem2 != null ? roomsItem2.getId() : 0L;
                    List<FacilityCamsItem> cams = roomsItem2 != null ? roomsItem2.getCams() : null;
                    if (cams == null) {
                        cams = (List) EmptyList.INSTANCE;
                    }
                    Iterable<FacilityCamsItem> iterable = cams;
                    // Presized to the number of cams.
                    Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (FacilityCamsItem facilityCamsItem : iterable) {
                        arrayList.add(Integer.valueOf(facilityCamsItem.getUniqueId()));
                    }
                    camIds = TextUtils.join(",", (List) arrayList);
                    Intrinsics.checkNotNullExpressionValue(camIds, "join(...)");
                }
                List<RoomsItem> list = fragment.otherTeams;
                // otherTeams must be set here; checkNotNull throws before the dialog is built if
                // it is null.
                Intrinsics.checkNotNull(list);
                // This callback receives the outcome of skip and confirm, carrying the fragment,
                // binding and game through.
                CreateGameDialogCallback createGameDialogCallback = new CreateGameDialogCallback(fragment, binding, gameItem);
                FullScreenDialog fullScreenDialog = new FullScreenDialog(fragment.requireActivity());
                app.binding.DialogRoomCameraSelectionBinding inflate = app.binding.DialogRoomCameraSelectionBinding.inflate(LayoutInflater.from(fragment.requireContext()));
                RoomCameraAdapter roomCameraAdapter = new RoomCameraAdapter(new ButtonVisibilityCallback(inflate, 1));
                // Selection is loaded before showRooms() is called; the button visibility below
                // reads the adapter's showingRooms afterwards.
                roomCameraAdapter.updateSelection(facilityRoomId, camIds, list);
                roomCameraAdapter.showRooms();
                fullScreenDialog.setContentView(inflate.getRoot());
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Phones not in landscape (orientation 2 is ORIENTATION_LANDSCAPE) get a
                // full-width window (-1 is MATCH_PARENT) that is _200sdp tall, on a transparent
                // background inset 40dp on the left and right.
                if (!requireContext.getResources().getBoolean(R.bool.isTablet) && fragment.getResources().getConfiguration().orientation != 2) {
                    Window window = fullScreenDialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, (int) fragment.getResources().getDimension(R.dimen._200sdp));
                    }
                    ColorDrawable colorDrawable = new ColorDrawable(0);
                    InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, AppUtilKt.dipToPixelsInt(40), AppUtilKt.dipToPixelsInt(0), AppUtilKt.dipToPixelsInt(40), AppUtilKt.dipToPixelsInt(0));
                    Window window2 = fullScreenDialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(insetDrawable);
                    }
                }
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Tablets in landscape get a fixed _220sdp by _140sdp window; phones in landscape
                // and tablets in portrait keep the dialog's own size.
                if (requireContext2.getResources().getBoolean(R.bool.isTablet) && fragment.getResources().getConfiguration().orientation == 2) {
                    Window window3 = fullScreenDialog.getWindow();
                    if (window3 != null) {
                        window3.setLayout((int) fragment.requireContext().getResources().getDimension(R.dimen._220sdp), (int) fragment.getResources().getDimension(R.dimen._140sdp));
                    }
                }
                // Not cancelable, so back presses and outside taps do not close it.
                fullScreenDialog.setCancelable(false);
                fullScreenDialog.show();
                RecyclerView recyclerView = (RecyclerView) inflate.roomList;
                recyclerView.setAdapter(roomCameraAdapter);
                // Orientation 1 is VERTICAL, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
                recyclerView.setHasFixedSize(true);
                Button button = (Button) inflate.confirmButton;
                // Visibility is set once from showingRooms: while rooms are shown, confirm and
                // back are hidden and skip is visible, and the reverse otherwise.
                button.setVisibility(roomCameraAdapter.showingRooms ? View.GONE : View.VISIBLE);
                ImageView imageView = (ImageView) inflate.backButton;
                imageView.setVisibility(roomCameraAdapter.showingRooms ? View.GONE : View.VISIBLE);
                Button button2 = (Button) inflate.skipButton;
                button2.setVisibility(roomCameraAdapter.showingRooms ? View.VISIBLE : View.GONE);
                // Skip and confirm both get the CreateGameDialogCallback, while back and cancel
                // only work with the adapter and dialog.
                imageView.setOnClickListener(new RoomCameraBackClickListener(roomCameraAdapter, fullScreenDialog, 1));
                ((Button) inflate.cancelButton).setOnClickListener(new DialogButtonClickListener(fullScreenDialog, 13));
                button2.setOnClickListener(new SkipRoomClickListener(createGameDialogCallback, fullScreenDialog, 1));
                button.setOnClickListener(new MultiActionClickListener(roomCameraAdapter, createGameDialogCallback, fullScreenDialog, 3));
                return;
        }
    }
}
