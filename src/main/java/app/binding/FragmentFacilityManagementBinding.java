package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_facility_management. FacilityManagementFragment.onCreateView
 * looks the views up itself and builds this with them.
 */
public final class FragmentFacilityManagementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView noData;
    @NonNull
    public final Button previousButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final RecyclerView roomCamsList;
    @NonNull
    public final TextView title;

    public FragmentFacilityManagementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull Button nextButton, @NonNull TextView noData, @NonNull Button previousButton, @NonNull ProgressBar progressBar, @NonNull ImageView refreshButton, @NonNull RecyclerView roomCamsList, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.noData = noData;
        this.previousButton = previousButton;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.roomCamsList = roomCamsList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
