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
 * Binding for R.layout.tennis_score_card; app/ui2/TennisScoreFragment.java looks the views up and builds it with the constructor.
 */
public final class TennisScoreCardBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView awayLogo;
    public final android.widget.TextView awayName;
    public final android.widget.TextView awayScore;
    public final android.view.View bottomContainer;
    public final android.widget.Button btnAway;
    public final android.widget.Button btnAwayImageUpload;
    public final android.widget.Button btnHome;
    public final android.widget.Button btnHomeImageUpload;
    public final android.view.View centreDivider;
    public final android.widget.TextView gameName;
    public final android.widget.ImageView homeLogo;
    public final android.widget.TextView homeName;
    public final android.widget.TextView homeScore;
    public final android.widget.ImageView imageAwayLogo;
    public final android.widget.ImageView imageHomeLogo;
    public final android.widget.ImageView imgBackButton;
    public final android.widget.Button minusAwayScore;
    public final android.widget.Button minusHomeScore;
    public final android.widget.Button plusAwayScore;
    public final android.widget.Button plusHomeScore;
    public final android.widget.Button resetAllButton;
    public final android.widget.Button resetStatsButton;
    public final android.view.View scoreSeparator;
    public final android.widget.TextView setLabel;
    public final android.widget.Button setMinus;
    public final android.widget.Button setPlus;
    public final android.widget.Button switchBallButton;
    public final android.widget.TextView teamandlogosaway;

    public TennisScoreCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView awayLogo, android.widget.TextView awayName, android.widget.TextView awayScore, android.view.View bottomContainer, android.widget.Button btnAway, android.widget.Button btnAwayImageUpload, android.widget.Button btnHome, android.widget.Button btnHomeImageUpload, android.view.View centreDivider, android.widget.TextView gameName, android.widget.ImageView homeLogo, android.widget.TextView homeName, android.widget.TextView homeScore, android.widget.ImageView imageAwayLogo, android.widget.ImageView imageHomeLogo, android.widget.ImageView imgBackButton, android.widget.Button minusAwayScore, android.widget.Button minusHomeScore, android.widget.Button plusAwayScore, android.widget.Button plusHomeScore, android.widget.Button resetAllButton, android.widget.Button resetStatsButton, android.view.View scoreSeparator, android.widget.TextView setLabel, android.widget.Button setMinus, android.widget.Button setPlus, android.widget.Button switchBallButton, android.widget.TextView teamandlogosaway) {
        this.rootView = rootView;
        this.awayLogo = awayLogo;
        this.awayName = awayName;
        this.awayScore = awayScore;
        this.bottomContainer = bottomContainer;
        this.btnAway = btnAway;
        this.btnAwayImageUpload = btnAwayImageUpload;
        this.btnHome = btnHome;
        this.btnHomeImageUpload = btnHomeImageUpload;
        this.centreDivider = centreDivider;
        this.gameName = gameName;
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
        this.resetStatsButton = resetStatsButton;
        this.scoreSeparator = scoreSeparator;
        this.setLabel = setLabel;
        this.setMinus = setMinus;
        this.setPlus = setPlus;
        this.switchBallButton = switchBallButton;
        this.teamandlogosaway = teamandlogosaway;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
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
      id = R.id.away_logo;
      android.widget.ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_name;
      android.widget.TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.away_score;
      android.widget.TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      android.view.View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_away;
      android.widget.Button btnAway = ViewBindings.findChildViewById(rootView, id);
      if (btnAway == null) {
        break missingId;
      }

      id = R.id.btn_away_image_upload;
      android.widget.Button btnAwayImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_home;
      android.widget.Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_home_image_upload;
      android.widget.Button btnHomeImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeImageUpload == null) {
        break missingId;
      }

      id = R.id.centreDivider;
      android.view.View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      id = R.id.gameName;
      android.widget.TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.home_logo;
      android.widget.ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_name;
      android.widget.TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.home_score;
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
      android.widget.Button minusAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (minusAwayScore == null) {
        break missingId;
      }

      id = R.id.minusHomeScore;
      android.widget.Button minusHomeScore = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.resetStatsButton;
      android.widget.Button resetStatsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetStatsButton == null) {
        break missingId;
      }

      id = R.id.score_separator;
      android.view.View scoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scoreSeparator == null) {
        break missingId;
      }

      id = R.id.set_label;
      android.widget.TextView setLabel = ViewBindings.findChildViewById(rootView, id);
      if (setLabel == null) {
        break missingId;
      }

      id = R.id.set_minus;
      android.widget.Button setMinus = ViewBindings.findChildViewById(rootView, id);
      if (setMinus == null) {
        break missingId;
      }

      id = R.id.set_plus;
      android.widget.Button setPlus = ViewBindings.findChildViewById(rootView, id);
      if (setPlus == null) {
        break missingId;
      }

      id = R.id.switch_ball_button;
      android.widget.Button switchBallButton = ViewBindings.findChildViewById(rootView, id);
      if (switchBallButton == null) {
        break missingId;
      }

      id = R.id.teamandlogosaway;
      android.widget.TextView teamandlogosaway = ViewBindings.findChildViewById(rootView, id);
      if (teamandlogosaway == null) {
        break missingId;
      }

      return new TennisScoreCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, awayLogo, awayName, awayScore, bottomContainer, btnAway, btnAwayImageUpload, btnHome, btnHomeImageUpload, centreDivider, gameName, homeLogo, homeName, homeScore, imageAwayLogo, imageHomeLogo, imgBackButton, minusAwayScore, minusHomeScore, plusAwayScore, plusHomeScore, resetAllButton, resetStatsButton, scoreSeparator, setLabel, setMinus, setPlus, switchBallButton, teamandlogosaway);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
