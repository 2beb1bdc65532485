package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.base_fragment_recruiter (the recruiter's team list on phones), with the
 * views RecruiterFragment and ToggleButtonClickListener read.
 */
public final class BaseFragmentRecruiterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final Button btnFollowing;
    public final Button btnTeams;
    public final ImageButton imageBtnBack;
    public final LinearLayout layoutOptions;
    public final RecyclerView rvTeamsList;
    public final TextView txtNodata;
    public final TextView txtViewTitle;

    public BaseFragmentRecruiterBinding(@NonNull ConstraintLayout rootView, Button btnFollowing, Button btnTeams,
            ImageButton imageBtnBack, LinearLayout layoutOptions, RecyclerView rvTeamsList, TextView txtNodata,
            TextView txtViewTitle) {
        this.rootView = rootView;
        this.btnFollowing = btnFollowing;
        this.btnTeams = btnTeams;
        this.imageBtnBack = imageBtnBack;
        this.layoutOptions = layoutOptions;
        this.rvTeamsList = rvTeamsList;
        this.txtNodata = txtNodata;
        this.txtViewTitle = txtViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
