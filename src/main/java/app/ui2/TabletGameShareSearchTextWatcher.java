/*
 * Filters the share search list of TabletVideoPlayerFragment as the user types. Only
 * afterTextChanged does work. It stores the query on the fragment and enables or dims the action
 * view. Depending on the fragment's isFinished flag, it then attaches either the team adapter
 * (bookmarkFilter) or the player adapter (playersAdapter) to the result list. A non-empty query
 * feeds that adapter a case-insensitive substring match of teamList or userList, and an empty
 * query restores the full list.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class TabletGameShareSearchTextWatcher implements TextWatcher {
    public final TabletVideoPlayerFragment owner;
    public final TextView actionView;
    /**
     * Receives whichever adapter the current mode selects; the adapter is set again on every text
     * change.
     */
    public final RecyclerView resultList;

    public TabletGameShareSearchTextWatcher(TabletVideoPlayerFragment videoPlayerFragment, TextView textView, RecyclerView recyclerView) {
        this.owner = videoPlayerFragment;
        this.actionView = textView;
        this.resultList = recyclerView;
        new ArrayList();
        new ArrayList();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Object player;
        Object lowerName;
        String query = String.valueOf(editable);
        final TabletVideoPlayerFragment videoPlayerFragment = this.owner;
        // The query is stored on the fragment first, because the filter loops below read it back
        // from searchQuery rather than from the local.
        videoPlayerFragment.searchQuery = query;
        // Empty means zero characters. A query of only spaces counts as non-empty and is matched
        // literally.
        boolean hasQuery = query.length() > 0;
        RecyclerView recyclerView = this.resultList;
        if (hasQuery) {
            // Full opacity and the enabled state show there is a query. An empty query gets 0.5
            // alpha and is disabled below.
            this.actionView.setAlpha(1.0f);
            this.actionView.setEnabled(true);
            // isFinished picks the data set: true searches teams and false searches players.
            if (videoPlayerFragment.isFinished) {
                TeamAdapter teamAdapter = videoPlayerFragment.bookmarkFilter;
                // bookmarkFilter is treated as lateinit. If it is unset, this throws
                // UninitializedPropertyAccessException instead of showing an empty list.
                if (teamAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                recyclerView.setAdapter(teamAdapter);
                Iterable iterable = videoPlayerFragment.teamList;
                ArrayList matchingTeams = new ArrayList();
                Iterator it = iterable.iterator();
                while (true) {
                    lowerName = null;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object team = it.next();
                    String name = ((TeamItem) team).getName();
                    // A team with a null name leaves lowerName null, and checkNotNull then throws,
                    // so every team in teamList needs a name for filtering to complete.
                    if (name != null) {
                        lowerName = name.toLowerCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(lowerName);
                    // Lowercasing with Locale.ROOT keeps matching independent of the device
                    // language. For example, the query "Ea" against Eagles and Lions becomes "ea"
                    // and keeps only Eagles.
                    String lowerQuery = videoPlayerFragment.searchQuery.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    // Only items for which StringsKt.contains returns true on lowercased name and query are
                    // copied out. The source list itself is never modified.
                    if (kotlin.text.StringsKt.contains((String) lowerName, lowerQuery, false)) {
                        matchingTeams.add(team);
                    }
                }
                TeamAdapter teamAdapter2 = videoPlayerFragment.bookmarkFilter;
                if (teamAdapter2 != null) {
                    // matchingTeams is a new list on each change, in source order, so while a
                    // query is active the adapter never receives teamList itself.
                    teamAdapter2.setItems(matchingTeams);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
            }
            // The player path mirrors the team path, using userList, the names of Players items
            // and playersAdapter.
            PlayerListAdapter playerListAdapter = videoPlayerFragment.playersAdapter;
            if (playerListAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            }
            recyclerView.setAdapter(playerListAdapter);
            Iterable iterable2 = videoPlayerFragment.userList;
            ArrayList matchingPlayers = new ArrayList();
            Iterator it2 = iterable2.iterator();
            while (true) {
                // lowerName is reset on each pass, so a null name cannot reuse the previous item's
                // value; it then fails checkNotNull as in the team loop.
                lowerName = null;
                if (!it2.hasNext()) {
                    player = null;
                    break;
                }
                player = it2.next();
                String name2 = ((Players) player).getName();
                if (name2 != null) {
                    lowerName = name2.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(lowerName);
                String lowerQuery = videoPlayerFragment.searchQuery.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains((String) lowerName, lowerQuery, false)) {
                    matchingPlayers.add(player);
                }
            }
            PlayerListAdapter playerListAdapter2 = videoPlayerFragment.playersAdapter;
            if (playerListAdapter2 != null) {
                // An empty result is passed as it is, so a query that matches nobody clears the
                // visible list.
                playerListAdapter2.setPlayers(matchingPlayers);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            }
        }
        // Reached only for an empty query, because both filtered branches have already returned.
        this.actionView.setAlpha(0.5f);
        this.actionView.setEnabled(false);
        if (videoPlayerFragment.isFinished) {
            TeamAdapter teamAdapter3 = videoPlayerFragment.bookmarkFilter;
            if (teamAdapter3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            }
            recyclerView.setAdapter(teamAdapter3);
            TeamAdapter teamAdapter4 = videoPlayerFragment.bookmarkFilter;
            if (teamAdapter4 != null) {
                // With no query, the adapter gets teamList itself rather than a filtered copy.
                teamAdapter4.setItems(videoPlayerFragment.teamList);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            }
        }
        PlayerListAdapter playerListAdapter3 = videoPlayerFragment.playersAdapter;
        if (playerListAdapter3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            throw null;
        }
        recyclerView.setAdapter(playerListAdapter3);
        PlayerListAdapter playerListAdapter4 = videoPlayerFragment.playersAdapter;
        if (playerListAdapter4 != null) {
            // userList is likewise handed over directly, and no name check runs on this path, so
            // players with null names do not throw here.
            playerListAdapter4.setPlayers(videoPlayerFragment.userList);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            throw null;
        }
    }

    /**
     * No work happens before or during a change; filtering waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
