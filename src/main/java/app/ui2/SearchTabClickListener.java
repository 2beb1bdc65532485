/*
 * Handles taps on the two tabs of a search screen in GamesDashboardFragment, with one listener per
 * tab and the action value choosing what a tap does. Action 0 switches the fragment into team
 * search and binds its TeamAdapter, filled from getTeamList(). Any other value switches to the
 * other mode and binds its PlayerListAdapter, filled from the fragment's users. Both paths write
 * the fragment's isTeamSearch flag, a field shared with the fragment, and then restyle the two tab
 * views. The fragment's adapters must exist before the first tap, or the tap throws.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;

import app.download2.AppUtilKt;
import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTabClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the team search, and every other value is the player
     * search.
     */
    public final int action;
    public final GamesDashboardFragment searchFragment;
    public final RecyclerView resultList;
    public final TextView teamTab;
    public final TextView userTab;

    /**
     * Argument order matters: textView becomes teamTab, textView2 becomes userTab and i becomes
     * the action; nothing is checked here.
     */
    public SearchTabClickListener(GamesDashboardFragment searchFragment, RecyclerView recyclerView, TextView textView, TextView textView2, int i) {
        this.action = i;
        this.searchFragment = searchFragment;
        this.resultList = recyclerView;
        this.teamTab = textView;
        this.userTab = textView2;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.searchFragment, "this$0");
                // The flag records on the fragment which kind of list the result view now holds,
                // for fragment code that reads isTeamSearch.
                this.searchFragment.isTeamSearch = true;
                // Clearing first makes the RecyclerView release the current adapter and its views
                // before the team adapter is attached.
                this.resultList.setAdapter(null);
                TeamAdapter teamAdapter = this.searchFragment.teamAdapter;
                // A null teamAdapter means the fragment has not created it yet; Kotlin's
                // uninitialized-property exception is thrown instead of showing an empty list.
                if (teamAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                this.resultList.setAdapter(teamAdapter);
                TeamAdapter teamAdapter2 = this.searchFragment.teamAdapter;
                if (teamAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                // Items are handed over after the adapter is attached, so the list fills from the
                // fragment's current team list.
                teamAdapter2.setItems(this.searchFragment.getTeamList());
                // Drawables are resolved against the fragment's current theme; requireContext()
                // throws if the fragment is no longer attached.
                this.teamTab.setBackground(ResourcesCompat.getDrawable(this.searchFragment.getResources(), R.drawable.background_button, this.searchFragment.requireContext().getTheme()));
                this.userTab.setBackground(ResourcesCompat.getDrawable(this.searchFragment.getResources(), R.drawable.background_game_selector, this.searchFragment.requireContext().getTheme()));
                Context context = this.searchFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                this.userTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context));
                Context context1 = this.searchFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
                this.teamTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context1));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.searchFragment, "this$0");
                // Any action other than 0 lands here, for example 1, and turns the team-search
                // flag off.
                this.searchFragment.isTeamSearch = false;
                this.resultList.setAdapter(null);
                PlayerListAdapter facilityAdapter = this.searchFragment.facilityAdapter;
                if (facilityAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                this.resultList.setAdapter(facilityAdapter);
                PlayerListAdapter facilityAdapter2 = this.searchFragment.facilityAdapter;
                if (facilityAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                // The player adapter receives the fragment's users field as it stands at the
                // moment of the tap.
                facilityAdapter2.setPlayers(this.searchFragment.users);
                this.teamTab.setBackground(ResourcesCompat.getDrawable(this.searchFragment.getResources(), R.drawable.background_button, this.searchFragment.requireContext().getTheme()));
                this.userTab.setBackground(ResourcesCompat.getDrawable(this.searchFragment.getResources(), R.drawable.background_game_selector, this.searchFragment.requireContext().getTheme()));
                Context context = this.searchFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                this.userTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context));
                Context context1 = this.searchFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
                this.teamTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context1));
                return;
            }
        }
    }
}
