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
 * Binding for R.layout.dialog_stat_tennis_report (the rows of app/overlay/TennisStatOverlay.java).
 */
public final class DialogStatTennisReportBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView away1StServe;
    @NonNull
    public final android.widget.TextView away2NdServe;
    @NonNull
    public final android.widget.TextView awayAce;
    @NonNull
    public final android.widget.TextView awayBPC;
    @NonNull
    public final android.widget.TextView awayDF;
    @NonNull
    public final android.widget.TextView awayFE;
    @NonNull
    public final android.widget.TextView awayLabel;
    @NonNull
    public final android.widget.TextView awayNA;
    @NonNull
    public final android.widget.TextView awayRE;
    @NonNull
    public final android.widget.TextView awayRpw;
    @NonNull
    public final android.widget.TextView awayTPW;
    @NonNull
    public final android.widget.TextView awayUE;
    @NonNull
    public final android.widget.TextView awayWinPc1StServe;
    @NonNull
    public final android.widget.TextView awayWinPc2NdServe;
    @NonNull
    public final android.widget.TextView awayWinners;
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.ImageView dakstatpdfBtn;
    @NonNull
    public final android.widget.TextView home1StServe;
    @NonNull
    public final android.widget.TextView home2NdServe;
    @NonNull
    public final android.widget.TextView homeAce;
    @NonNull
    public final android.widget.TextView homeBPC;
    @NonNull
    public final android.widget.TextView homeDF;
    @NonNull
    public final android.widget.TextView homeFE;
    @NonNull
    public final android.widget.TextView homeLabel;
    @NonNull
    public final android.widget.TextView homeNA;
    @NonNull
    public final android.widget.TextView homeRE;
    @NonNull
    public final android.widget.TextView homeRpw;
    @NonNull
    public final android.widget.TextView homeTPW;
    @NonNull
    public final android.widget.TextView homeUE;
    @NonNull
    public final android.widget.TextView homeWinPc1StServe;
    @NonNull
    public final android.widget.TextView homeWinPc2NdServe;
    @NonNull
    public final android.widget.TextView homeWinners;
    @NonNull
    public final android.widget.ImageView pdfBtn;

    public DialogStatTennisReportBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView away1StServe, @NonNull android.widget.TextView away2NdServe, @NonNull android.widget.TextView awayAce, @NonNull android.widget.TextView awayBPC, @NonNull android.widget.TextView awayDF, @NonNull android.widget.TextView awayFE, @NonNull android.widget.TextView awayLabel, @NonNull android.widget.TextView awayNA, @NonNull android.widget.TextView awayRE, @NonNull android.widget.TextView awayRpw, @NonNull android.widget.TextView awayTPW, @NonNull android.widget.TextView awayUE, @NonNull android.widget.TextView awayWinPc1StServe, @NonNull android.widget.TextView awayWinPc2NdServe, @NonNull android.widget.TextView awayWinners, @NonNull android.widget.ImageView closeBtn, @NonNull android.widget.ImageView dakstatpdfBtn, @NonNull android.widget.TextView home1StServe, @NonNull android.widget.TextView home2NdServe, @NonNull android.widget.TextView homeAce, @NonNull android.widget.TextView homeBPC, @NonNull android.widget.TextView homeDF, @NonNull android.widget.TextView homeFE, @NonNull android.widget.TextView homeLabel, @NonNull android.widget.TextView homeNA, @NonNull android.widget.TextView homeRE, @NonNull android.widget.TextView homeRpw, @NonNull android.widget.TextView homeTPW, @NonNull android.widget.TextView homeUE, @NonNull android.widget.TextView homeWinPc1StServe, @NonNull android.widget.TextView homeWinPc2NdServe, @NonNull android.widget.TextView homeWinners, @NonNull android.widget.ImageView pdfBtn) {
        this.rootView = rootView;
        this.away1StServe = away1StServe;
        this.away2NdServe = away2NdServe;
        this.awayAce = awayAce;
        this.awayBPC = awayBPC;
        this.awayDF = awayDF;
        this.awayFE = awayFE;
        this.awayLabel = awayLabel;
        this.awayNA = awayNA;
        this.awayRE = awayRE;
        this.awayRpw = awayRpw;
        this.awayTPW = awayTPW;
        this.awayUE = awayUE;
        this.awayWinPc1StServe = awayWinPc1StServe;
        this.awayWinPc2NdServe = awayWinPc2NdServe;
        this.awayWinners = awayWinners;
        this.closeBtn = closeBtn;
        this.dakstatpdfBtn = dakstatpdfBtn;
        this.home1StServe = home1StServe;
        this.home2NdServe = home2NdServe;
        this.homeAce = homeAce;
        this.homeBPC = homeBPC;
        this.homeDF = homeDF;
        this.homeFE = homeFE;
        this.homeLabel = homeLabel;
        this.homeNA = homeNA;
        this.homeRE = homeRE;
        this.homeRpw = homeRpw;
        this.homeTPW = homeTPW;
        this.homeUE = homeUE;
        this.homeWinPc1StServe = homeWinPc1StServe;
        this.homeWinPc2NdServe = homeWinPc2NdServe;
        this.homeWinners = homeWinners;
        this.pdfBtn = pdfBtn;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatTennisReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatTennisReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_stat_tennis_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogStatTennisReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.away_1_st_serve;
            android.widget.TextView away1StServe = ViewBindings.findChildViewById(rootView, id);
            if (away1StServe == null) {
                break missingId;
            }

            id = R.id.away_2_nd_serve;
            android.widget.TextView away2NdServe = ViewBindings.findChildViewById(rootView, id);
            if (away2NdServe == null) {
                break missingId;
            }

            id = R.id.away_ace;
            android.widget.TextView awayAce = ViewBindings.findChildViewById(rootView, id);
            if (awayAce == null) {
                break missingId;
            }

            id = R.id.away_b_p_c;
            android.widget.TextView awayBPC = ViewBindings.findChildViewById(rootView, id);
            if (awayBPC == null) {
                break missingId;
            }

            id = R.id.away_d_f;
            android.widget.TextView awayDF = ViewBindings.findChildViewById(rootView, id);
            if (awayDF == null) {
                break missingId;
            }

            id = R.id.away_f_e;
            android.widget.TextView awayFE = ViewBindings.findChildViewById(rootView, id);
            if (awayFE == null) {
                break missingId;
            }

            id = R.id.away_label;
            android.widget.TextView awayLabel = ViewBindings.findChildViewById(rootView, id);
            if (awayLabel == null) {
                break missingId;
            }

            id = R.id.away_n_a;
            android.widget.TextView awayNA = ViewBindings.findChildViewById(rootView, id);
            if (awayNA == null) {
                break missingId;
            }

            id = R.id.away_r_e;
            android.widget.TextView awayRE = ViewBindings.findChildViewById(rootView, id);
            if (awayRE == null) {
                break missingId;
            }

            id = R.id.away_rpw;
            android.widget.TextView awayRpw = ViewBindings.findChildViewById(rootView, id);
            if (awayRpw == null) {
                break missingId;
            }

            id = R.id.away_t_p_w;
            android.widget.TextView awayTPW = ViewBindings.findChildViewById(rootView, id);
            if (awayTPW == null) {
                break missingId;
            }

            id = R.id.away_u_e;
            android.widget.TextView awayUE = ViewBindings.findChildViewById(rootView, id);
            if (awayUE == null) {
                break missingId;
            }

            id = R.id.away_win_pc_1_st_serve;
            android.widget.TextView awayWinPc1StServe = ViewBindings.findChildViewById(rootView, id);
            if (awayWinPc1StServe == null) {
                break missingId;
            }

            id = R.id.away_win_pc_2_nd_serve;
            android.widget.TextView awayWinPc2NdServe = ViewBindings.findChildViewById(rootView, id);
            if (awayWinPc2NdServe == null) {
                break missingId;
            }

            id = R.id.away_winners;
            android.widget.TextView awayWinners = ViewBindings.findChildViewById(rootView, id);
            if (awayWinners == null) {
                break missingId;
            }

            id = R.id.close_btn;
            android.widget.ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.dakstatpdf_btn;
            android.widget.ImageView dakstatpdfBtn = ViewBindings.findChildViewById(rootView, id);
            if (dakstatpdfBtn == null) {
                break missingId;
            }

            id = R.id.home_1_st_serve;
            android.widget.TextView home1StServe = ViewBindings.findChildViewById(rootView, id);
            if (home1StServe == null) {
                break missingId;
            }

            id = R.id.home_2_nd_serve;
            android.widget.TextView home2NdServe = ViewBindings.findChildViewById(rootView, id);
            if (home2NdServe == null) {
                break missingId;
            }

            id = R.id.home_ace;
            android.widget.TextView homeAce = ViewBindings.findChildViewById(rootView, id);
            if (homeAce == null) {
                break missingId;
            }

            id = R.id.home_b_p_c;
            android.widget.TextView homeBPC = ViewBindings.findChildViewById(rootView, id);
            if (homeBPC == null) {
                break missingId;
            }

            id = R.id.home_d_f;
            android.widget.TextView homeDF = ViewBindings.findChildViewById(rootView, id);
            if (homeDF == null) {
                break missingId;
            }

            id = R.id.home_f_e;
            android.widget.TextView homeFE = ViewBindings.findChildViewById(rootView, id);
            if (homeFE == null) {
                break missingId;
            }

            id = R.id.home_label;
            android.widget.TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
            if (homeLabel == null) {
                break missingId;
            }

            id = R.id.home_n_a;
            android.widget.TextView homeNA = ViewBindings.findChildViewById(rootView, id);
            if (homeNA == null) {
                break missingId;
            }

            id = R.id.home_r_e;
            android.widget.TextView homeRE = ViewBindings.findChildViewById(rootView, id);
            if (homeRE == null) {
                break missingId;
            }

            id = R.id.home_rpw;
            android.widget.TextView homeRpw = ViewBindings.findChildViewById(rootView, id);
            if (homeRpw == null) {
                break missingId;
            }

            id = R.id.home_t_p_w;
            android.widget.TextView homeTPW = ViewBindings.findChildViewById(rootView, id);
            if (homeTPW == null) {
                break missingId;
            }

            id = R.id.home_u_e;
            android.widget.TextView homeUE = ViewBindings.findChildViewById(rootView, id);
            if (homeUE == null) {
                break missingId;
            }

            id = R.id.home_win_pc_1_st_serve;
            android.widget.TextView homeWinPc1StServe = ViewBindings.findChildViewById(rootView, id);
            if (homeWinPc1StServe == null) {
                break missingId;
            }

            id = R.id.home_win_pc_2_nd_serve;
            android.widget.TextView homeWinPc2NdServe = ViewBindings.findChildViewById(rootView, id);
            if (homeWinPc2NdServe == null) {
                break missingId;
            }

            id = R.id.home_winners;
            android.widget.TextView homeWinners = ViewBindings.findChildViewById(rootView, id);
            if (homeWinners == null) {
                break missingId;
            }

            id = R.id.pdf_btn;
            android.widget.ImageView pdfBtn = ViewBindings.findChildViewById(rootView, id);
            if (pdfBtn == null) {
                break missingId;
            }

            return new DialogStatTennisReportBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, away1StServe, away2NdServe, awayAce, awayBPC, awayDF, awayFE, awayLabel, awayNA, awayRE, awayRpw, awayTPW, awayUE, awayWinPc1StServe, awayWinPc2NdServe, awayWinners, closeBtn, dakstatpdfBtn, home1StServe, home2NdServe, homeAce, homeBPC, homeDF, homeFE, homeLabel, homeNA, homeRE, homeRpw, homeTPW, homeUE, homeWinPc1StServe, homeWinPc2NdServe, homeWinners, pdfBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
