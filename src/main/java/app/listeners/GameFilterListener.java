/*
 * Filters the snips shown by a SnipsAdapter when the user picks a game in an AdapterView. The
 * picked position indexes the games list. A game id of 0 shows the full snip list; any other id
 * keeps only snips whose game id equals it, then sets the visibility of the empty view and the
 * list. Both kind branches run the same steps.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui4.SnipsAdapter;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SnipsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameFilterListener
implements AdapterView.OnItemSelectedListener {
    public final SnipsAdapter callback;
    public final TextView emptyView;
    /**
     * Must follow the same order as the AdapterView's entries, since the selected position is used
     * as an index into it.
     */
    public final List games;
    public final int kind;
    public final RecyclerView recyclerView;
    /**
     * Full unfiltered list; it is passed to the adapter as is for game 0 and only read when
     * filtering.
     */
    public final List snips;

    public GameFilterListener(ArrayList arrayList, SnipsAdapter snipsAdapter, List list, TextView textView, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.games = arrayList;
        this.callback = snipsAdapter;
        this.snips = list;
        this.emptyView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        View listView = this.recyclerView;
        List list = this.snips;
        SnipsAdapter snipsAdapter = this.callback;
        View emptyView = this.emptyView;
        List list2 = this.games;
        switch (this.kind) {
            case 0: {
                int gameId = ((GameItem)list2.get(position)).getId();
                // For game 0 the visibility of the empty view and the list is left as it was
                // before.
                if (gameId == 0) {
                    snipsAdapter.setSnips(list);
                    break;
                }
                ArrayList<Object> arrayList = new ArrayList<Object>();
                Iterator<Object> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Integer itemGameId = ((SnipsItem)item).getGameId();
                    // A snip with a null game id never matches. Example: games [0, 5] and snips
                    // with game ids [5, null, 7]; picking position 1 gives gameId 5 and keeps only
                    // the first snip.
                    boolean matches = itemGameId != null && itemGameId.intValue() == gameId;
                    if (!matches) continue;
                    arrayList.add(item);
                }
                // On an empty result the empty view is shown while the list stays visible;
                // otherwise the empty view is hidden.
                if (arrayList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                snipsAdapter.setSnips(arrayList);
                break;
            }
            default: {
                int gameId = ((GameItem)list2.get(position)).getId();
                if (gameId == 0) {
                    snipsAdapter.setSnips(list);
                    break;
                }
                ArrayList<Object> arrayList = new ArrayList<Object>();
                Iterator<Object> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Integer itemGameId = ((SnipsItem)item).getGameId();
                    boolean matches = itemGameId != null && itemGameId.intValue() == gameId;
                    if (!matches) continue;
                    arrayList.add(item);
                }
                if (arrayList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                snipsAdapter.setSnips(arrayList);
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
