/*
 * Handles one button click in one of five ways, picked by the integer type fixed at construction.
 * Types 0 and 3 open a dialog for choosing a game's other teams, on FacilityGamesFragment and
 * GamesDashboardFragment. Types 1 and 2 share from VideoPlayerFragment, and any other type shares
 * from GamesDashboardFragment. The team branches reset and refill the fragment's selectedTeams,
 * adapters and selectTeamDialog, then leave the rest to the dialog's done, cancel, clear and
 * search listeners. The share branches join the ids of selected items and either request a
 * highlight reel share, whose callback closes the picker dialog, or hand everything to the
 * fragment's shareGames with a ShareMode.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.data.TeamsItem;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.binding.TeamSearchBinding;
import app.download2.AppUtilKt;
import app.stats.ShareMode;
import app.stats.TeamSide;
import kotlin.text.StringsKt;
import app.ui4.HighlightsAdapter;
import app.ui4.SnipReelAdapter;
import app.ui4.SelectedTeamsAdapter;
import app.ui4.TeamSelectAdapter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

/**
 * Every field is final and read only in onClick, so one instance always repeats the same branch
 * against the same fragment and dialog or fallback game.
 */
public final class OtherTeamsOrShareClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 3 open the team picker, 1 and 2 share from
     * VideoPlayerFragment, and every other value, for example 4, reaches the default share branch
     * for GamesDashboardFragment.
     */
    public final int type;
    /**
     * Holds the fallback GameItem for types 0 and 3, or the share picker Dialog for the other
     * types; onClick casts it to match the type, so a mismatched constructor fails with a
     * ClassCastException at click time.
     */
    public final Object extra;
    /**
     * Cast in onClick to FacilityGamesFragment (type 0), VideoPlayerFragment (types 1 and 2) or
     * GamesDashboardFragment (type 3 and default), so the fragment class must match the type.
     */
    public final Fragment owner;
    /**
     * May be null for types 0 and 3, where extra takes its place; the share branches check it and
     * fail fast on null, since they need its id.
     */
    public final GameItem gameItem;
    /**
     * Read only by the share branches: true sends the selected highlight reels through
     * shareHighlightReel, false shares the game itself through the fragment's shareGames.
     */
    public final boolean shareHighlights;

    /**
     * Used for the team picker types 0 and 3; fallbackGame goes into extra and is used only when
     * gameItem is null at click time.
     */
    public OtherTeamsOrShareClickListener(Fragment fragment, GameItem gameItem, GameItem fallbackGame, boolean shareHighlights, int type) {
        this.type = type;
        this.owner = fragment;
        this.gameItem = gameItem;
        this.extra = fallbackGame;
        this.shareHighlights = shareHighlights;
    }

    /**
     * Used for the share types; the dialog goes into extra and is cancelled when nothing is
     * selected or when the share request ends.
     */
    public OtherTeamsOrShareClickListener(Fragment fragment, boolean shareHighlights, Dialog dialog, GameItem gameItem, int type) {
        this.type = type;
        this.owner = fragment;
        this.shareHighlights = shareHighlights;
        this.extra = dialog;
        this.gameItem = gameItem;
    }

    /**
     * Copies the fields into locals and switches on type; each case returns on its own, and the
     * team picker cases end by showing the dialog they built.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        boolean shareHighlights = this.shareHighlights;
        GameItem gameItem = this.gameItem;
        Object extra = this.extra;
        Fragment fragment = this.owner;
        switch (type) {
            case 0:
                // Cast here and for extra depend on this listener having been built with the first
                // constructor and a FacilityGamesFragment.
                FacilityGamesFragment createGameFragment = (FacilityGamesFragment) fragment;
                GameItem fallbackGame = (GameItem) extra;
                Intrinsics.checkNotNullParameter(createGameFragment, "this$0");
                // Records on the fragment that the picker is editing the other-teams side, so
                // listeners that run later in the dialog can tell which side they are filling.
                createGameFragment.teamSide = TeamSide.OTHERS;
                // A null gameItem falls back to the game passed in extra, and if that is null too,
                // the preselection below is skipped and the picker opens with nothing selected.
                if (gameItem == null) {
                    gameItem = fallbackGame;
                }
                // Built fresh on each click; it is handed both to the picker adapter and to the
                // search watcher, so both work over the same team list.
                ArrayList otherTeams = new ArrayList();
                SelectedTeamsAdapter teamAdapter2 = createGameFragment.selectedTeamAdapter;
                if (teamAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTeamRecyclerAdapter");
                    throw null;
                }
                // Empties the visible selection and the fragment's list before refilling them, so
                // teams picked in an earlier opening do not carry over.
                teamAdapter2.setTeams(new ArrayList<>());
                createGameFragment.selectedTeams.clear();
                // Loads every team stored for the fragment's orgId; toList followed by addAll puts
                // them in this click's own ArrayList.
                otherTeams.addAll(CollectionsKt.toList(createGameFragment.getDbRepository().getTeamList(createGameFragment.orgId)));
                // The new dialog is stored on the fragment before it is configured, because the
                // later null checks, the done and cancel listeners and the final show all read
                // selectTeamDialog from there.
                Dialog dialog = new Dialog(createGameFragment.requireActivity());
                createGameFragment.selectTeamDialog = dialog;
                TeamSearchBinding binding = TeamSearchBinding.inflate(createGameFragment.getLayoutInflater());
                dialog.setContentView(binding.getRoot());
                // Not cancelable, so back presses and outside touches leave it open; the done and
                // cancel buttons wired below are the only ways out.
                dialog.setCancelable(false);
                Dialog dialog2 = createGameFragment.selectTeamDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
                AppUtilKt.setupImmersiveDialog(dialog2);
                binding.searchInput.setFilters(new InputFilter[]{Utils.DEFAULT_OPTION});
                // Preselects the game's teams. For example, teams "Hawks" with id 5 and
                // "club-superAdmin" leave selectedTeams holding only Hawks.
                if (gameItem != null && gameItem.getTeams() != null) {
                    createGameFragment.selectedTeams.clear();
                    for (TeamsItem teamsItem : gameItem.getTeams()) {
                        String name = teamsItem.getName();
                        // Teams whose name matches "-superAdmin" (per StringsKt.endsWith with
                        // false) are left out of the preselection. Teams with a null name are
                        // kept.
                        if (!(name != null && StringsKt.endsWith(name, "-superAdmin", false))) {
                            createGameFragment.selectedTeams.add(AppUtilKt.toTeamItem(teamsItem));
                        }
                    }
                    // A lone selected team with id 0 is treated as no real selection and removed,
                    // so the picker starts empty; two teams are kept even if one has id 0.
                    if (createGameFragment.selectedTeams.size() == 1) {
                        Integer id = createGameFragment.selectedTeams.get(0).getId();
                        if (id != null && id.intValue() == 0) {
                            createGameFragment.selectedTeams.clear();
                        }
                    }
                    SelectedTeamsAdapter teamAdapter22 = createGameFragment.selectedTeamAdapter;
                    if (teamAdapter22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedTeamRecyclerAdapter");
                        throw null;
                    }
                    // Only reached when the game has a team list; otherwise the adapter keeps the
                    // empty list set above.
                    teamAdapter22.setTeams(createGameFragment.selectedTeams);
                }
                // Starts hidden; the search watcher and clear listener added at the end of this
                // branch manage it from here.
                binding.clearButton.setVisibility(View.INVISIBLE);
                FragmentActivity requireActivity = createGameFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // A new adapter is created and stored on each opening, replacing any from an
                // earlier dialog, and the fragment is passed to it along with the activity.
                createGameFragment.gameCreationOtherTeamList = new TeamSelectAdapter(requireActivity, createGameFragment);
                RecyclerView recyclerView = binding.teamRecycler;
                Context requireContext = createGameFragment.requireContext();
                // Orientation 1 is vertical and false keeps the normal, unreversed order.
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext, 1, false));
                RecyclerView recyclerView2 = binding.teamRecycler;
                TeamSelectAdapter teamSelectAdapter = createGameFragment.gameCreationOtherTeamList;
                if (teamSelectAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                    throw null;
                }
                recyclerView2.setAdapter(teamSelectAdapter);
                TeamSelectAdapter teamSelectAdapter2 = createGameFragment.gameCreationOtherTeamList;
                if (teamSelectAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                    throw null;
                }
                // The adapter lists every stored team, while the lines below tell it which of them
                // start selected.
                teamSelectAdapter2.setTeams(otherTeams);
                TeamSelectAdapter teamSelectAdapter3 = createGameFragment.gameCreationOtherTeamList;
                if (teamSelectAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                    throw null;
                }
                // The adapter's own selectedTeams list is cleared and refilled with the contents
                // of the fragment's list, so the two lists hold the same teams but stay separate
                // objects.
                ArrayList teamList2 = createGameFragment.selectedTeams;
                Intrinsics.checkNotNullParameter(teamList2, "teamList");
                ArrayList adapterTeams = teamSelectAdapter3.selectedTeams;
                adapterTeams.clear();
                adapterTeams.addAll(teamList2);
                // Done is handled by FacilityGamesClickListener code 3 and cancel below by code 4,
                // and those two codes are the only exits from the non-cancelable dialog.
                binding.doneButton.setOnClickListener(new FacilityGamesClickListener(createGameFragment, 3));
                if (createGameFragment.getContext() != null) {
                    Context requireContext2 = createGameFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // Phones get a sized, inset dialog; tablets keep the dialog's default window
                    // size and background.
                    if (!requireContext2.getResources().getBoolean(R.bool.isTablet)) {
                        Dialog dialog3 = createGameFragment.selectTeamDialog;
                        if (dialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                            throw null;
                        }
                        Window window = dialog3.getWindow();
                        if (window != null) {
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the
                            // dialog spans the screen width and is as tall as its content.
                            window.setLayout(-1, -2);
                        }
                        // Opaque white background (-1 as a color) inset 20dp on the left and
                        // right, 80dp at the top and 60dp at the bottom, in the InsetDrawable's
                        // left, top, right, bottom order; the insets leave a transparent margin
                        // around the visible dialog.
                        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(-1), AppUtilKt.dipToPixelsInt(20), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(20), AppUtilKt.dipToPixelsInt(60));
                        Dialog dialog4 = createGameFragment.selectTeamDialog;
                        if (dialog4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                            throw null;
                        }
                        Window window2 = dialog4.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawable(insetDrawable);
                        }
                    }
                }
                // The watcher gets otherTeams, the full list loaded above, so searches run over
                // every stored team rather than over the adapter's current contents.
                binding.searchInput.addTextChangedListener(new FacilityOtherTeamSearchWatcher(createGameFragment, binding, otherTeams));
                binding.clearButton.setOnClickListener(new FacilityTeamSearchClickListener(createGameFragment, binding, 0));
                ((TextView) binding.cancelButton).setOnClickListener(new FacilityGamesClickListener(createGameFragment, 4));
                Dialog dialog5 = createGameFragment.selectTeamDialog;
                if (dialog5 != null) {
                    // Shown only after all listeners are attached; the else branch is reached only
                    // if selectTeamDialog was cleared in between.
                    dialog5.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
            case 1:
                // Needs the second constructor: extra is the share picker dialog and gameItem must
                // be non-null.
                VideoPlayerFragment playerFragment = (VideoPlayerFragment) fragment;
                Dialog selectSnipreelDialog = (Dialog) extra;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                Intrinsics.checkNotNullParameter(selectSnipreelDialog, "$selectSnipreelDialog");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                // Exactly one of selectedIds and secondaryIds carries the ids: when isFinished is
                // true they move to the secondary slot and the primary becomes "", otherwise the
                // secondary stays "".
                String selectedIds = playerFragment.getSelectedIds();
                String secondaryIds = "";
                if (playerFragment.isFinished) {
                    secondaryIds = selectedIds;
                    selectedIds = "";
                }
                SnipReelAdapter snipReelAdapter = playerFragment.getControlsBinding();
                if (snipReelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchSnipReelListAdapter");
                    throw null;
                }
                // Unlike type 2, a missing snip reel adapter throws here instead of being treated
                // as no selection.
                Iterator<SnipReelItem> snipReelIterator = snipReelAdapter.selectedItems.iterator();
                String snipReelIds = "";
                while (snipReelIterator.hasNext()) {
                    SnipReelItem snipReelItem = snipReelIterator.next();
                    // Joins ids with commas and no spaces, in the adapter's iteration order,
                    // keeping duplicates; ids 4, 9 and 12 give "4,9,12", and a null item or id is
                    // written as the text null.
                    snipReelIds = snipReelIds.length() == 0 ? String.valueOf(snipReelItem != null ? snipReelItem.getId() : null) : snipReelIds + "," + (snipReelItem != null ? snipReelItem.getId() : null);
                }
                // Highlight sharing ignores the snip reel ids just built and sends only the
                // highlight ids and the two team id strings.
                if (shareHighlights) {
                    HighlightsAdapter highlightsAdapter = playerFragment.getAdapter();
                    if (highlightsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareHighlightReelListAdapter");
                        throw null;
                    }
                    Iterator<Highlights> highlightIterator = highlightsAdapter.selectedItems.iterator();
                    String highlightIds = "";
                    while (highlightIterator.hasNext()) {
                        Highlights highlight = highlightIterator.next();
                        highlightIds = highlightIds.length() == 0 ? String.valueOf(highlight != null ? highlight.getId() : null) : highlightIds + "," + (highlight != null ? highlight.getId() : null);
                    }
                    // With no highlight selected the dialog is simply cancelled and no request is
                    // sent.
                    if (highlightIds.length() == 0) {
                        selectSnipreelDialog.cancel();
                    } else {
                        RestClientController restClient = playerFragment.getRestClient();
                        // A null REST client means no request is made, and the dialog then stays
                        // open because nothing cancels it.
                        Call shareCall = restClient != null ? restClient.shareHighlightReel(highlightIds, secondaryIds, selectedIds) : null;
                        if (shareCall != null) {
                            shareCall.enqueue(new DialogCancelCallback(selectSnipreelDialog));
                        }
                    }
                } else {
                    // Mode resolution: WITH_SNIPREEL by default, PUBLIC when highlightSelected is
                    // 1, which also blanks both team id strings, and WITHOUT_SNIPREEL whenever no
                    // snip reel is selected.
                    ShareMode shareMode = ShareMode.SHARE_GAME_WITH_SNIPREEL;
                    if (playerFragment.highlightSelected == 1) {
                        secondaryIds = "";
                        selectedIds = "";
                        shareMode = ShareMode.SHARE_GAME_WITH_SNIPREEL_PUBLIC;
                    }
                    // Checked last so it overrides the public choice; for example
                    // highlightSelected 1 with no reels yields WITHOUT_SNIPREEL with both id
                    // strings blank, and highlightSelected reset to 0.
                    if (snipReelIds.length() == 0) {
                        shareMode = ShareMode.SHARE_GAME_WITHOUT_SNIPREEL;
                        playerFragment.highlightSelected = 0;
                    }
                    // Reads highlightSelected after the possible reset above, so shareGames
                    // receives 0 whenever no snip reel was selected; closing the dialog is left to
                    // shareGames, which receives it.
                    playerFragment.shareGames(gameItem.getId(), selectedIds, secondaryIds, snipReelIds, shareMode, selectSnipreelDialog, gameItem, playerFragment.highlightSelected, playerFragment.statSnipsSelected);
                }
                return;
            case 2:
                // Same constructor and casts as type 1, on a VideoPlayerFragment.
                VideoPlayerFragment accountFragment = (VideoPlayerFragment) fragment;
                Dialog selectSnipreelDialog2 = (Dialog) extra;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullParameter(selectSnipreelDialog2, "$selectSnipreelDialog");
                // Same share flow as type 1, driven by VideoPlayerFragment's fields.
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                String selectedIds2 = accountFragment.getSelectedIds();
                String secondaryIds2 = "";
                // Uses isFromLive instead of isFinished to decide whether the ids move to the
                // secondary slot.
                if (accountFragment.isFromLive) {
                    secondaryIds2 = selectedIds2;
                    selectedIds2 = "";
                }
                SnipReelAdapter snipReelAdapter2 = accountFragment.getControlsBinding();
                String snipReelIds2 = "";
                // A missing adapter or selection list leaves snipReelIds2 empty instead of
                // throwing, which in the game branch below forces WITHOUT_SNIPREEL.
                if (snipReelAdapter2 != null && snipReelAdapter2.selectedItems != null) {
                    for (SnipReelItem snipReelItem2 : (ArrayList<SnipReelItem>) snipReelAdapter2.selectedItems) {
                        snipReelIds2 = snipReelIds2.length() == 0 ? String.valueOf(snipReelItem2 != null ? snipReelItem2.getId() : null) : snipReelIds2 + "," + (snipReelItem2 != null ? snipReelItem2.getId() : null);
                    }
                }
                // Reads the highlights adapter through the shareHighReelListAdapter field, which
                // must be set or the click throws.
                if (shareHighlights) {
                    HighlightsAdapter highlightsAdapter2 = accountFragment.shareHighReelListAdapter;
                    if (highlightsAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareHighReelListAdapter");
                        throw null;
                    }
                    Iterator<Highlights> highlightIterator2 = highlightsAdapter2.selectedItems.iterator();
                    String highlightIds2 = "";
                    while (highlightIterator2.hasNext()) {
                        Highlights highlight2 = highlightIterator2.next();
                        highlightIds2 = highlightIds2.length() == 0 ? String.valueOf(highlight2 != null ? highlight2.getId() : null) : highlightIds2 + "," + (highlight2 != null ? highlight2.getId() : null);
                    }
                    if (highlightIds2.length() == 0) {
                        selectSnipreelDialog2.cancel();
                    } else {
                        RestClientController restClient2 = accountFragment.getRestClient();
                        Call shareCall2 = restClient2 != null ? restClient2.shareHighlightReel(highlightIds2, secondaryIds2, selectedIds2) : null;
                        if (shareCall2 != null) {
                            shareCall2.enqueue(new DialogCancelCallback(selectSnipreelDialog2));
                        }
                    }
                } else {
                    // Same mode resolution as type 1: the empty snip reel check runs last and wins
                    // over the public choice.
                    ShareMode shareMode2 = ShareMode.SHARE_GAME_WITH_SNIPREEL;
                    if (accountFragment.highlightSelected == 1) {
                        secondaryIds2 = "";
                        selectedIds2 = "";
                        shareMode2 = ShareMode.SHARE_GAME_WITH_SNIPREEL_PUBLIC;
                    }
                    if (snipReelIds2.length() == 0) {
                        shareMode2 = ShareMode.SHARE_GAME_WITHOUT_SNIPREEL;
                        accountFragment.highlightSelected = 0;
                    }
                    // Receives highlightSelected after any reset and statSnipsSelected unchanged,
                    // the same arguments type 1 passes.
                    accountFragment.shareGames(gameItem.getId(), selectedIds2, secondaryIds2, snipReelIds2, shareMode2, selectSnipreelDialog2, gameItem, accountFragment.highlightSelected, accountFragment.statSnipsSelected);
                }
                return;
            case 3:
                GamesDashboardFragment dashboardFragment = (GamesDashboardFragment) fragment;
                GameItem fallbackGame2 = (GameItem) extra;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Same dialog flow as type 0, for the dashboard. The differences are the checked
                // `dbRepository` field and the done/cancel listeners (GamesDashboardClickListener codes
                // 13 and 14).
                dashboardFragment.selectedSide = TeamSide.OTHERS;
                // A null gameItem falls back to extra, as in type 0, and both null leaves the
                // preselection empty.
                if (gameItem == null) {
                    gameItem = fallbackGame2;
                }
                ArrayList otherTeams2 = new ArrayList();
                SelectedTeamsAdapter teamAdapter23 = dashboardFragment.selectedTeamAdapter;
                if (teamAdapter23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTeamRecyclerAdapter");
                    throw null;
                }
                teamAdapter23.setTeams(new ArrayList<>());
                dashboardFragment.selectedTeams.clear();
                // The repository is read from a field and checked, where type 0 calls
                // getDbRepository on its fragment.
                DBRepository dBRepository = dashboardFragment.dbRepository;
                if (dBRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbRepository");
                    throw null;
                }
                otherTeams2.addAll(CollectionsKt.toList(dBRepository.getTeamList(dashboardFragment.orgId)));
                Dialog dialog6 = new Dialog(dashboardFragment.requireActivity());
                dashboardFragment.selectTeamDialog = dialog6;
                TeamSearchBinding binding2 = TeamSearchBinding.inflate(dashboardFragment.getLayoutInflater());
                dialog6.setContentView(binding2.getRoot());
                dialog6.setCancelable(false);
                Dialog dialog7 = dashboardFragment.selectTeamDialog;
                if (dialog7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
                AppUtilKt.setupImmersiveDialog(dialog7);
                binding2.searchInput.setFilters(new InputFilter[]{Utils.DEFAULT_OPTION});
                if (gameItem != null && gameItem.getTeams() != null) {
                    dashboardFragment.selectedTeams.clear();
                    for (TeamsItem teamsItem2 : gameItem.getTeams()) {
                        String name2 = teamsItem2.getName();
                        if (!(name2 != null && StringsKt.endsWith(name2, "-superAdmin", false))) {
                            dashboardFragment.selectedTeams.add(AppUtilKt.toTeamItem(teamsItem2));
                        }
                    }
                    if (dashboardFragment.selectedTeams.size() == 1) {
                        Integer id2 = dashboardFragment.selectedTeams.get(0).getId();
                        if (id2 != null && id2.intValue() == 0) {
                            dashboardFragment.selectedTeams.clear();
                        }
                    }
                    SelectedTeamsAdapter teamAdapter24 = dashboardFragment.selectedTeamAdapter;
                    if (teamAdapter24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedTeamRecyclerAdapter");
                        throw null;
                    }
                    teamAdapter24.setTeams(dashboardFragment.selectedTeams);
                }
                binding2.clearButton.setVisibility(View.INVISIBLE);
                FragmentActivity requireActivity2 = dashboardFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                dashboardFragment.gameCreationOtherTeamList = new TeamSelectAdapter(requireActivity2, dashboardFragment);
                RecyclerView recyclerView3 = binding2.teamRecycler;
                Context requireContext3 = dashboardFragment.requireContext();
                recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext3, 1, false));
                RecyclerView recyclerView4 = binding2.teamRecycler;
                TeamSelectAdapter teamSelectAdapter4 = dashboardFragment.gameCreationOtherTeamList;
                if (teamSelectAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                    throw null;
                }
                recyclerView4.setAdapter(teamSelectAdapter4);
                TeamSelectAdapter teamSelectAdapter5 = dashboardFragment.gameCreationOtherTeamList;
                if (teamSelectAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                    throw null;
                }
                teamSelectAdapter5.setTeams(otherTeams2);
                TeamSelectAdapter teamSelectAdapter6 = dashboardFragment.gameCreationOtherTeamList;
                if (teamSelectAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                    throw null;
                }
                ArrayList teamList4 = dashboardFragment.selectedTeams;
                Intrinsics.checkNotNullParameter(teamList4, "teamList");
                ArrayList adapterTeams2 = teamSelectAdapter6.selectedTeams;
                adapterTeams2.clear();
                adapterTeams2.addAll(teamList4);
                // Done maps to GamesDashboardClickListener code 13; as in type 0, done and cancel
                // are the only exits from the non-cancelable dialog.
                binding2.doneButton.setOnClickListener(new GamesDashboardClickListener(dashboardFragment, 13));
                if (dashboardFragment.getContext() != null) {
                    Context requireContext4 = dashboardFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    if (!requireContext4.getResources().getBoolean(R.bool.isTablet)) {
                        Dialog dialog8 = dashboardFragment.selectTeamDialog;
                        if (dialog8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                            throw null;
                        }
                        Window window3 = dialog8.getWindow();
                        if (window3 != null) {
                            window3.setLayout(-1, -2);
                        }
                        InsetDrawable insetDrawable2 = new InsetDrawable(new ColorDrawable(-1), AppUtilKt.dipToPixelsInt(20), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(20), AppUtilKt.dipToPixelsInt(60));
                        Dialog dialog9 = dashboardFragment.selectTeamDialog;
                        if (dialog9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                            throw null;
                        }
                        Window window4 = dialog9.getWindow();
                        if (window4 != null) {
                            window4.setBackgroundDrawable(insetDrawable2);
                        }
                    }
                }
                // Dashboard versions of the search watcher and clear listener; the watcher is
                // again given the full loaded team list.
                binding2.searchInput.addTextChangedListener(new OtherTeamSearchWatcher(dashboardFragment, binding2, otherTeams2));
                binding2.clearButton.setOnClickListener(new TeamSearchClickListener(dashboardFragment, binding2, 0));
                ((TextView) binding2.cancelButton).setOnClickListener(new GamesDashboardClickListener(dashboardFragment, 14));
                Dialog dialog10 = dashboardFragment.selectTeamDialog;
                if (dialog10 != null) {
                    dialog10.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
            // Handles every type other than 0 through 3, so any unexpected type value lands here
            // and casts the owner to GamesDashboardFragment.
            default:
                GamesDashboardFragment shareDashboardFragment = (GamesDashboardFragment) fragment;
                Dialog selectSnipreelDialog3 = (Dialog) extra;
                Intrinsics.checkNotNullParameter(shareDashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(selectSnipreelDialog3, "$selectSnipreelDialog");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                String selectedIds3 = shareDashboardFragment.joinSelectedIds();
                String secondaryIds3 = "";
                // When isTeamSearch is true the joined ids move to the secondary slot, as
                // isFinished and isFromLive do in types 1 and 2.
                if (shareDashboardFragment.isTeamSearch) {
                    secondaryIds3 = selectedIds3;
                    selectedIds3 = "";
                }
                // Required here, as in type 1; an unset adapter throws before anything is shared.
                SnipReelAdapter snipReelAdapter3 = shareDashboardFragment.searchSnipReelListAdapter;
                if (snipReelAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchSnipReelListAdapter");
                    throw null;
                }
                Iterator<SnipReelItem> snipReelIterator3 = snipReelAdapter3.selectedItems.iterator();
                String snipReelIds3 = "";
                while (snipReelIterator3.hasNext()) {
                    SnipReelItem snipReelItem3 = snipReelIterator3.next();
                    snipReelIds3 = snipReelIds3.length() == 0 ? String.valueOf(snipReelItem3 != null ? snipReelItem3.getId() : null) : snipReelIds3 + "," + (snipReelItem3 != null ? snipReelItem3.getId() : null);
                }
                if (shareHighlights) {
                    HighlightsAdapter highlightsAdapter3 = shareDashboardFragment.shareHighReelListAdapter;
                    if (highlightsAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareHighReelListAdapter");
                        throw null;
                    }
                    Iterator<Highlights> highlightIterator3 = highlightsAdapter3.selectedItems.iterator();
                    String highlightIds3 = "";
                    while (highlightIterator3.hasNext()) {
                        Highlights highlight3 = highlightIterator3.next();
                        highlightIds3 = highlightIds3.length() == 0 ? String.valueOf(highlight3 != null ? highlight3.getId() : null) : highlightIds3 + "," + (highlight3 != null ? highlight3.getId() : null);
                    }
                    if (highlightIds3.length() == 0) {
                        selectSnipreelDialog3.cancel();
                    } else {
                        // The API client is used without a null check, so the request is always
                        // sent once at least one highlight is selected, and the callback cancels
                        // the dialog on either outcome.
                        shareDashboardFragment.getApiClient().shareHighlightReel(highlightIds3, secondaryIds3, selectedIds3).enqueue(new DialogCancelCallback(selectSnipreelDialog3));
                    }
                } else {
                    ShareMode shareMode3 = ShareMode.SHARE_GAME_WITH_SNIPREEL;
                    // highlightFilter plays the part of highlightSelected in types 1 and 2: the
                    // value 1 picks the public mode and blanks both team id strings.
                    int shareOption = shareDashboardFragment.highlightFilter;
                    if (shareOption == 1) {
                        secondaryIds3 = "";
                        selectedIds3 = "";
                        shareMode3 = ShareMode.SHARE_GAME_WITH_SNIPREEL_PUBLIC;
                    }
                    // Runs after the public check, so an empty snip reel selection always ends in
                    // WITHOUT_SNIPREEL and resets highlightFilter to 0.
                    if (snipReelIds3.length() == 0) {
                        shareDashboardFragment.highlightFilter = 0;
                        shareMode3 = ShareMode.SHARE_GAME_WITHOUT_SNIPREEL;
                    }
                    // Passes the possibly reset highlightFilter and the fragment's pageNumber as
                    // the last two arguments, where the video player branches pass
                    // highlightSelected and statSnipsSelected.
                    shareDashboardFragment.shareGames(gameItem.getId(), selectedIds3, secondaryIds3, snipReelIds3, shareMode3, selectSnipreelDialog3, gameItem, shareDashboardFragment.highlightFilter, shareDashboardFragment.pageNumber);
                }
                return;
        }
    }

    /**
     * Share requests hand their picker dialog to this callback, which closes it once the request
     * has finished.
     */
    static final class DialogCancelCallback implements retrofit2.Callback {
        /**
         * The share picker dialog, closed once the share request succeeds or fails.
         */
        final android.app.Dialog dialog;

        DialogCancelCallback(android.app.Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Any HTTP response, including an error status, closes the dialog; the response body is
         * not read.
         */
        @Override
        public void onResponse(Call call, retrofit2.Response response) {
            dialog.cancel();
        }

        /**
         * A network or conversion failure also closes the dialog, and the error is not reported
         * anywhere.
         */
        @Override
        public void onFailure(Call call, Throwable t) {
            dialog.cancel();
        }
    }
}
