/*
 * Filters the share-search list on GamesDashboardFragment as the user types. afterTextChanged
 * stores the text in the fragment's currentQuery. Depending on the fragment's isTeamSearch flag,
 * it then attaches either teamAdapter or facilityAdapter to the result RecyclerView. It fills that
 * adapter with the awayItems teams or the users players whose names contain the query, ignoring
 * case. An empty query dims and disables the clear button and shows the full list. The fragment
 * owns the adapters and lists, so the adapters must be set before the first keystroke.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;

public final class GamesDashboardShareSearchTextWatcher implements TextWatcher {
    public final GamesDashboardFragment fragment;
    public final TextView $clearButton;
    public final RecyclerView $resultList;

    public GamesDashboardShareSearchTextWatcher(GamesDashboardFragment gamesDashboardFragment, TextView textView, RecyclerView recyclerView) {
        this.fragment = gamesDashboardFragment;
        this.$clearButton = textView;
        this.$resultList = recyclerView;
        new ArrayList();
        new ArrayList();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String s = String.valueOf(editable);
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        // currentQuery is written first because the filter loops below read the query back from
        // the fragment, not from s.
        gamesDashboardFragment.currentQuery = s;
        // Any single character, even a space, counts as a query and switches to filtering.
        boolean hasQuery = s.length() > 0;
        RecyclerView recyclerView = this.$resultList;
        TextView textView = this.$clearButton;
        if (hasQuery) {
            textView.setAlpha(1.0f);
            textView.setEnabled(true);
            if (gamesDashboardFragment.isTeamSearch) {
                TeamAdapter teamAdapter = gamesDashboardFragment.teamAdapter;
                // teamAdapter is a late-initialised property. Reaching this before the fragment
                // creates it throws UninitializedPropertyAccessException under the name
                // searchTeamList.
                if (teamAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
                recyclerView.setAdapter(teamAdapter);
                Iterable iterable = gamesDashboardFragment.awayItems;
                ArrayList arrayList = new ArrayList();
                // Keeps items in awayItems order. Example: the query "Lio" against the names
                // "Lions", "Tigers" and null gives [Lions], since both sides are lower-cased with
                // Locale.ROOT and a null name becomes an empty string that never matches a
                // non-empty query.
                for (Object obj : iterable) {
                    TeamItem teamItem = (TeamItem) obj;
                    String name = teamItem.getName();
                    if (name != null) {
                        // Locale.ROOT keeps case folding independent of the device language, so
                        // the same query matches the same names on every device.
                        name = name.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    } else {
                        name = "";
                    }
                    String strToLowerCase = gamesDashboardFragment.currentQuery.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(strToLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (kotlin.text.StringsKt.contains(name, strToLowerCase, false)) {
                        arrayList.add(obj);
                    }
                }
                TeamAdapter teamAdapter2 = gamesDashboardFragment.teamAdapter;
                if (teamAdapter2 != null) {
                    // Only the filtered copy goes to the adapter while awayItems itself is left as
                    // it was, which lets an emptied query show the full list again.
                    teamAdapter2.setItems(arrayList);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                    throw null;
                }
            }
            // Player search path, reached only when isTeamSearch is false. It mirrors the team
            // path, using users and setPlayers.
            PlayerListAdapter playerListAdapter = gamesDashboardFragment.facilityAdapter;
            if (playerListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            }
            recyclerView.setAdapter(playerListAdapter);
            Iterable iterable2 = gamesDashboardFragment.users;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable2) {
                Players players = (Players) obj2;
                String name2 = players.getName();
                if (name2 != null) {
                    name2 = name2.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(name2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                } else {
                    name2 = "";
                }
                String strToLowerCase2 = gamesDashboardFragment.currentQuery.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strToLowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(name2, strToLowerCase2, false)) {
                    arrayList2.add(obj2);
                }
            }
            PlayerListAdapter playerListAdapter2 = gamesDashboardFragment.facilityAdapter;
            if (playerListAdapter2 != null) {
                playerListAdapter2.setPlayers(arrayList2);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            }
        }
        // Empty text: the clear button is dimmed to half opacity and disabled, and the chosen
        // adapter is reattached with the whole unfiltered list.
        textView.setAlpha(0.5f);
        textView.setEnabled(false);
        if (gamesDashboardFragment.isTeamSearch) {
            TeamAdapter teamAdapter3 = gamesDashboardFragment.teamAdapter;
            if (teamAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            }
            recyclerView.setAdapter(teamAdapter3);
            TeamAdapter teamAdapter4 = gamesDashboardFragment.teamAdapter;
            if (teamAdapter4 != null) {
                // Passes the fragment's own list, not a filtered copy.
                teamAdapter4.setItems(gamesDashboardFragment.awayItems);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchTeamList");
                throw null;
            }
        }
        PlayerListAdapter playerListAdapter3 = gamesDashboardFragment.facilityAdapter;
        if (playerListAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            throw null;
        }
        recyclerView.setAdapter(playerListAdapter3);
        PlayerListAdapter playerListAdapter4 = gamesDashboardFragment.facilityAdapter;
        if (playerListAdapter4 != null) {
            playerListAdapter4.setPlayers(gamesDashboardFragment.users);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            throw null;
        }
    }

    /**
     * Only the settled text matters, so this callback and onTextChanged do nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
