/*
 * Receives public game search results for a GamesDashboardFragment and always clears its searching
 * flag. When a list is present, it clears the list's recycled views, shows the games and refreshes
 * the adapter.
 */
package app.ui2;

import com.garlato.snipbackai.data.GameItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.FormScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsReceiver extends BroadcastReceiver {
    public final GamesDashboardFragment fragment;

    public SearchResultsReceiver(GamesDashboardFragment gamesDashboardFragment) {
        this.fragment = gamesDashboardFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        // The flag is cleared even when the intent carries no results.
        gamesDashboardFragment.isSearching = false;
        // API 33 and later use the class-typed overload of getParcelableArrayListExtra; older
        // versions use the untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            arrayList = intent.getParcelableArrayListExtra("public_games_search", GameItem.class);
        } else {
            arrayList = intent.getParcelableArrayListExtra("public_games_search");
        }
        if (arrayList != null) {
            FormScreenBinding formScreenBinding = gamesDashboardFragment.getBinding();
            Intrinsics.checkNotNull(formScreenBinding);
            // Clearing the recycled view pool before showGames keeps previously recycled item
            // views from being reused for the new list.
            formScreenBinding.optionList.getRecycledViewPool().clear();
            gamesDashboardFragment.showGames(arrayList);
            RecyclerView.Adapter adapter = gamesDashboardFragment.gameAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // gameAdapter must be set before a non-null result arrives, or this throws.
                Intrinsics.throwUninitializedPropertyAccessException("gameAdapter");
                throw null;
            }
        }
    }
}
