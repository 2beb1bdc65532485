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
 * Binding for R.layout.tennis_set_score_item (the rows of app/ui4/TennisScoreAdapter.java).
 */
public final class TennisSetScoreItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView awayScoreText;
    @NonNull
    public final android.widget.ImageView awayWinnerIndicator;
    @NonNull
    public final android.widget.TextView homeScoreText;
    @NonNull
    public final android.widget.ImageView homeWinnerIndicator;
    @NonNull
    public final android.widget.TextView setLabel;

    public TennisSetScoreItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView awayScoreText, @NonNull android.widget.ImageView awayWinnerIndicator, @NonNull android.widget.TextView homeScoreText, @NonNull android.widget.ImageView homeWinnerIndicator, @NonNull android.widget.TextView setLabel) {
        this.rootView = rootView;
        this.awayScoreText = awayScoreText;
        this.awayWinnerIndicator = awayWinnerIndicator;
        this.homeScoreText = homeScoreText;
        this.homeWinnerIndicator = homeWinnerIndicator;
        this.setLabel = setLabel;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TennisSetScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tennis_set_score_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static TennisSetScoreItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.away_player_set_score;
            android.widget.TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
            if (awayScoreText == null) {
                break missingId;
            }

            id = R.id.away_winner_indicator;
            android.widget.ImageView awayWinnerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (awayWinnerIndicator == null) {
                break missingId;
            }

            id = R.id.home_player_set_score;
            android.widget.TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
            if (homeScoreText == null) {
                break missingId;
            }

            id = R.id.home_winner_indicator;
            android.widget.ImageView homeWinnerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (homeWinnerIndicator == null) {
                break missingId;
            }

            id = R.id.set_label;
            android.widget.TextView setLabel = ViewBindings.findChildViewById(rootView, id);
            if (setLabel == null) {
                break missingId;
            }

            return new TennisSetScoreItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, awayScoreText, awayWinnerIndicator, homeScoreText, homeWinnerIndicator, setLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
