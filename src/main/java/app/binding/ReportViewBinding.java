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
 * Binding for R.layout.report_view, with the views its users read.
 */
public final class ReportViewBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View actionView;
    public final android.widget.TextView awayAssist;
    public final android.widget.TextView awayAssistAttempt;
    public final android.widget.TextView awayAstPct;
    public final android.widget.TextView awayAttackAttempt;
    public final android.widget.TextView awayBallHandError;
    public final android.widget.TextView awayBlockAssist;
    public final android.widget.TextView awayBlockError;
    public final android.widget.TextView awayBlockSolo;
    public final android.widget.TextView awayDig;
    public final android.widget.TextView awayHittingError;
    public final android.widget.TextView awayKillPct;
    public final android.widget.TextView awayKills;
    public final android.widget.TextView awayPasserRating;
    public final android.widget.TextView awayRalley;
    public final android.widget.TextView awayReceptionError;
    public final android.widget.TextView awayS;
    public final android.widget.TextView awayS1;
    public final android.widget.TextView awayS2;
    public final android.widget.TextView awayS3;
    public final android.widget.TextView awayS4;
    public final android.widget.TextView awayS5;
    public final android.widget.TextView awayS6;
    public final android.widget.TextView awayScore;
    public final android.widget.TextView awayServiceAce;
    public final android.widget.TextView awayServiceAttempt;
    public final android.widget.TextView awayServiceError;
    public final android.widget.TextView awayTeamName;
    public final android.widget.TextView awayTotalAttack;
    public final android.view.View closeBtn;
    public final android.view.View hiddenViewFirst;
    public final android.view.View hiddenViewSecond;
    public final android.view.View hiddenViewThird;
    public final android.widget.TextView homeAssist;
    public final android.widget.TextView homeAssistAttempt;
    public final android.widget.TextView homeAstPct;
    public final android.widget.TextView homeAttackAttempt;
    public final android.widget.TextView homeBallHandError;
    public final android.widget.TextView homeBlockAssist;
    public final android.widget.TextView homeBlockError;
    public final android.widget.TextView homeBlockSolo;
    public final android.widget.TextView homeDig;
    public final android.widget.TextView homeHittingError;
    public final android.widget.TextView homeKillPct;
    public final android.widget.TextView homeKills;
    public final android.widget.TextView homePasserRating;
    public final android.widget.TextView homeRalley;
    public final android.widget.TextView homeReceptionError;
    public final android.widget.TextView homeS;
    public final android.widget.TextView homeS1;
    public final android.widget.TextView homeS2;
    public final android.widget.TextView homeS3;
    public final android.widget.TextView homeS4;
    public final android.widget.TextView homeS5;
    public final android.widget.TextView homeS6;
    public final android.widget.TextView homeScore;
    public final android.widget.TextView homeServiceAce;
    public final android.widget.TextView homeServiceAttempt;
    public final android.widget.TextView homeServiceError;
    public final android.widget.TextView homeTeamName;
    public final android.widget.TextView homeTotalAttack;
    public final android.widget.TextView labelS;
    public final android.widget.TextView labelS1;
    public final android.widget.TextView labelS2;
    public final android.widget.TextView labelS3;
    public final android.widget.TextView labelS4;
    public final android.widget.TextView labelS5;
    public final android.widget.TextView labelS6;
    public final android.view.View reportView;

    public ReportViewBinding(@NonNull View rootView, android.view.View actionView, android.widget.TextView awayAssist, android.widget.TextView awayAssistAttempt, android.widget.TextView awayAstPct, android.widget.TextView awayAttackAttempt, android.widget.TextView awayBallHandError, android.widget.TextView awayBlockAssist, android.widget.TextView awayBlockError, android.widget.TextView awayBlockSolo, android.widget.TextView awayDig, android.widget.TextView awayHittingError, android.widget.TextView awayKillPct, android.widget.TextView awayKills, android.widget.TextView awayPasserRating, android.widget.TextView awayRalley, android.widget.TextView awayReceptionError, android.widget.TextView awayS, android.widget.TextView awayS1, android.widget.TextView awayS2, android.widget.TextView awayS3, android.widget.TextView awayS4, android.widget.TextView awayS5, android.widget.TextView awayS6, android.widget.TextView awayScore, android.widget.TextView awayServiceAce, android.widget.TextView awayServiceAttempt, android.widget.TextView awayServiceError, android.widget.TextView awayTeamName, android.widget.TextView awayTotalAttack, android.view.View closeBtn, android.view.View hiddenViewFirst, android.view.View hiddenViewSecond, android.view.View hiddenViewThird, android.widget.TextView homeAssist, android.widget.TextView homeAssistAttempt, android.widget.TextView homeAstPct, android.widget.TextView homeAttackAttempt, android.widget.TextView homeBallHandError, android.widget.TextView homeBlockAssist, android.widget.TextView homeBlockError, android.widget.TextView homeBlockSolo, android.widget.TextView homeDig, android.widget.TextView homeHittingError, android.widget.TextView homeKillPct, android.widget.TextView homeKills, android.widget.TextView homePasserRating, android.widget.TextView homeRalley, android.widget.TextView homeReceptionError, android.widget.TextView homeS, android.widget.TextView homeS1, android.widget.TextView homeS2, android.widget.TextView homeS3, android.widget.TextView homeS4, android.widget.TextView homeS5, android.widget.TextView homeS6, android.widget.TextView homeScore, android.widget.TextView homeServiceAce, android.widget.TextView homeServiceAttempt, android.widget.TextView homeServiceError, android.widget.TextView homeTeamName, android.widget.TextView homeTotalAttack, android.widget.TextView labelS, android.widget.TextView labelS1, android.widget.TextView labelS2, android.widget.TextView labelS3, android.widget.TextView labelS4, android.widget.TextView labelS5, android.widget.TextView labelS6, android.view.View reportView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.awayAssist = awayAssist;
        this.awayAssistAttempt = awayAssistAttempt;
        this.awayAstPct = awayAstPct;
        this.awayAttackAttempt = awayAttackAttempt;
        this.awayBallHandError = awayBallHandError;
        this.awayBlockAssist = awayBlockAssist;
        this.awayBlockError = awayBlockError;
        this.awayBlockSolo = awayBlockSolo;
        this.awayDig = awayDig;
        this.awayHittingError = awayHittingError;
        this.awayKillPct = awayKillPct;
        this.awayKills = awayKills;
        this.awayPasserRating = awayPasserRating;
        this.awayRalley = awayRalley;
        this.awayReceptionError = awayReceptionError;
        this.awayS = awayS;
        this.awayS1 = awayS1;
        this.awayS2 = awayS2;
        this.awayS3 = awayS3;
        this.awayS4 = awayS4;
        this.awayS5 = awayS5;
        this.awayS6 = awayS6;
        this.awayScore = awayScore;
        this.awayServiceAce = awayServiceAce;
        this.awayServiceAttempt = awayServiceAttempt;
        this.awayServiceError = awayServiceError;
        this.awayTeamName = awayTeamName;
        this.awayTotalAttack = awayTotalAttack;
        this.closeBtn = closeBtn;
        this.hiddenViewFirst = hiddenViewFirst;
        this.hiddenViewSecond = hiddenViewSecond;
        this.hiddenViewThird = hiddenViewThird;
        this.homeAssist = homeAssist;
        this.homeAssistAttempt = homeAssistAttempt;
        this.homeAstPct = homeAstPct;
        this.homeAttackAttempt = homeAttackAttempt;
        this.homeBallHandError = homeBallHandError;
        this.homeBlockAssist = homeBlockAssist;
        this.homeBlockError = homeBlockError;
        this.homeBlockSolo = homeBlockSolo;
        this.homeDig = homeDig;
        this.homeHittingError = homeHittingError;
        this.homeKillPct = homeKillPct;
        this.homeKills = homeKills;
        this.homePasserRating = homePasserRating;
        this.homeRalley = homeRalley;
        this.homeReceptionError = homeReceptionError;
        this.homeS = homeS;
        this.homeS1 = homeS1;
        this.homeS2 = homeS2;
        this.homeS3 = homeS3;
        this.homeS4 = homeS4;
        this.homeS5 = homeS5;
        this.homeS6 = homeS6;
        this.homeScore = homeScore;
        this.homeServiceAce = homeServiceAce;
        this.homeServiceAttempt = homeServiceAttempt;
        this.homeServiceError = homeServiceError;
        this.homeTeamName = homeTeamName;
        this.homeTotalAttack = homeTotalAttack;
        this.labelS = labelS;
        this.labelS1 = labelS1;
        this.labelS2 = labelS2;
        this.labelS3 = labelS3;
        this.labelS4 = labelS4;
        this.labelS5 = labelS5;
        this.labelS6 = labelS6;
        this.reportView = reportView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ReportViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionView;
      android.view.View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.awayAssist;
      android.widget.TextView awayAssist = ViewBindings.findChildViewById(rootView, id);
      if (awayAssist == null) {
        break missingId;
      }

      id = R.id.awayAssistAttempt;
      android.widget.TextView awayAssistAttempt = ViewBindings.findChildViewById(rootView, id);
      if (awayAssistAttempt == null) {
        break missingId;
      }

      id = R.id.awayAstPct;
      android.widget.TextView awayAstPct = ViewBindings.findChildViewById(rootView, id);
      if (awayAstPct == null) {
        break missingId;
      }

      id = R.id.awayAttackAttempt;
      android.widget.TextView awayAttackAttempt = ViewBindings.findChildViewById(rootView, id);
      if (awayAttackAttempt == null) {
        break missingId;
      }

      id = R.id.awayBallHandError;
      android.widget.TextView awayBallHandError = ViewBindings.findChildViewById(rootView, id);
      if (awayBallHandError == null) {
        break missingId;
      }

      id = R.id.awayBlockAssist;
      android.widget.TextView awayBlockAssist = ViewBindings.findChildViewById(rootView, id);
      if (awayBlockAssist == null) {
        break missingId;
      }

      id = R.id.awayBlockError;
      android.widget.TextView awayBlockError = ViewBindings.findChildViewById(rootView, id);
      if (awayBlockError == null) {
        break missingId;
      }

      id = R.id.awayBlockSolo;
      android.widget.TextView awayBlockSolo = ViewBindings.findChildViewById(rootView, id);
      if (awayBlockSolo == null) {
        break missingId;
      }

      id = R.id.awayDig;
      android.widget.TextView awayDig = ViewBindings.findChildViewById(rootView, id);
      if (awayDig == null) {
        break missingId;
      }

      id = R.id.awayHittingError;
      android.widget.TextView awayHittingError = ViewBindings.findChildViewById(rootView, id);
      if (awayHittingError == null) {
        break missingId;
      }

      id = R.id.awayKillPct;
      android.widget.TextView awayKillPct = ViewBindings.findChildViewById(rootView, id);
      if (awayKillPct == null) {
        break missingId;
      }

      id = R.id.awayKills;
      android.widget.TextView awayKills = ViewBindings.findChildViewById(rootView, id);
      if (awayKills == null) {
        break missingId;
      }

      id = R.id.awayPasserRating;
      android.widget.TextView awayPasserRating = ViewBindings.findChildViewById(rootView, id);
      if (awayPasserRating == null) {
        break missingId;
      }

      id = R.id.awayRalley;
      android.widget.TextView awayRalley = ViewBindings.findChildViewById(rootView, id);
      if (awayRalley == null) {
        break missingId;
      }

      id = R.id.awayReceptionError;
      android.widget.TextView awayReceptionError = ViewBindings.findChildViewById(rootView, id);
      if (awayReceptionError == null) {
        break missingId;
      }

      id = R.id.awayS;
      android.widget.TextView awayS = ViewBindings.findChildViewById(rootView, id);
      if (awayS == null) {
        break missingId;
      }

      id = R.id.awayS1;
      android.widget.TextView awayS1 = ViewBindings.findChildViewById(rootView, id);
      if (awayS1 == null) {
        break missingId;
      }

      id = R.id.awayS2;
      android.widget.TextView awayS2 = ViewBindings.findChildViewById(rootView, id);
      if (awayS2 == null) {
        break missingId;
      }

      id = R.id.awayS3;
      android.widget.TextView awayS3 = ViewBindings.findChildViewById(rootView, id);
      if (awayS3 == null) {
        break missingId;
      }

      id = R.id.awayS4;
      android.widget.TextView awayS4 = ViewBindings.findChildViewById(rootView, id);
      if (awayS4 == null) {
        break missingId;
      }

      id = R.id.awayS5;
      android.widget.TextView awayS5 = ViewBindings.findChildViewById(rootView, id);
      if (awayS5 == null) {
        break missingId;
      }

      id = R.id.awayS6;
      android.widget.TextView awayS6 = ViewBindings.findChildViewById(rootView, id);
      if (awayS6 == null) {
        break missingId;
      }

      id = R.id.awayScore;
      android.widget.TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.awayServiceAce;
      android.widget.TextView awayServiceAce = ViewBindings.findChildViewById(rootView, id);
      if (awayServiceAce == null) {
        break missingId;
      }

      id = R.id.awayServiceAttempt;
      android.widget.TextView awayServiceAttempt = ViewBindings.findChildViewById(rootView, id);
      if (awayServiceAttempt == null) {
        break missingId;
      }

      id = R.id.awayServiceError;
      android.widget.TextView awayServiceError = ViewBindings.findChildViewById(rootView, id);
      if (awayServiceError == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      android.widget.TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.awayTotalAttack;
      android.widget.TextView awayTotalAttack = ViewBindings.findChildViewById(rootView, id);
      if (awayTotalAttack == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      android.view.View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hiddenViewFirst;
      android.view.View hiddenViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (hiddenViewFirst == null) {
        break missingId;
      }

      id = R.id.hiddenViewSecond;
      android.view.View hiddenViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (hiddenViewSecond == null) {
        break missingId;
      }

      id = R.id.hiddenViewThird;
      android.view.View hiddenViewThird = ViewBindings.findChildViewById(rootView, id);
      if (hiddenViewThird == null) {
        break missingId;
      }

      id = R.id.homeAssist;
      android.widget.TextView homeAssist = ViewBindings.findChildViewById(rootView, id);
      if (homeAssist == null) {
        break missingId;
      }

      id = R.id.homeAssistAttempt;
      android.widget.TextView homeAssistAttempt = ViewBindings.findChildViewById(rootView, id);
      if (homeAssistAttempt == null) {
        break missingId;
      }

      id = R.id.homeAstPct;
      android.widget.TextView homeAstPct = ViewBindings.findChildViewById(rootView, id);
      if (homeAstPct == null) {
        break missingId;
      }

      id = R.id.homeAttackAttempt;
      android.widget.TextView homeAttackAttempt = ViewBindings.findChildViewById(rootView, id);
      if (homeAttackAttempt == null) {
        break missingId;
      }

      id = R.id.homeBallHandError;
      android.widget.TextView homeBallHandError = ViewBindings.findChildViewById(rootView, id);
      if (homeBallHandError == null) {
        break missingId;
      }

      id = R.id.homeBlockAssist;
      android.widget.TextView homeBlockAssist = ViewBindings.findChildViewById(rootView, id);
      if (homeBlockAssist == null) {
        break missingId;
      }

      id = R.id.homeBlockError;
      android.widget.TextView homeBlockError = ViewBindings.findChildViewById(rootView, id);
      if (homeBlockError == null) {
        break missingId;
      }

      id = R.id.homeBlockSolo;
      android.widget.TextView homeBlockSolo = ViewBindings.findChildViewById(rootView, id);
      if (homeBlockSolo == null) {
        break missingId;
      }

      id = R.id.homeDig;
      android.widget.TextView homeDig = ViewBindings.findChildViewById(rootView, id);
      if (homeDig == null) {
        break missingId;
      }

      id = R.id.homeHittingError;
      android.widget.TextView homeHittingError = ViewBindings.findChildViewById(rootView, id);
      if (homeHittingError == null) {
        break missingId;
      }

      id = R.id.homeKillPct;
      android.widget.TextView homeKillPct = ViewBindings.findChildViewById(rootView, id);
      if (homeKillPct == null) {
        break missingId;
      }

      id = R.id.homeKills;
      android.widget.TextView homeKills = ViewBindings.findChildViewById(rootView, id);
      if (homeKills == null) {
        break missingId;
      }

      id = R.id.homePasserRating;
      android.widget.TextView homePasserRating = ViewBindings.findChildViewById(rootView, id);
      if (homePasserRating == null) {
        break missingId;
      }

      id = R.id.homeRalley;
      android.widget.TextView homeRalley = ViewBindings.findChildViewById(rootView, id);
      if (homeRalley == null) {
        break missingId;
      }

      id = R.id.homeReceptionError;
      android.widget.TextView homeReceptionError = ViewBindings.findChildViewById(rootView, id);
      if (homeReceptionError == null) {
        break missingId;
      }

      id = R.id.homeS;
      android.widget.TextView homeS = ViewBindings.findChildViewById(rootView, id);
      if (homeS == null) {
        break missingId;
      }

      id = R.id.homeS1;
      android.widget.TextView homeS1 = ViewBindings.findChildViewById(rootView, id);
      if (homeS1 == null) {
        break missingId;
      }

      id = R.id.homeS2;
      android.widget.TextView homeS2 = ViewBindings.findChildViewById(rootView, id);
      if (homeS2 == null) {
        break missingId;
      }

      id = R.id.homeS3;
      android.widget.TextView homeS3 = ViewBindings.findChildViewById(rootView, id);
      if (homeS3 == null) {
        break missingId;
      }

      id = R.id.homeS4;
      android.widget.TextView homeS4 = ViewBindings.findChildViewById(rootView, id);
      if (homeS4 == null) {
        break missingId;
      }

      id = R.id.homeS5;
      android.widget.TextView homeS5 = ViewBindings.findChildViewById(rootView, id);
      if (homeS5 == null) {
        break missingId;
      }

      id = R.id.homeS6;
      android.widget.TextView homeS6 = ViewBindings.findChildViewById(rootView, id);
      if (homeS6 == null) {
        break missingId;
      }

      id = R.id.homeScore;
      android.widget.TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.homeServiceAce;
      android.widget.TextView homeServiceAce = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceAce == null) {
        break missingId;
      }

      id = R.id.homeServiceAttempt;
      android.widget.TextView homeServiceAttempt = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceAttempt == null) {
        break missingId;
      }

      id = R.id.homeServiceError;
      android.widget.TextView homeServiceError = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceError == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      android.widget.TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.homeTotalAttack;
      android.widget.TextView homeTotalAttack = ViewBindings.findChildViewById(rootView, id);
      if (homeTotalAttack == null) {
        break missingId;
      }

      id = R.id.labelS;
      android.widget.TextView labelS = ViewBindings.findChildViewById(rootView, id);
      if (labelS == null) {
        break missingId;
      }

      id = R.id.labelS1;
      android.widget.TextView labelS1 = ViewBindings.findChildViewById(rootView, id);
      if (labelS1 == null) {
        break missingId;
      }

      id = R.id.labelS2;
      android.widget.TextView labelS2 = ViewBindings.findChildViewById(rootView, id);
      if (labelS2 == null) {
        break missingId;
      }

      id = R.id.labelS3;
      android.widget.TextView labelS3 = ViewBindings.findChildViewById(rootView, id);
      if (labelS3 == null) {
        break missingId;
      }

      id = R.id.labelS4;
      android.widget.TextView labelS4 = ViewBindings.findChildViewById(rootView, id);
      if (labelS4 == null) {
        break missingId;
      }

      id = R.id.labelS5;
      android.widget.TextView labelS5 = ViewBindings.findChildViewById(rootView, id);
      if (labelS5 == null) {
        break missingId;
      }

      id = R.id.labelS6;
      android.widget.TextView labelS6 = ViewBindings.findChildViewById(rootView, id);
      if (labelS6 == null) {
        break missingId;
      }

      id = R.id.reportView;
      android.view.View reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      return new ReportViewBinding(rootView, actionView, awayAssist, awayAssistAttempt, awayAstPct, awayAttackAttempt, awayBallHandError, awayBlockAssist, awayBlockError, awayBlockSolo, awayDig, awayHittingError, awayKillPct, awayKills, awayPasserRating, awayRalley, awayReceptionError, awayS, awayS1, awayS2, awayS3, awayS4, awayS5, awayS6, awayScore, awayServiceAce, awayServiceAttempt, awayServiceError, awayTeamName, awayTotalAttack, closeBtn, hiddenViewFirst, hiddenViewSecond, hiddenViewThird, homeAssist, homeAssistAttempt, homeAstPct, homeAttackAttempt, homeBallHandError, homeBlockAssist, homeBlockError, homeBlockSolo, homeDig, homeHittingError, homeKillPct, homeKills, homePasserRating, homeRalley, homeReceptionError, homeS, homeS1, homeS2, homeS3, homeS4, homeS5, homeS6, homeScore, homeServiceAce, homeServiceAttempt, homeServiceError, homeTeamName, homeTotalAttack, labelS, labelS1, labelS2, labelS3, labelS4, labelS5, labelS6, reportView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
