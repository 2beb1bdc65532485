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
 * Binding for R.layout.tennis_score_card, with the views its users read.
 */
public final class TennisScoreCardBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View awayLogo;
    public final android.widget.TextView awayName;
    public final android.widget.TextView awayScore;
    public final android.widget.TextView btnAway;
    public final android.widget.ImageView btnAwayImageUpload;
    public final android.widget.Button btnHome;
    public final android.widget.ImageView btnHomeImageUpload;
    public final android.view.View homeLogo;
    public final android.widget.TextView homeName;
    public final android.widget.TextView homeScore;
    public final android.widget.ImageView imageAwayLogo;
    public final android.widget.ImageView imageHomeLogo;
    public final android.widget.ImageView imgBackButton;
    public final android.view.View minusAwayScore;
    public final android.view.View minusHomeScore;
    public final android.widget.Button plusAwayScore;
    public final android.widget.Button plusHomeScore;
    public final android.widget.Button resetAllButton;
    public final android.widget.Button switchBallButton;

    public TennisScoreCardBinding(@NonNull View rootView, android.view.View awayLogo, android.widget.TextView awayName, android.widget.TextView awayScore, android.widget.TextView btnAway, android.widget.ImageView btnAwayImageUpload, android.widget.Button btnHome, android.widget.ImageView btnHomeImageUpload, android.view.View homeLogo, android.widget.TextView homeName, android.widget.TextView homeScore, android.widget.ImageView imageAwayLogo, android.widget.ImageView imageHomeLogo, android.widget.ImageView imgBackButton, android.view.View minusAwayScore, android.view.View minusHomeScore, android.widget.Button plusAwayScore, android.widget.Button plusHomeScore, android.widget.Button resetAllButton, android.widget.Button switchBallButton) {
        this.rootView = rootView;
        this.awayLogo = awayLogo;
        this.awayName = awayName;
        this.awayScore = awayScore;
        this.btnAway = btnAway;
        this.btnAwayImageUpload = btnAwayImageUpload;
        this.btnHome = btnHome;
        this.btnHomeImageUpload = btnHomeImageUpload;
        this.homeLogo = homeLogo;
        this.homeName = homeName;
        this.homeScore = homeScore;
        this.imageAwayLogo = imageAwayLogo;
        this.imageHomeLogo = imageHomeLogo;
        this.imgBackButton = imgBackButton;
        this.minusAwayScore = minusAwayScore;
        this.minusHomeScore = minusHomeScore;
        this.plusAwayScore = plusAwayScore;
        this.plusHomeScore = plusHomeScore;
        this.resetAllButton = resetAllButton;
        this.switchBallButton = switchBallButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TennisScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TennisScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TennisScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tennis_score_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static TennisScoreCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awayLogo;
      android.view.View awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayName;
      android.widget.TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.awayScore;
      android.widget.TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.btnAway;
      android.widget.TextView btnAway = ViewBindings.findChildViewById(rootView, id);
      if (btnAway == null) {
        break missingId;
      }

      id = R.id.btnAwayImageUpload;
      android.widget.ImageView btnAwayImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayImageUpload == null) {
        break missingId;
      }

      id = R.id.btnHome;
      android.widget.Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnHomeImageUpload;
      android.widget.ImageView btnHomeImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeImageUpload == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      android.view.View homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeName;
      android.widget.TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.homeScore;
      android.widget.TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.imageAwayLogo;
      android.widget.ImageView imageAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageAwayLogo == null) {
        break missingId;
      }

      id = R.id.imageHomeLogo;
      android.widget.ImageView imageHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeLogo == null) {
        break missingId;
      }

      id = R.id.imgBackButton;
      android.widget.ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.minusAwayScore;
      android.view.View minusAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (minusAwayScore == null) {
        break missingId;
      }

      id = R.id.minusHomeScore;
      android.view.View minusHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (minusHomeScore == null) {
        break missingId;
      }

      id = R.id.plusAwayScore;
      android.widget.Button plusAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (plusAwayScore == null) {
        break missingId;
      }

      id = R.id.plusHomeScore;
      android.widget.Button plusHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (plusHomeScore == null) {
        break missingId;
      }

      id = R.id.resetAllButton;
      android.widget.Button resetAllButton = ViewBindings.findChildViewById(rootView, id);
      if (resetAllButton == null) {
        break missingId;
      }

      id = R.id.switchBallButton;
      android.widget.Button switchBallButton = ViewBindings.findChildViewById(rootView, id);
      if (switchBallButton == null) {
        break missingId;
      }

      return new TennisScoreCardBinding(rootView, awayLogo, awayName, awayScore, btnAway, btnAwayImageUpload, btnHome, btnHomeImageUpload, homeLogo, homeName, homeScore, imageAwayLogo, imageHomeLogo, imgBackButton, minusAwayScore, minusHomeScore, plusAwayScore, plusHomeScore, resetAllButton, switchBallButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
