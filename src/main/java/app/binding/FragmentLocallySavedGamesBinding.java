package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for R.layout.fragment_locally_saved_games. LocallySavedGamesFragment.onCreateView looks
 * the views up itself and builds this with them.
 */
public final class FragmentLocallySavedGamesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout dataContainer;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout layoutLabels;
    @NonNull
    public final AVLoadingIndicatorView loadingThumbnail;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView rvGamelist;
    @NonNull
    public final TextView txtGameLabel;

    public FragmentLocallySavedGamesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dataContainer, @NonNull ImageView imageBack, @NonNull LinearLayout layoutLabels, @NonNull AVLoadingIndicatorView loadingThumbnail, @NonNull TextView noData, @NonNull RecyclerView rvGamelist, @NonNull TextView txtGameLabel) {
        this.rootView = rootView;
        this.dataContainer = dataContainer;
        this.imageBack = imageBack;
        this.layoutLabels = layoutLabels;
        this.loadingThumbnail = loadingThumbnail;
        this.noData = noData;
        this.rvGamelist = rvGamelist;
        this.txtGameLabel = txtGameLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
