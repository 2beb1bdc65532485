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
 * Binding for R.layout.dialog_stat_report, with the views its users read.
 */
public final class DialogStatReportBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView away3pt;
    public final android.widget.TextView away3ptPercent;
    public final android.widget.TextView awayAssist;
    public final android.widget.TextView awayBlock;
    public final android.widget.TextView awayDreb;
    public final android.widget.TextView awayFg;
    public final android.widget.TextView awayFgPercent;
    public final android.widget.TextView awayFouls;
    public final android.widget.TextView awayFt;
    public final android.widget.TextView awayFtPercent;
    public final android.widget.TextView awayOreb;
    public final android.widget.TextView awayPlaceholder1;
    public final android.widget.TextView awayPlaceholder2;
    public final android.widget.TextView awayPoints;
    public final android.widget.TextView awaySteal;
    public final android.widget.TextView awayTitle;
    public final android.widget.TextView awayTookCharge;
    public final android.widget.TextView awayTurnover;
    public final android.widget.TextView home3pt;
    public final android.widget.TextView home3ptPercent;
    public final android.widget.TextView homeAssist;
    public final android.widget.TextView homeBlock;
    public final android.widget.TextView homeDreb;
    public final android.widget.TextView homeFg;
    public final android.widget.TextView homeFgPercent;
    public final android.widget.TextView homeFouls;
    public final android.widget.TextView homeFt;
    public final android.widget.TextView homeFtPercent;
    public final android.widget.TextView homeOreb;
    public final android.widget.TextView homePlaceholder1;
    public final android.widget.TextView homePlaceholder2;
    public final android.widget.TextView homePoints;
    public final android.widget.TextView homeSteal;
    public final android.widget.TextView homeTitle;
    public final android.widget.TextView homeTookCharge;
    public final android.widget.TextView homeTurnover;
    public final android.widget.Button pdfExportButton;
    public final android.widget.Button sportReportButton;

    public DialogStatReportBinding(@NonNull View rootView, android.widget.TextView away3pt, android.widget.TextView away3ptPercent, android.widget.TextView awayAssist, android.widget.TextView awayBlock, android.widget.TextView awayDreb, android.widget.TextView awayFg, android.widget.TextView awayFgPercent, android.widget.TextView awayFouls, android.widget.TextView awayFt, android.widget.TextView awayFtPercent, android.widget.TextView awayOreb, android.widget.TextView awayPlaceholder1, android.widget.TextView awayPlaceholder2, android.widget.TextView awayPoints, android.widget.TextView awaySteal, android.widget.TextView awayTitle, android.widget.TextView awayTookCharge, android.widget.TextView awayTurnover, android.widget.TextView home3pt, android.widget.TextView home3ptPercent, android.widget.TextView homeAssist, android.widget.TextView homeBlock, android.widget.TextView homeDreb, android.widget.TextView homeFg, android.widget.TextView homeFgPercent, android.widget.TextView homeFouls, android.widget.TextView homeFt, android.widget.TextView homeFtPercent, android.widget.TextView homeOreb, android.widget.TextView homePlaceholder1, android.widget.TextView homePlaceholder2, android.widget.TextView homePoints, android.widget.TextView homeSteal, android.widget.TextView homeTitle, android.widget.TextView homeTookCharge, android.widget.TextView homeTurnover, android.widget.Button pdfExportButton, android.widget.Button sportReportButton) {
        this.rootView = rootView;
        this.away3pt = away3pt;
        this.away3ptPercent = away3ptPercent;
        this.awayAssist = awayAssist;
        this.awayBlock = awayBlock;
        this.awayDreb = awayDreb;
        this.awayFg = awayFg;
        this.awayFgPercent = awayFgPercent;
        this.awayFouls = awayFouls;
        this.awayFt = awayFt;
        this.awayFtPercent = awayFtPercent;
        this.awayOreb = awayOreb;
        this.awayPlaceholder1 = awayPlaceholder1;
        this.awayPlaceholder2 = awayPlaceholder2;
        this.awayPoints = awayPoints;
        this.awaySteal = awaySteal;
        this.awayTitle = awayTitle;
        this.awayTookCharge = awayTookCharge;
        this.awayTurnover = awayTurnover;
        this.home3pt = home3pt;
        this.home3ptPercent = home3ptPercent;
        this.homeAssist = homeAssist;
        this.homeBlock = homeBlock;
        this.homeDreb = homeDreb;
        this.homeFg = homeFg;
        this.homeFgPercent = homeFgPercent;
        this.homeFouls = homeFouls;
        this.homeFt = homeFt;
        this.homeFtPercent = homeFtPercent;
        this.homeOreb = homeOreb;
        this.homePlaceholder1 = homePlaceholder1;
        this.homePlaceholder2 = homePlaceholder2;
        this.homePoints = homePoints;
        this.homeSteal = homeSteal;
        this.homeTitle = homeTitle;
        this.homeTookCharge = homeTookCharge;
        this.homeTurnover = homeTurnover;
        this.pdfExportButton = pdfExportButton;
        this.sportReportButton = sportReportButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogStatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_stat_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogStatReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.away3pt;
      android.widget.TextView away3pt = ViewBindings.findChildViewById(rootView, id);
      if (away3pt == null) {
        break missingId;
      }

      id = R.id.away3ptPercent;
      android.widget.TextView away3ptPercent = ViewBindings.findChildViewById(rootView, id);
      if (away3ptPercent == null) {
        break missingId;
      }

      id = R.id.awayAssist;
      android.widget.TextView awayAssist = ViewBindings.findChildViewById(rootView, id);
      if (awayAssist == null) {
        break missingId;
      }

      id = R.id.awayBlock;
      android.widget.TextView awayBlock = ViewBindings.findChildViewById(rootView, id);
      if (awayBlock == null) {
        break missingId;
      }

      id = R.id.awayDreb;
      android.widget.TextView awayDreb = ViewBindings.findChildViewById(rootView, id);
      if (awayDreb == null) {
        break missingId;
      }

      id = R.id.awayFg;
      android.widget.TextView awayFg = ViewBindings.findChildViewById(rootView, id);
      if (awayFg == null) {
        break missingId;
      }

      id = R.id.awayFgPercent;
      android.widget.TextView awayFgPercent = ViewBindings.findChildViewById(rootView, id);
      if (awayFgPercent == null) {
        break missingId;
      }

      id = R.id.awayFouls;
      android.widget.TextView awayFouls = ViewBindings.findChildViewById(rootView, id);
      if (awayFouls == null) {
        break missingId;
      }

      id = R.id.awayFt;
      android.widget.TextView awayFt = ViewBindings.findChildViewById(rootView, id);
      if (awayFt == null) {
        break missingId;
      }

      id = R.id.awayFtPercent;
      android.widget.TextView awayFtPercent = ViewBindings.findChildViewById(rootView, id);
      if (awayFtPercent == null) {
        break missingId;
      }

      id = R.id.awayOreb;
      android.widget.TextView awayOreb = ViewBindings.findChildViewById(rootView, id);
      if (awayOreb == null) {
        break missingId;
      }

      id = R.id.awayPlaceholder1;
      android.widget.TextView awayPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (awayPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.awayPlaceholder2;
      android.widget.TextView awayPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (awayPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.awayPoints;
      android.widget.TextView awayPoints = ViewBindings.findChildViewById(rootView, id);
      if (awayPoints == null) {
        break missingId;
      }

      id = R.id.awaySteal;
      android.widget.TextView awaySteal = ViewBindings.findChildViewById(rootView, id);
      if (awaySteal == null) {
        break missingId;
      }

      id = R.id.awayTitle;
      android.widget.TextView awayTitle = ViewBindings.findChildViewById(rootView, id);
      if (awayTitle == null) {
        break missingId;
      }

      id = R.id.awayTookCharge;
      android.widget.TextView awayTookCharge = ViewBindings.findChildViewById(rootView, id);
      if (awayTookCharge == null) {
        break missingId;
      }

      id = R.id.awayTurnover;
      android.widget.TextView awayTurnover = ViewBindings.findChildViewById(rootView, id);
      if (awayTurnover == null) {
        break missingId;
      }

      id = R.id.home3pt;
      android.widget.TextView home3pt = ViewBindings.findChildViewById(rootView, id);
      if (home3pt == null) {
        break missingId;
      }

      id = R.id.home3ptPercent;
      android.widget.TextView home3ptPercent = ViewBindings.findChildViewById(rootView, id);
      if (home3ptPercent == null) {
        break missingId;
      }

      id = R.id.homeAssist;
      android.widget.TextView homeAssist = ViewBindings.findChildViewById(rootView, id);
      if (homeAssist == null) {
        break missingId;
      }

      id = R.id.homeBlock;
      android.widget.TextView homeBlock = ViewBindings.findChildViewById(rootView, id);
      if (homeBlock == null) {
        break missingId;
      }

      id = R.id.homeDreb;
      android.widget.TextView homeDreb = ViewBindings.findChildViewById(rootView, id);
      if (homeDreb == null) {
        break missingId;
      }

      id = R.id.homeFg;
      android.widget.TextView homeFg = ViewBindings.findChildViewById(rootView, id);
      if (homeFg == null) {
        break missingId;
      }

      id = R.id.homeFgPercent;
      android.widget.TextView homeFgPercent = ViewBindings.findChildViewById(rootView, id);
      if (homeFgPercent == null) {
        break missingId;
      }

      id = R.id.homeFouls;
      android.widget.TextView homeFouls = ViewBindings.findChildViewById(rootView, id);
      if (homeFouls == null) {
        break missingId;
      }

      id = R.id.homeFt;
      android.widget.TextView homeFt = ViewBindings.findChildViewById(rootView, id);
      if (homeFt == null) {
        break missingId;
      }

      id = R.id.homeFtPercent;
      android.widget.TextView homeFtPercent = ViewBindings.findChildViewById(rootView, id);
      if (homeFtPercent == null) {
        break missingId;
      }

      id = R.id.homeOreb;
      android.widget.TextView homeOreb = ViewBindings.findChildViewById(rootView, id);
      if (homeOreb == null) {
        break missingId;
      }

      id = R.id.homePlaceholder1;
      android.widget.TextView homePlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (homePlaceholder1 == null) {
        break missingId;
      }

      id = R.id.homePlaceholder2;
      android.widget.TextView homePlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (homePlaceholder2 == null) {
        break missingId;
      }

      id = R.id.homePoints;
      android.widget.TextView homePoints = ViewBindings.findChildViewById(rootView, id);
      if (homePoints == null) {
        break missingId;
      }

      id = R.id.homeSteal;
      android.widget.TextView homeSteal = ViewBindings.findChildViewById(rootView, id);
      if (homeSteal == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      android.widget.TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.homeTookCharge;
      android.widget.TextView homeTookCharge = ViewBindings.findChildViewById(rootView, id);
      if (homeTookCharge == null) {
        break missingId;
      }

      id = R.id.homeTurnover;
      android.widget.TextView homeTurnover = ViewBindings.findChildViewById(rootView, id);
      if (homeTurnover == null) {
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

      return new DialogStatReportBinding(rootView, away3pt, away3ptPercent, awayAssist, awayBlock, awayDreb, awayFg, awayFgPercent, awayFouls, awayFt, awayFtPercent, awayOreb, awayPlaceholder1, awayPlaceholder2, awayPoints, awaySteal, awayTitle, awayTookCharge, awayTurnover, home3pt, home3ptPercent, homeAssist, homeBlock, homeDreb, homeFg, homeFgPercent, homeFouls, homeFt, homeFtPercent, homeOreb, homePlaceholder1, homePlaceholder2, homePoints, homeSteal, homeTitle, homeTookCharge, homeTurnover, pdfExportButton, sportReportButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
