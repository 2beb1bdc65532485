/*
 * Starts loading more games for a GamesDashboardFragment when its RecyclerView reaches the bottom.
 * There are two paths. While searching, or with any filter other than PUBLIC_FILM, it loads
 * through loadGamesList. In the public film section it asks the API client for the next page,
 * using the stored last_public_game_page. pageIndex holds the adapter item count recorded at the
 * last trigger, and the adapter's isLoading flag blocks any trigger while it is set.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.LibrarySection;
import app.ui4.GameAdapter;

public final class GameListScrollListener extends RecyclerView.OnScrollListener {
    public final GamesDashboardFragment fragment;

    public GameListScrollListener(GamesDashboardFragment gamesDashboardFragment) {
        this.fragment = gamesDashboardFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        if (gamesDashboardFragment.isSearching || GamesDashboardFragment.currentFilterState != LibrarySection.PUBLIC_FILM) {
            // canScrollVertically(1) is false only at the bottom edge, so nothing happens while
            // more content lies below.
            if (!recyclerView.canScrollVertically(1)) {
                GameAdapter gameAdapter = gamesDashboardFragment.gameAdapter;
                if (!gameAdapter.isLoading) {
                    gameAdapter.addPlaceholder();
                    int previousCount = gamesDashboardFragment.pageIndex;
                    GameAdapter gameAdapter2 = gamesDashboardFragment.gameAdapter;
                    // If the item count differs from pageIndex, the list is treated as grown: a
                    // second placeholder is added and the next load starts. If they are equal, the
                    // placeholder just added is removed and no load starts.
                    if (previousCount != gameAdapter2.getItemCount()) {
                        GameAdapter gameAdapter3 = gamesDashboardFragment.gameAdapter;
                        gameAdapter3.addPlaceholder();
                        gamesDashboardFragment.loadGamesList(false, true);
                    } else {
                        GameAdapter gameAdapter4 = gamesDashboardFragment.gameAdapter;
                        gameAdapter4.removePlaceholder();
                    }
                    GameAdapter gameAdapter5 = gamesDashboardFragment.gameAdapter;
                    // pageIndex is refreshed in both branches, so the next bottom hit compares
                    // against the current count.
                    gamesDashboardFragment.pageIndex = gameAdapter5.getItemCount();
                    return;
                }
                return;
            }
            return;
        }
        if (!recyclerView.canScrollVertically(1)) {
            GameAdapter gameAdapter6 = gamesDashboardFragment.gameAdapter;
            if (gameAdapter6.isLoading) {
                return;
            }
            gameAdapter6.addPlaceholder();
            GameAdapter gameAdapter7 = gamesDashboardFragment.gameAdapter;
            gamesDashboardFragment.pageIndex = gameAdapter7.getItemCount();
            // The page requested is the stored last_public_game_page plus one. When nothing is
            // stored the default is 1, so the request asks for page 2.
            gamesDashboardFragment.getApiClient().getPublicGamesList(gamesDashboardFragment.getUserId(), gamesDashboardFragment.getPreferences().getInt("last_public_game_page", 1) + 1, true);
        }
    }
}
