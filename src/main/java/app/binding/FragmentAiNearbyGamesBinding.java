package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_ai_nearby_games; NearbyGamesFragment looks the views up itself.
 */
public final class FragmentAiNearbyGamesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View backButton;
    public final TextView cancelButton;
    public final RecyclerView gamesList;
    public final TextView info;
    public final TextView noData;
    public final Button okayButton;
    public final TextView title;

    public FragmentAiNearbyGamesBinding(@NonNull ConstraintLayout rootView, View backButton, TextView cancelButton,
            RecyclerView gamesList, TextView info, TextView noData, Button okayButton, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.gamesList = gamesList;
        this.info = info;
        this.noData = noData;
        this.okayButton = okayButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
