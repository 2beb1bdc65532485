package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.fragment_facility_games. FacilityGamesFragment.onCreateView looks the
 * views up itself and builds this with them.
 */
public final class FragmentFacilityGamesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FloatingActionButton addGame;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final RecyclerView cameraViewsList;
    @NonNull
    public final RecyclerView currentGameList;
    @NonNull
    public final android.widget.TextView title;

    public FragmentFacilityGamesBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton addGame, @NonNull android.widget.ImageView backBtn, @NonNull RecyclerView cameraViewsList, @NonNull RecyclerView currentGameList, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.addGame = addGame;
        this.backBtn = backBtn;
        this.cameraViewsList = cameraViewsList;
        this.currentGameList = currentGameList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
