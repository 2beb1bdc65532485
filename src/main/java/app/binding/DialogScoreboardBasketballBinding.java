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
 * Binding for R.layout.dialog_scoreboard_basketball, with the views its users read.
 */
public final class DialogScoreboardBasketballBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View floatingComment;
    public final android.widget.TextView foulsLabel;
    public final android.widget.TextView foulsLabelAway;
    public final android.widget.TextView labelQuater;
    public final android.view.View team1Logo;
    public final android.widget.TextView team1Name;
    public final android.widget.TextView team1Score;
    public final android.view.View team2Logo;
    public final android.widget.TextView team2Name;
    public final android.widget.TextView team2Score;

    public DialogScoreboardBasketballBinding(@NonNull View rootView, android.view.View floatingComment, android.widget.TextView foulsLabel, android.widget.TextView foulsLabelAway, android.widget.TextView labelQuater, android.view.View team1Logo, android.widget.TextView team1Name, android.widget.TextView team1Score, android.view.View team2Logo, android.widget.TextView team2Name, android.widget.TextView team2Score) {
        this.rootView = rootView;
        this.floatingComment = floatingComment;
        this.foulsLabel = foulsLabel;
        this.foulsLabelAway = foulsLabelAway;
        this.labelQuater = labelQuater;
        this.team1Logo = team1Logo;
        this.team1Name = team1Name;
        this.team1Score = team1Score;
        this.team2Logo = team2Logo;
        this.team2Name = team2Name;
        this.team2Score = team2Score;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_scoreboard_basketball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogScoreboardBasketballBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingComment;
      android.view.View floatingComment = ViewBindings.findChildViewById(rootView, id);
      if (floatingComment == null) {
        break missingId;
      }

      id = R.id.foulsLabel;
      android.widget.TextView foulsLabel = ViewBindings.findChildViewById(rootView, id);
      if (foulsLabel == null) {
        break missingId;
      }

      id = R.id.foulsLabelAway;
      android.widget.TextView foulsLabelAway = ViewBindings.findChildViewById(rootView, id);
      if (foulsLabelAway == null) {
        break missingId;
      }

      id = R.id.labelQuater;
      android.widget.TextView labelQuater = ViewBindings.findChildViewById(rootView, id);
      if (labelQuater == null) {
        break missingId;
      }

      id = R.id.team1Logo;
      android.view.View team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team1Name;
      android.widget.TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1Score;
      android.widget.TextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2Logo;
      android.view.View team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.team2Name;
      android.widget.TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2Score;
      android.widget.TextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      return new DialogScoreboardBasketballBinding(rootView, floatingComment, foulsLabel, foulsLabelAway, labelQuater, team1Logo, team1Name, team1Score, team2Logo, team2Name, team2Score);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
