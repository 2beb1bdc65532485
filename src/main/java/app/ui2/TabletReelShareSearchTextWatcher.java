/*
 * Filters the tablet player's share search list as the user types. Each edit stores the text in
 * the fragment's searchQuery. A non-empty query enables the search button and shows only teams or
 * players whose names contain the query, ignoring case. An empty query dims and disables the
 * button and restores the full list. The fragment's isFinished flag picks teams (bookmarkFilter
 * over teamList) or players (playersAdapter over userList), and the chosen adapter is attached to
 * the results RecyclerView on every edit.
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
import java.util.Collection;
import java.util.Locale;


public final class TabletReelShareSearchTextWatcher implements TextWatcher {
    /**
     * Button whose opacity and enabled state follow whether the query is empty.
     */
    public final TextView searchButton;
    /**
     * Receives whichever adapter matches the current mode each time the text changes.
     */
    public final RecyclerView resultsList;
    public final TabletVideoPlayerFragment owner;

    public TabletReelShareSearchTextWatcher(TabletVideoPlayerFragment owner, TextView textView, RecyclerView recyclerView) {
        this.owner = owner;
        this.searchButton = textView;
        this.resultsList = recyclerView;
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Only the final text matters, so the per-keystroke callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the text "null", which counts as a non-empty
        // query.
        this.owner.searchQuery = String.valueOf(s);
        if (this.owner.searchQuery.length() > 0) {
            this.searchButton.setAlpha(1.0f);
            this.searchButton.setEnabled(true);
            // Show filtered results
            if (this.owner.isFinished) {
                TeamAdapter teamAdapter = this.owner.bookmarkFilter;
                if (teamAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                this.resultsList.setAdapter(teamAdapter);
                Iterable teams = owner.teamList;
                Collection destination = new ArrayList();
                // Matching is a case-insensitive substring test that lowercases both sides with
                // Locale.ROOT, so results do not depend on the device language. For example, the
                // query "Ea" keeps "Eagles" and "Seattle" but drops "Lions".
                for (Object element : teams) {
                    String name = ((TeamItem) element).getName();
                    Locale locale = Locale.ROOT;
                    String it2;
                    if (name != null) {
                        it2 = name.toLowerCase(locale);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    } else {
                        it2 = null;
                    }
                    // A team with a null name makes checkNotNull throw NullPointerException, which
                    // stops filtering for all teams.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(it2);
                    String lowerCase = owner.searchQuery.toLowerCase(locale);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (kotlin.text.StringsKt.contains(it2, lowerCase, false)) {
                        destination.add(element);
                    }
                }
                // The adapter is read again and null-checked before use, so the filtered list goes
                // to the adapter currently stored in the fragment.
                teamAdapter = this.owner.bookmarkFilter;
                if (teamAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                // The cast holds because destination was created as an ArrayList. teamList itself
                // is not modified.
                teamAdapter.setItems((ArrayList<TeamItem>) destination);
            } else {
                PlayerListAdapter playerListAdapter = this.owner.playersAdapter;
                if (playerListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                this.resultsList.setAdapter(playerListAdapter);
                Iterable players = owner.userList;
                // The player list is filtered the same way, and userList is left untouched.
                Collection destination = new ArrayList();
                for (Object element : players) {
                    String name = ((Players) element).getName();
                    Locale locale = Locale.ROOT;
                    String it2;
                    if (name != null) {
                        it2 = name.toLowerCase(locale);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    } else {
                        it2 = null;
                    }
                    // As with teams, a player with a null name throws NullPointerException here.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(it2);
                    String lowerCase = owner.searchQuery.toLowerCase(locale);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (kotlin.text.StringsKt.contains(it2, lowerCase, false)) {
                        destination.add(element);
                    }
                }
                playerListAdapter = this.owner.playersAdapter;
                if (playerListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                playerListAdapter.setPlayers((ArrayList<Players>) destination);
            }
        } else {
            // An empty query dims the button to half opacity and disables it, the reverse of the
            // enabled state above.
            this.searchButton.setAlpha(0.5f);
            this.searchButton.setEnabled(false);
            if (this.owner.isFinished) {
                TeamAdapter teamAdapter = this.owner.bookmarkFilter;
                if (teamAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                this.resultsList.setAdapter(teamAdapter);
                teamAdapter = this.owner.bookmarkFilter;
                if (teamAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                // The full teamList is handed back, so clearing the query undoes any earlier
                // filtering.
                teamAdapter.setItems(this.owner.teamList);
            } else {
                PlayerListAdapter playerListAdapter = this.owner.playersAdapter;
                if (playerListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                this.resultsList.setAdapter(playerListAdapter);
                playerListAdapter = this.owner.playersAdapter;
                if (playerListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                // The full userList is restored the same way for player mode.
                playerListAdapter.setPlayers(this.owner.userList);
            }
        }
    }
}
