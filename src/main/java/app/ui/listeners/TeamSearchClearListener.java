package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import app.binding.GamesTeamsOrControlBarBinding;

/**
 * The close icon of the games/teams screen's team search (iconViewFour): empties the search, and
 * the search's watcher (GamesTeamsSearchWatcher kind 1) then lists every team again and shows the search
 * icon; the games search's icon does the same through TabClickListener kind 0.
 */
public final class TeamSearchClearListener implements View.OnClickListener {
    public final GamesTeamsOrControlBarBinding binding;

    public TeamSearchClearListener(GamesTeamsOrControlBarBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) binding.secondInputField).setText("");
    }
}
