/*
 * Live search for the share dialog. After every edit, it stores the text in the fragment's
 * searchQuery and enables the search button only when the text is non-empty. It then shows either
 * teams or players in the given RecyclerView, depending on isFromLive. Non-empty text filters the
 * fragment's teamList or userList by case-insensitive name prefix, and empty text restores the
 * full list.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;

import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher
        implements TextWatcher {
    public final VideoPlayerFragment fragment;
    public final TextView searchButton;
    public final RecyclerView recyclerView;

    public SearchTextWatcher(VideoPlayerFragment fragment, TextView searchButton, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the four-character text "null", which then
        // counts as non-empty.
        String text = String.valueOf(editable);
        VideoPlayerFragment fragment = this.fragment;
        // The query is stored first because the filter loops below read it back from the fragment
        // rather than from text.
        fragment.searchQuery = text;
        boolean hasText = text.length() > 0;
        RecyclerView recyclerView = this.recyclerView;
        TextView searchButton = this.searchButton;
        if (hasText) {
            searchButton.setAlpha(1.0f);
            searchButton.setEnabled(true);
            // isFromLive selects teams through the statsBinding TeamAdapter; otherwise players are
            // shown through playersAdapter. The adapter is reattached on each edit, so a change of
            // isFromLive between edits takes effect.
            if (fragment.isFromLive) {
                recyclerView.setAdapter(fragment.statsBinding);
                ArrayList filtered = new ArrayList<>();
                for (Object item : fragment.teamList) {
                    String name = ((TeamItem) item).getName();
                    // Both sides are lower-cased with Locale.ROOT and compared as a prefix, so the
                    // query "ea" matches "Eagles" but not "Seahawks". Items whose name is null are
                    // skipped.
                    if (name != null
                            && kotlin.text.StringsKt.startsWith(name.toLowerCase(Locale.ROOT), fragment.searchQuery.toLowerCase(Locale.ROOT), false)) {
                        filtered.add(item);
                    }
                }
                TeamAdapter teamAdapter = fragment.statsBinding;
                // With no team adapter, the filtered list is dropped without error.
                if (teamAdapter != null) {
                    teamAdapter.setItems(filtered);
                }
            } else {
                recyclerView.setAdapter(fragment.playersAdapter);
                ArrayList filtered = new ArrayList<>();
                for (Object item : fragment.userList) {
                    String name = ((Players) item).getName();
                    if (name != null
                            && kotlin.text.StringsKt.startsWith(name.toLowerCase(Locale.ROOT), fragment.searchQuery.toLowerCase(Locale.ROOT), false)) {
                        filtered.add(item);
                    }
                }
                PlayerListAdapter playersAdapter = fragment.playersAdapter;
                if (playersAdapter != null) {
                    playersAdapter.setPlayers(filtered);
                }
            }
        } else {
            // For an empty query, the search button is dimmed to half opacity and disabled, and
            // the unfiltered list is shown again.
            searchButton.setAlpha(0.5f);
            searchButton.setEnabled(false);
            if (fragment.isFromLive) {
                recyclerView.setAdapter(fragment.statsBinding);
                TeamAdapter teamAdapter = fragment.statsBinding;
                if (teamAdapter != null) {
                    teamAdapter.setItems(fragment.teamList);
                }
            } else {
                recyclerView.setAdapter(fragment.playersAdapter);
                PlayerListAdapter playersAdapter = fragment.playersAdapter;
                if (playersAdapter != null) {
                    playersAdapter.setPlayers(fragment.userList);
                }
            }
        }
    }

    /**
     * Only the final text matters, so the before-change and during-change callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
