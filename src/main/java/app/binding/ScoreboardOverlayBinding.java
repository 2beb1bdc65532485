package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.overlay_scoreboard, the floating scoreboard of the football, default-game,
 * tennis and volleyball overlays: two teams (name, logo, score), the period label and the bookmark
 * comment box.
 */
public final class ScoreboardOverlayBinding implements ViewBinding {
    public final View root;
    public final ImageView team1Logo;
    public final TextView team1Name;
    public final TextView team1Score;
    public final TextView periodLabel;
    public final TextView team2Score;
    public final TextView team2Name;
    public final ImageView team2Logo;
    public final FloatingCommentBinding floatingComment;

    private ScoreboardOverlayBinding(View rootView) {
        this.root = rootView;
        this.team1Logo = require(rootView, R.id.team1_logo);
        this.team1Name = require(rootView, R.id.team1_name);
        this.team1Score = require(rootView, R.id.team1_score);
        this.periodLabel = require(rootView, R.id.period_label);
        this.team2Score = require(rootView, R.id.team2_score);
        this.team2Name = require(rootView, R.id.team2_name);
        this.team2Logo = require(rootView, R.id.team2_logo);
        this.floatingComment = FloatingCommentBinding.bind(require(rootView, R.id.floating_comment));
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScoreboardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return new ScoreboardOverlayBinding(inflater.inflate(R.layout.overlay_scoreboard, null, false));
    }
}
