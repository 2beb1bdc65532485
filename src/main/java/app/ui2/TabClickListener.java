/*
 * Switches a shared RecyclerView on TabletVideoPlayerFragment between a team list and a player
 * list when a tab is tapped. Kinds 0 and 2 show teams: they set isFinished to true and attach the
 * fragment's bookmarkFilter TeamAdapter filled from teamList. Kind 1 and any other value show
 * players: they set isFinished to false and attach playersAdapter filled from userList. Every
 * branch detaches the current adapter first, then gives teamTab the background_button drawable
 * with white text and playerTab the background_game_selector drawable with black text. The
 * branches in each pair differ only in the theme used for the drawables, and a missing adapter
 * throws instead of returning.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;

import com.garlato.snipbackai.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final TabletVideoPlayerFragment fragment;
    public final RecyclerView list;
    public final TextView teamTab;
    public final TextView playerTab;

    /**
     * kind fixes the branch for the life of this listener; the views and fragment are held here,
     * not looked up at click time.
     */
    public TabClickListener(TabletVideoPlayerFragment fragment, RecyclerView list, TextView teamTab, TextView playerTab, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
        this.teamTab = teamTab;
        this.playerTab = playerTab;
    }
    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        TextView playerTab = this.playerTab;
        final TextView teamTab = this.teamTab;
        RecyclerView list = this.list;
        TabletVideoPlayerFragment fragment = this.fragment;
        switch (kind) {
            default:
                TextView playerTab2 = playerTab;
                RecyclerView searchTeamList = list;
                TabletVideoPlayerFragment fragment2 = fragment;
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // false marks the player list as showing; the team branches set true.
                fragment2.isFinished = false;
                // Detaching first means that when playersAdapter is null the list is left empty
                // before the exception below is thrown.
                searchTeamList.setAdapter(null);
                PlayerListAdapter searchUSerList = fragment2.playersAdapter;
                if (searchUSerList != null) {
                    searchTeamList.setAdapter(searchUSerList);
                    // The adapter is read from the fragment again rather than reused from the
                    // local, so both reads must give a non-null value.
                    PlayerListAdapter searchUSerList2 = fragment2.playersAdapter;
                    if (searchUSerList2 != null) {
                        searchUSerList2.setPlayers(fragment2.userList);
                        // Resources.newTheme() starts empty, so these drawables are resolved
                        // without the activity's theme; kinds 0 and 1 use
                        // requireContext().getTheme() instead.
                        teamTab.setBackground(ResourcesCompat.getDrawable(fragment2.getResources(), R.drawable.background_button, fragment2.getResources().newTheme()));
                        playerTab2.setBackground(ResourcesCompat.getDrawable(fragment2.getResources(), R.drawable.background_game_selector, fragment2.getResources().newTheme()));
                        Context requireContext = fragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // Colors are resolved through requireContext(), which throws if the
                        // fragment is no longer attached.
                        playerTab2.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorBlack, requireContext));
                        Context requireContext2 = fragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        teamTab.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorWhite, requireContext2));
                        // Returning here skips the throws below, which run only when an adapter is
                        // missing.
                        return;
                    }
                    // A null playersAdapter ends in an uninitialized-property exception. The same
                    // exception is thrown whichever of the two null checks fails.
                    Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            // Team tab, with drawables themed from the context's theme.
            case 0:
                TextView playerTab3 = playerTab;
               RecyclerView searchTeamList2 =  list;
                TabletVideoPlayerFragment fragment3 = fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Marks the team list as showing. Its rows come from teamList, while the player
                // branches use userList.
                fragment3.isFinished = true;
                searchTeamList2.setAdapter(null);
                // bookmarkFilter is the TeamAdapter that shows teams in this branch.
                TeamAdapter teamAdapter = fragment3.bookmarkFilter;
                if (teamAdapter != null) {
                    searchTeamList2.setAdapter(teamAdapter);
                    TeamAdapter teamAdapter2 = fragment3.bookmarkFilter;
                    if (teamAdapter2 != null) {
                        // The whole teamList is passed, with no filtering.
                        teamAdapter2.setItems(fragment3.teamList);
                        // Unlike the default and kind 2 branches, drawables here use the theme of
                        // the fragment's context.
                        teamTab.setBackground(ResourcesCompat.getDrawable(fragment3.getResources(), R.drawable.background_button, fragment3.requireContext().getTheme()));
                        playerTab3.setBackground(ResourcesCompat.getDrawable(fragment3.getResources(), R.drawable.background_game_selector, fragment3.requireContext().getTheme()));
                        Context requireContext3 = fragment3.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                        playerTab3.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorBlack, requireContext3));
                        Context requireContext4 = fragment3.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                        teamTab.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorWhite, requireContext4));
                        // Styling is identical to the player branches: in every branch teamTab
                        // ends with background_button and white text.
                        return;
                    }
                    // A null bookmarkFilter ends in an uninitialized-property exception named
                    // searchTeamList, whichever check fails.
                    Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            // Player tab, the same steps as the default branch but with drawables themed from the
            // context.
            case 1:
                TextView playerTab4 = playerTab;
              RecyclerView searchUSerList3 =  list;
                TabletVideoPlayerFragment fragment4 = fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                fragment4.isFinished = false;
                // The detach happens before the null check, as in the default branch.
                searchUSerList3.setAdapter(null);
                PlayerListAdapter searchUSerList4 = fragment4.playersAdapter;
                if (searchUSerList4 != null) {
                    searchUSerList3.setAdapter(searchUSerList4);
                    PlayerListAdapter searchUSerList5 = fragment4.playersAdapter;
                    if (searchUSerList5 != null) {
                        // setPlayers receives the whole userList.
                        searchUSerList5.setPlayers(fragment4.userList);
                        teamTab.setBackground(ResourcesCompat.getDrawable(fragment4.getResources(), R.drawable.background_button, fragment4.requireContext().getTheme()));
                        playerTab4.setBackground(ResourcesCompat.getDrawable(fragment4.getResources(), R.drawable.background_game_selector, fragment4.requireContext().getTheme()));
                        Context requireContext5 = fragment4.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                        playerTab4.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorBlack, requireContext5));
                        Context requireContext6 = fragment4.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                        teamTab.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorWhite, requireContext6));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            // Team tab, the same steps as kind 0 but with drawables from a fresh empty theme.
            case 2:
                TextView playerTab5 = playerTab;
              RecyclerView searchTeamList3 =  list;
                TabletVideoPlayerFragment fragment5 = fragment;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // true marks the team list as showing, matching kind 0.
                fragment5.isFinished = true;
                // Detaching first leaves the list empty if bookmarkFilter is null when the
                // exception is thrown.
                searchTeamList3.setAdapter(null);
                TeamAdapter teamAdapter3 = fragment5.bookmarkFilter;
                if (teamAdapter3 != null) {
                    searchTeamList3.setAdapter(teamAdapter3);
                    TeamAdapter teamAdapter4 = fragment5.bookmarkFilter;
                    if (teamAdapter4 != null) {
                        teamAdapter4.setItems(fragment5.teamList);
                        teamTab.setBackground(ResourcesCompat.getDrawable(fragment5.getResources(), R.drawable.background_button, fragment5.getResources().newTheme()));
                        playerTab5.setBackground(ResourcesCompat.getDrawable(fragment5.getResources(), R.drawable.background_game_selector, fragment5.getResources().newTheme()));
                        Context requireContext7 = fragment5.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                        playerTab5.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorBlack, requireContext7));
                        Context requireContext8 = fragment5.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                        teamTab.setTextColor(app.download2.AppUtilKt.getThemeColor(R.color.colorWhite, requireContext8));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
        }
    }
}
