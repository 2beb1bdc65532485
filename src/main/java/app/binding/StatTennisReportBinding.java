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
 * Binding for R.layout.stat_tennis_report, with the views its users read.
 */
public final class StatTennisReportBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView awayApproach;
    public final android.widget.TextView awayFirstServe;
    public final android.widget.TextView awayFirstServeAce;
    public final android.widget.TextView awayFirstServeWin;
    public final android.widget.TextView awayForcedError;
    public final android.widget.TextView awayMarker;
    public final android.widget.TextView awayPlayerName;
    public final android.widget.TextView awayReceivePoints;
    public final android.widget.TextView awayReturnError;
    public final android.widget.TextView awaySecondServe;
    public final android.widget.TextView awaySecondServeFault;
    public final android.widget.TextView awaySecondServeWin;
    public final android.widget.TextView awayTotal;
    public final android.widget.TextView awayUnforcedError;
    public final android.widget.TextView awayWinner;
    public final android.widget.TextView homeApproach;
    public final android.widget.TextView homeFirstServe;
    public final android.widget.TextView homeFirstServeAce;
    public final android.widget.TextView homeFirstServeWin;
    public final android.widget.TextView homeForcedError;
    public final android.widget.TextView homeMarker;
    public final android.widget.TextView homePlayerName;
    public final android.widget.TextView homeReceivePoints;
    public final android.widget.TextView homeReturnError;
    public final android.widget.TextView homeSecondServe;
    public final android.widget.TextView homeSecondServeFault;
    public final android.widget.TextView homeSecondServeWin;
    public final android.widget.TextView homeTotal;
    public final android.widget.TextView homeUnforcedError;
    public final android.widget.TextView homeWinner;
    public final android.widget.Button pdfExportButton;
    public final android.widget.Button sportReportButton;

    public StatTennisReportBinding(@NonNull View rootView, android.widget.TextView awayApproach, android.widget.TextView awayFirstServe, android.widget.TextView awayFirstServeAce, android.widget.TextView awayFirstServeWin, android.widget.TextView awayForcedError, android.widget.TextView awayMarker, android.widget.TextView awayPlayerName, android.widget.TextView awayReceivePoints, android.widget.TextView awayReturnError, android.widget.TextView awaySecondServe, android.widget.TextView awaySecondServeFault, android.widget.TextView awaySecondServeWin, android.widget.TextView awayTotal, android.widget.TextView awayUnforcedError, android.widget.TextView awayWinner, android.widget.TextView homeApproach, android.widget.TextView homeFirstServe, android.widget.TextView homeFirstServeAce, android.widget.TextView homeFirstServeWin, android.widget.TextView homeForcedError, android.widget.TextView homeMarker, android.widget.TextView homePlayerName, android.widget.TextView homeReceivePoints, android.widget.TextView homeReturnError, android.widget.TextView homeSecondServe, android.widget.TextView homeSecondServeFault, android.widget.TextView homeSecondServeWin, android.widget.TextView homeTotal, android.widget.TextView homeUnforcedError, android.widget.TextView homeWinner, android.widget.Button pdfExportButton, android.widget.Button sportReportButton) {
        this.rootView = rootView;
        this.awayApproach = awayApproach;
        this.awayFirstServe = awayFirstServe;
        this.awayFirstServeAce = awayFirstServeAce;
        this.awayFirstServeWin = awayFirstServeWin;
        this.awayForcedError = awayForcedError;
        this.awayMarker = awayMarker;
        this.awayPlayerName = awayPlayerName;
        this.awayReceivePoints = awayReceivePoints;
        this.awayReturnError = awayReturnError;
        this.awaySecondServe = awaySecondServe;
        this.awaySecondServeFault = awaySecondServeFault;
        this.awaySecondServeWin = awaySecondServeWin;
        this.awayTotal = awayTotal;
        this.awayUnforcedError = awayUnforcedError;
        this.awayWinner = awayWinner;
        this.homeApproach = homeApproach;
        this.homeFirstServe = homeFirstServe;
        this.homeFirstServeAce = homeFirstServeAce;
        this.homeFirstServeWin = homeFirstServeWin;
        this.homeForcedError = homeForcedError;
        this.homeMarker = homeMarker;
        this.homePlayerName = homePlayerName;
        this.homeReceivePoints = homeReceivePoints;
        this.homeReturnError = homeReturnError;
        this.homeSecondServe = homeSecondServe;
        this.homeSecondServeFault = homeSecondServeFault;
        this.homeSecondServeWin = homeSecondServeWin;
        this.homeTotal = homeTotal;
        this.homeUnforcedError = homeUnforcedError;
        this.homeWinner = homeWinner;
        this.pdfExportButton = pdfExportButton;
        this.sportReportButton = sportReportButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatTennisReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatTennisReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static StatTennisReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stat_tennis_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static StatTennisReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awayApproach;
      android.widget.TextView awayApproach = ViewBindings.findChildViewById(rootView, id);
      if (awayApproach == null) {
        break missingId;
      }

      id = R.id.awayFirstServe;
      android.widget.TextView awayFirstServe = ViewBindings.findChildViewById(rootView, id);
      if (awayFirstServe == null) {
        break missingId;
      }

      id = R.id.awayFirstServeAce;
      android.widget.TextView awayFirstServeAce = ViewBindings.findChildViewById(rootView, id);
      if (awayFirstServeAce == null) {
        break missingId;
      }

      id = R.id.awayFirstServeWin;
      android.widget.TextView awayFirstServeWin = ViewBindings.findChildViewById(rootView, id);
      if (awayFirstServeWin == null) {
        break missingId;
      }

      id = R.id.awayForcedError;
      android.widget.TextView awayForcedError = ViewBindings.findChildViewById(rootView, id);
      if (awayForcedError == null) {
        break missingId;
      }

      id = R.id.awayMarker;
      android.widget.TextView awayMarker = ViewBindings.findChildViewById(rootView, id);
      if (awayMarker == null) {
        break missingId;
      }

      id = R.id.awayPlayerName;
      android.widget.TextView awayPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerName == null) {
        break missingId;
      }

      id = R.id.awayReceivePoints;
      android.widget.TextView awayReceivePoints = ViewBindings.findChildViewById(rootView, id);
      if (awayReceivePoints == null) {
        break missingId;
      }

      id = R.id.awayReturnError;
      android.widget.TextView awayReturnError = ViewBindings.findChildViewById(rootView, id);
      if (awayReturnError == null) {
        break missingId;
      }

      id = R.id.awaySecondServe;
      android.widget.TextView awaySecondServe = ViewBindings.findChildViewById(rootView, id);
      if (awaySecondServe == null) {
        break missingId;
      }

      id = R.id.awaySecondServeFault;
      android.widget.TextView awaySecondServeFault = ViewBindings.findChildViewById(rootView, id);
      if (awaySecondServeFault == null) {
        break missingId;
      }

      id = R.id.awaySecondServeWin;
      android.widget.TextView awaySecondServeWin = ViewBindings.findChildViewById(rootView, id);
      if (awaySecondServeWin == null) {
        break missingId;
      }

      id = R.id.awayTotal;
      android.widget.TextView awayTotal = ViewBindings.findChildViewById(rootView, id);
      if (awayTotal == null) {
        break missingId;
      }

      id = R.id.awayUnforcedError;
      android.widget.TextView awayUnforcedError = ViewBindings.findChildViewById(rootView, id);
      if (awayUnforcedError == null) {
        break missingId;
      }

      id = R.id.awayWinner;
      android.widget.TextView awayWinner = ViewBindings.findChildViewById(rootView, id);
      if (awayWinner == null) {
        break missingId;
      }

      id = R.id.homeApproach;
      android.widget.TextView homeApproach = ViewBindings.findChildViewById(rootView, id);
      if (homeApproach == null) {
        break missingId;
      }

      id = R.id.homeFirstServe;
      android.widget.TextView homeFirstServe = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstServe == null) {
        break missingId;
      }

      id = R.id.homeFirstServeAce;
      android.widget.TextView homeFirstServeAce = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstServeAce == null) {
        break missingId;
      }

      id = R.id.homeFirstServeWin;
      android.widget.TextView homeFirstServeWin = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstServeWin == null) {
        break missingId;
      }

      id = R.id.homeForcedError;
      android.widget.TextView homeForcedError = ViewBindings.findChildViewById(rootView, id);
      if (homeForcedError == null) {
        break missingId;
      }

      id = R.id.homeMarker;
      android.widget.TextView homeMarker = ViewBindings.findChildViewById(rootView, id);
      if (homeMarker == null) {
        break missingId;
      }

      id = R.id.homePlayerName;
      android.widget.TextView homePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerName == null) {
        break missingId;
      }

      id = R.id.homeReceivePoints;
      android.widget.TextView homeReceivePoints = ViewBindings.findChildViewById(rootView, id);
      if (homeReceivePoints == null) {
        break missingId;
      }

      id = R.id.homeReturnError;
      android.widget.TextView homeReturnError = ViewBindings.findChildViewById(rootView, id);
      if (homeReturnError == null) {
        break missingId;
      }

      id = R.id.homeSecondServe;
      android.widget.TextView homeSecondServe = ViewBindings.findChildViewById(rootView, id);
      if (homeSecondServe == null) {
        break missingId;
      }

      id = R.id.homeSecondServeFault;
      android.widget.TextView homeSecondServeFault = ViewBindings.findChildViewById(rootView, id);
      if (homeSecondServeFault == null) {
        break missingId;
      }

      id = R.id.homeSecondServeWin;
      android.widget.TextView homeSecondServeWin = ViewBindings.findChildViewById(rootView, id);
      if (homeSecondServeWin == null) {
        break missingId;
      }

      id = R.id.homeTotal;
      android.widget.TextView homeTotal = ViewBindings.findChildViewById(rootView, id);
      if (homeTotal == null) {
        break missingId;
      }

      id = R.id.homeUnforcedError;
      android.widget.TextView homeUnforcedError = ViewBindings.findChildViewById(rootView, id);
      if (homeUnforcedError == null) {
        break missingId;
      }

      id = R.id.homeWinner;
      android.widget.TextView homeWinner = ViewBindings.findChildViewById(rootView, id);
      if (homeWinner == null) {
        break missingId;
      }

      id = R.id.pdfExportButton;
      android.widget.Button pdfExportButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfExportButton == null) {
        break missingId;
      }

      id = R.id.sportReportButton;
      android.widget.Button sportReportButton = ViewBindings.findChildViewById(rootView, id);
      if (sportReportButton == null) {
        break missingId;
      }

      return new StatTennisReportBinding(rootView, awayApproach, awayFirstServe, awayFirstServeAce, awayFirstServeWin, awayForcedError, awayMarker, awayPlayerName, awayReceivePoints, awayReturnError, awaySecondServe, awaySecondServeFault, awaySecondServeWin, awayTotal, awayUnforcedError, awayWinner, homeApproach, homeFirstServe, homeFirstServeAce, homeFirstServeWin, homeForcedError, homeMarker, homePlayerName, homeReceivePoints, homeReturnError, homeSecondServe, homeSecondServeFault, homeSecondServeWin, homeTotal, homeUnforcedError, homeWinner, pdfExportButton, sportReportButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
