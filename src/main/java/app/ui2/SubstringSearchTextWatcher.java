/*
 * Filters team or player lists on the device as the user types into a search box. Each
 * afterTextChanged stores the text in the fragment's searchQuery, which SearchClickListener later
 * sends to the server, then sets the clear button's state and refills the shared RecyclerView. The
 * fragment's isFromLive flag chooses the data: the statsBinding TeamAdapter fed from teamList when
 * true, the playersAdapter fed from userList otherwise. A non-empty query keeps only items whose
 * name contains it, ignoring case; an empty one restores the full list.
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
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubstringSearchTextWatcher implements TextWatcher {
    public final TextView clearButton;
    public final RecyclerView searchTeamList;
    public final VideoPlayerFragment fragment;

    public SubstringSearchTextWatcher(final VideoPlayerFragment fragment, final TextView clearButton2, final RecyclerView searchTeamList) {
        this.fragment = fragment;
        this.clearButton = clearButton2;
        this.searchTeamList = searchTeamList;
        new ArrayList<TeamItem>();
        new ArrayList<Players>();
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // String.valueOf turns a null Editable into the four-letter text "null" rather than an
        // empty string.
        this.fragment.searchQuery = String.valueOf(editable);
        final boolean hasQuery = this.fragment.searchQuery.length() > 0;
        final TextView clearButton = this.clearButton;
        final RecyclerView searchTeamList = this.searchTeamList;
        if (hasQuery) {
            clearButton.setAlpha(1.0f);
            clearButton.setEnabled(true);
            if (this.fragment.isFromLive) {
                // The adapter is attached before filtering; if statsBinding is null the list is
                // left without an adapter and the filter result is dropped.
                searchTeamList.setAdapter(this.fragment.statsBinding);
                final List<TeamItem> teamList = this.fragment.teamList;
                final Collection collection = new ArrayList();
                for (final Object next : teamList) {
                    final TeamItem element = (TeamItem)next;
                    final String name = element.getName();
                    boolean matches = false;
                    // Items with a null name never match any non-empty query.
                    if (name != null) {
                        // Both sides are lowered with Locale.ROOT, so matching does not depend on
                        // the device language: query "EAG" becomes "eag" and matches "Eagles"
                        // through "eagles".
                        final Locale locale = Locale.ROOT;
                        final String lowerName = name.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        final String lowerQuery = this.fragment.searchQuery.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        // ignoreCase is false here because both strings are already lowercase.
                        if (StringsKt.contains(lowerName, lowerQuery, false)) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        collection.add(next);
                    }
                }
                final TeamAdapter statsBinding = this.fragment.statsBinding;
                if (statsBinding != null) {
                    // A new list is built on each keystroke, in the same order as teamList.
                    statsBinding.setItems((List)collection);
                }
            }
            else {
                searchTeamList.setAdapter(this.fragment.playersAdapter);
                final List<Players> userList = this.fragment.userList;
                final Collection collection2 = new ArrayList();
                for (final Object next2 : userList) {
                    final Players players = (Players)next2;
                    final String name2 = players.getName();
                    boolean matches2 = false;
                    if (name2 != null) {
                        final Locale locale2 = Locale.ROOT;
                        final String lowerName2 = name2.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerName2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        final String lowerQuery2 = this.fragment.searchQuery.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (StringsKt.contains(lowerName2, lowerQuery2, false)) {
                            matches2 = true;
                        }
                    }
                    // Player matching mirrors the team branch, reading userList instead.
                    if (matches2) {
                        collection2.add(players);
                    }
                }
                final PlayerListAdapter playersAdapter = this.fragment.playersAdapter;
                if (playersAdapter != null) {
                    playersAdapter.setPlayers((List<Players>)collection2);
                }
            }
        }
        else {
            // With no text the clear button is shown at half opacity and stops taking taps.
            clearButton.setAlpha(0.5f);
            clearButton.setEnabled(false);
            if (this.fragment.isFromLive) {
                searchTeamList.setAdapter(this.fragment.statsBinding);
                final TeamAdapter statsBinding2 = this.fragment.statsBinding;
                if (statsBinding2 != null) {
                    // The whole teamList is handed over, with no filtering.
                    statsBinding2.setItems(this.fragment.teamList);
                }
            }
            else {
                searchTeamList.setAdapter(this.fragment.playersAdapter);
                final PlayerListAdapter playersAdapter2 = this.fragment.playersAdapter;
                if (playersAdapter2 != null) {
                    playersAdapter2.setPlayers(this.fragment.userList);
                }
            }
        }
    }

    /**
     * Only the final text is used, so the per-change callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
