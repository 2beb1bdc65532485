package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.facility_games_item (the rows of app/ui4/GamesAdapter.java).
 */
public final class FacilityGamesItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView eventDate;
    @NonNull
    public final android.widget.TextView eventName;
    @NonNull
    public final android.widget.TextView eventTime;
    @NonNull
    public final android.widget.TextView teamNames;

    public FacilityGamesItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.TextView eventDate, @NonNull android.widget.TextView eventName, @NonNull android.widget.TextView eventTime, @NonNull android.widget.TextView teamNames) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.eventDate = eventDate;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.teamNames = teamNames;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacilityGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.facility_games_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FacilityGamesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.event_date;
            android.widget.TextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.id.event_name;
            android.widget.TextView eventName = ViewBindings.findChildViewById(rootView, id);
            if (eventName == null) {
                break missingId;
            }

            id = R.id.event_time;
            android.widget.TextView eventTime = ViewBindings.findChildViewById(rootView, id);
            if (eventTime == null) {
                break missingId;
            }

            id = R.id.team_names;
            android.widget.TextView teamNames = ViewBindings.findChildViewById(rootView, id);
            if (teamNames == null) {
                break missingId;
            }

            return new FacilityGamesItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, eventDate, eventName, eventTime, teamNames);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
