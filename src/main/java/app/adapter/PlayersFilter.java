/*
 * Filters a PlayersAdapter by name prefix. performFiltering reads adapter.allItems and builds a
 * new list of the players that match. publishResults then replaces the adapter's visibleItems and
 * filteredItems with that list and calls notifyDataSetChanged, so the adapter's count and rows
 * follow the latest constraint.
 */
package app.adapter;

import kotlin.text.StringsKt;
import android.widget.Filter;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


public final class PlayersFilter extends Filter {
    public final PlayersAdapter adapter;

    public PlayersFilter(PlayersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // Gives the text that stands for a chosen result, which is the player's name.
        return String.valueOf(((Players) resultValue).getName());
    }

    /**
     * Runs on a worker thread. Names and constraint are both lowercased in the default locale
     * before StringsKt.startsWith decides a match.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();

        // With a null constraint the results carry no values, so publishResults leaves
        // visibleItems empty.
        if (constraint != null) {
            String filterText = AppHelpers.toLowerCaseLocale("getDefault(...)", constraint.toString(),
                    "this as java.lang.String).toLowerCase(locale)");

            List<Players> filtered = new ArrayList<>();

            List<Players> allItems = adapter.allItems == null ? new ArrayList<>() : adapter.allItems;
            for (Players item : allItems) {
                boolean match = false;
                if (item != null && item.getName() != null) {
                    String name = item.getName().toLowerCase(Locale.getDefault());
                    // Both sides are already lowercased, so the match ignores case: "Jo" keeps
                    // "John" and "joel" but not "Marjo". A player or name that is null never
                    // matches.
                    match = StringsKt.startsWith(name, filterText, false);
                }
                if (match) {
                    filtered.add(item);
                }
            }

            // The results hold a list of their own; filteredItems is updated on the main thread.
            results.values = filtered;
            results.count = filtered.size();
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.visibleItems.clear();

        if (results != null && results.values != null) {
            adapter.filteredItems.clear();
            adapter.filteredItems.addAll((List<Players>) results.values);
            adapter.visibleItems.addAll((List<Players>) results.values);
        }

        // notifyDataSetChanged makes the view read getCount and getItem again, and both of them
        // use the visibleItems that were just replaced.
        adapter.notifyDataSetChanged();
    }
}
