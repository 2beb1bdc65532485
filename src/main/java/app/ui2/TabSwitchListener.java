/*
 * Switches the shared RecyclerView in VideoPlayerFragment between two lists when a tab is clicked.
 * Indexes 0 and 2 attach the team adapter, load fragment.teamList and set isFromLive to true.
 * Index 1 and any other value attach the players adapter, load fragment.userList and set
 * isFromLive to false. Each branch detaches the current adapter before attaching the new one and
 * then restyles both tab labels. The tab index is fixed at construction, so one listener is built
 * per tab, and each click reads the fragment's adapters and lists as they are at that moment.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import app.download2.AppUtilKt;
import app.heartbeat.FragmentFactory;
import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabSwitchListener implements View.OnClickListener {
    /**
     * Fixed at construction and chooses the branch onClick runs; 0 and 2 pick the team list, while
     * 1 and every other value, negatives included, pick the player list.
     */
    public final int tabIndex;
    public final VideoPlayerFragment fragment;
    public final RecyclerView recyclerView;
    public final TextView firstTab;
    public final TextView secondTab;

    public TabSwitchListener(VideoPlayerFragment fragment, RecyclerView recyclerView, TextView firstTab, TextView secondTab, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public final void onClick(View it) {
        int tabIndex = this.tabIndex;
        TextView secondTab = this.secondTab;
        TextView firstTab = this.firstTab;
        RecyclerView recyclerView = this.recyclerView;
        VideoPlayerFragment fragment = this.fragment;
        switch (tabIndex) {
            case 0: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isFromLive is set true whenever the team adapter is attached and false whenever
                // the players adapter is, so after a click it always matches the list on screen.
                fragment.isFromLive = true;
                // Clearing the adapter first detaches the old one and recycles its views before
                // the new adapter is attached, even when the same adapter instance is attached
                // again.
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(fragment.statsBinding);
                TeamAdapter rosterAdapter = fragment.statsBinding;
                // The adapter may not have been created yet; then the list stays empty, but the
                // tab styling below still runs.
                if (rosterAdapter != null) {
                    // teamList holds whatever list the fragment last stored, such as the filtered
                    // copy saved by the team search callback.
                    rosterAdapter.setItems(fragment.teamList);
                }

                // Both tab backgrounds and text colors are set on every click, so neither label
                // keeps a style left over from an earlier click.
                firstTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_button, fragment.requireContext().getTheme()));
                secondTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_game_selector, fragment.requireContext().getTheme()));
                secondTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, fragment.requireContext()));
                firstTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                break;
            }
            case 1: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.isFromLive = false;
                recyclerView.setAdapter(null);
                // Same detach-then-attach order as the team branch, but with the players adapter.
                recyclerView.setAdapter(fragment.playersAdapter);
                PlayerListAdapter playersAdapter = fragment.playersAdapter;
                if (playersAdapter != null) {
                    // userList is passed as the fragment currently holds it; a null playersAdapter
                    // skips loading but not the styling.
                    playersAdapter.setPlayers(fragment.userList);
                }

                firstTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_button, fragment.requireContext().getTheme()));
                secondTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_game_selector, fragment.requireContext().getTheme()));
                secondTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, fragment.requireContext()));
                firstTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                break;
            }
            case 2: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.isFromLive = true;
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(fragment.statsBinding);
                TeamAdapter rosterAdapter = fragment.statsBinding;
                if (rosterAdapter != null) {
                    rosterAdapter.setItems(fragment.teamList);
                }

                // Unlike cases 0 and 1, this branch resolves the drawables against a new, empty
                // theme from getResources().newTheme() rather than the context's theme, so theme
                // attributes inside the drawables resolve without the app theme.
                firstTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_button, fragment.getResources().newTheme()));
                secondTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_game_selector, fragment.getResources().newTheme()));
                secondTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, fragment.requireContext()));
                firstTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                break;
            }
            default: {
                FragmentFactory fragmentFactory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reached for index 3 and above and for negatives; it mirrors case 1, apart from
                // using a new empty theme for the drawables.
                fragment.isFromLive = false;
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(fragment.playersAdapter);
                PlayerListAdapter playersAdapter = fragment.playersAdapter;
                if (playersAdapter != null) {
                    playersAdapter.setPlayers(fragment.userList);
                }

                firstTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_button, fragment.getResources().newTheme()));
                secondTab.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_game_selector, fragment.getResources().newTheme()));
                secondTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, fragment.requireContext()));
                firstTab.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
            }
        }
    }
}
