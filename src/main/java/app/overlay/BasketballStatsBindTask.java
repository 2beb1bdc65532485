/*
 * Copies one BasketballStatReportData into the StatReportDialog's binding as a coroutine body,
 * then wires the two export buttons. invoke builds a fresh instance through create and runs its
 * invokeSuspend at once. invokeSuspend never suspends, so all view updates happen in a single pass
 * on whichever dispatcher started it. The away and home columns are filled independently, each
 * only when its half of the data is present, and numeric fields go through toString with a "0"
 * fallback. Button wiring runs even when data is null, and passes gameId, teamId and the session
 * key on to PdfExportListener.
 */
package app.overlay;


import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.binding.DialogStatReportBinding;
import com.garlato.snipbackai.data.BasketballAwayStatReport;
import com.garlato.snipbackai.data.BasketballHomeStatReport;
import com.garlato.snipbackai.data.BasketballStatReportData;

/**
 * Fills the basketball stats grid (away and home columns) of the hosting dialog, showing
 * {@code "0"} for missing values, and wires the report and PDF export buttons.
 */
public final class BasketballStatsBindTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Dialog whose binding is written to; it is also handed to both export listeners as their
     * payload.
     */
    public final StatReportDialog holder;
    /**
     * May be null, in which case no stat view is touched and only the buttons are set up.
     */
    public final BasketballStatReportData data;
    /**
     * Null or empty hides the PDF export button; otherwise it becomes the label the export
     * listener logs and forwards.
     */
    public final String sessionKey;
    public final int gameId;
    /**
     * Goes into PdfExportListener's reportId slot, so game 12 with team 7 exports to a file named
     * 12_7.pdf.
     */
    public final int teamId;

    public BasketballStatsBindTask(StatReportDialog statReportDialog, BasketballStatReportData basketballStatReportData,
            String sessionKey, int n, int n2, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives as a Function2.
        super(2, continuation);
        this.holder = statReportDialog;
        this.data = basketballStatReportData;
        this.sessionKey = sessionKey;
        this.gameId = n;
        this.teamId = n2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start gets its own instance carrying the same captured arguments and the new
        // continuation.
        return new BasketballStatsBindTask(this.holder, this.data, this.sessionKey, this.gameId, this.teamId,
                continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invokeSuspend completes without suspending, so its result can be dropped and Unit
        // returned directly.
        BasketballStatsBindTask task = (BasketballStatsBindTask) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed resume result before any view is changed.
        ResultKt.throwOnFailure(object);
        StatReportDialog statReportDialog = this.holder;
        DialogStatReportBinding binding = statReportDialog.binding;
        String sessionKey = this.sessionKey;
        int gameId = this.gameId;
        int teamId = this.teamId;
        BasketballStatReportData data = this.data;
        // Used only as a presence check; the branch reads data.getAway() again and relies on data
        // being non-null there.
        BasketballAwayStatReport awayReport = data != null ? data.getAway() : null;
        String zero = "0";
        if (awayReport != null) {
            BasketballAwayStatReport away = data.getAway();
            binding.awayTitle.setText("Opponent (A)");
            // String fields such as this one are set exactly as returned, without the "0" fallback
            // used for the numeric fields.
            String fgAway = away.getFGAway();
            binding.awayFg.setText(fgAway);
            Number fgPercentAway = away.getFGPercentAway();
            String fgPercentText;
            // A null value shows "0"; otherwise the number's own toString is shown, so 45.5
            // appears as "45.5" and 45 as "45". The second null test never fires for a standard
            // Integer or Double.
            if (fgPercentAway == null || (fgPercentText = fgPercentAway.toString()) == null) {
                fgPercentText = "0";
            }
            binding.awayFgPercent.setText(fgPercentText);
            binding.away3pt.setText(away.getJsonMember3PTAway());
            Number threePtPercentAway = away.getJsonMember3PTPercentAway();
            String threePtPercentText;
            if (threePtPercentAway == null || (threePtPercentText = threePtPercentAway.toString()) == null) {
                threePtPercentText = "0";
            }
            binding.away3ptPercent.setText(threePtPercentText);
            binding.awayFt.setText(away.getFTAway());
            Integer ftPercentAway = away.getFTPercentAway();
            String ftPercentText;
            if (ftPercentAway == null || (ftPercentText = ftPercentAway.toString()) == null) {
                ftPercentText = "0";
            }
            binding.awayFtPercent.setText(ftPercentText);
            Integer orebAway = away.getOREBAway();
            String orebText;
            if (orebAway == null || (orebText = orebAway.toString()) == null) {
                orebText = "0";
            }
            binding.awayOreb.setText(orebText);
            Integer drebAway = away.getDREBAway();
            String drebText;
            if (drebAway == null || (drebText = drebAway.toString()) == null) {
                drebText = "0";
            }
            binding.awayDreb.setText(drebText);
            // Always "0"; no report field feeds this cell, and the same holds for the second
            // placeholder.
            binding.awayPlaceholder1.setText("0");
            Integer assistAway = away.getAssistAway();
            String assistText;
            if (assistAway == null || (assistText = assistAway.toString()) == null) {
                assistText = "0";
            }
            binding.awayAssist.setText(assistText);
            Integer stealAway = away.getStealAway();
            String stealText;
            if (stealAway == null || (stealText = stealAway.toString()) == null) {
                stealText = "0";
            }
            binding.awaySteal.setText(stealText);
            Integer blockAway = away.getBlockAway();
            String blockText;
            if (blockAway == null || (blockText = blockAway.toString()) == null) {
                blockText = "0";
            }
            binding.awayBlock.setText(blockText);
            Integer turnoverAway = away.getTOAway();
            String turnoverText;
            if (turnoverAway == null || (turnoverText = turnoverAway.toString()) == null) {
                turnoverText = "0";
            }
            binding.awayTurnover.setText(turnoverText);
            Integer foulsAway = away.getPFAway();
            String foulsText;
            if (foulsAway == null || (foulsText = foulsAway.toString()) == null) {
                foulsText = "0";
            }
            binding.awayFouls.setText(foulsText);
            Integer tookChargeAway = away.getTookChargeAway();
            String tookChargeText;
            if (tookChargeAway == null || (tookChargeText = tookChargeAway.toString()) == null) {
                tookChargeText = "0";
            }
            binding.awayTookCharge.setText(tookChargeText);
            binding.awayPlaceholder2.setText("0");
            Integer pointsAway = away.getPointsAway();
            String pointsText;
            if (pointsAway == null || (pointsText = pointsAway.toString()) == null) {
                pointsText = "0";
            }
            binding.awayPoints.setText(pointsText);
        }
        // Same null-safe test as the away side, so either column can be filled while the other
        // keeps its previous text.
        if ((data != null ? data.getHome() : null) != null) {
            BasketballHomeStatReport home = data.getHome();
            binding.homeTitle.setText("My Team (H)");
            String fgHome = home.getFGHome();
            binding.homeFg.setText(fgHome);
            // Held as Object, so whatever the getter returns is shown through its toString, and
            // null becomes "0".
            Object fgPercentHome = home.getFGPercentHome();
            String fgPercentText;
            if (fgPercentHome == null || (fgPercentText = fgPercentHome.toString()) == null) {
                fgPercentText = "0";
            }
            binding.homeFgPercent.setText(fgPercentText);
            binding.home3pt.setText(home.getJsonMember3PTHome());
            Object threePtPercentHome = home.getJsonMember3PTPercentHome();
            String threePtPercentText;
            if (threePtPercentHome == null || (threePtPercentText = threePtPercentHome.toString()) == null) {
                threePtPercentText = "0";
            }
            binding.home3ptPercent.setText(threePtPercentText);
            binding.homeFt.setText(home.getFTHome());
            Integer ftPercentHome = home.getFTPercentHome();
            String ftPercentText;
            if (ftPercentHome == null || (ftPercentText = ftPercentHome.toString()) == null) {
                ftPercentText = "0";
            }
            binding.homeFtPercent.setText(ftPercentText);
            Integer orebHome = home.getOREBHome();
            String orebText;
            if (orebHome == null || (orebText = orebHome.toString()) == null) {
                orebText = "0";
            }
            binding.homeOreb.setText(orebText);
            Integer drebHome = home.getDREBHome();
            String drebText;
            if (drebHome == null || (drebText = drebHome.toString()) == null) {
                drebText = "0";
            }
            binding.homeDreb.setText(drebText);
            binding.homePlaceholder1.setText("0");
            Integer assistHome = home.getAssistHome();
            String assistText;
            if (assistHome == null || (assistText = assistHome.toString()) == null) {
                assistText = "0";
            }
            binding.homeAssist.setText(assistText);
            Integer stealHome = home.getStealHome();
            String stealText;
            if (stealHome == null || (stealText = stealHome.toString()) == null) {
                stealText = "0";
            }
            binding.homeSteal.setText(stealText);
            Integer blockHome = home.getBlockHome();
            String blockText;
            if (blockHome == null || (blockText = blockHome.toString()) == null) {
                blockText = "0";
            }
            binding.homeBlock.setText(blockText);
            Integer turnoverHome = home.getTOHome();
            String turnoverText;
            if (turnoverHome == null || (turnoverText = turnoverHome.toString()) == null) {
                turnoverText = "0";
            }
            binding.homeTurnover.setText(turnoverText);
            Integer foulsHome = home.getPFHome();
            String foulsText;
            if (foulsHome == null || (foulsText = foulsHome.toString()) == null) {
                foulsText = "0";
            }
            binding.homeFouls.setText(foulsText);
            Integer tookChargeHome = home.getTookChargeHome();
            String tookChargeText;
            if (tookChargeHome == null || (tookChargeText = tookChargeHome.toString()) == null) {
                tookChargeText = "0";
            }
            binding.homeTookCharge.setText(tookChargeText);
            binding.homePlaceholder2.setText("0");
            // Reuses the shared zero variable: it starts as "0" and is replaced only when points
            // are present, so 88 shows "88" and null shows "0". Nothing reads it afterwards, and
            // the away points were already set from their own variable.
            Integer pointsHome = home.getPointsHome();
            if (pointsHome != null) {
                String pointsText = pointsHome.toString();
                if (pointsText != null) {
                    zero = pointsText;
                }
            }
            binding.homePoints.setText(zero);
        }
        // Without a session key there is nothing to export
        if ((sessionKey != null && sessionKey.length() != 0 ? 0 : 1) != 0) {
            // The ternary above yields 1 for a null or empty key, and 1 hides the button. This
            // code only ever hides it and never makes it visible again.
            binding.pdfExportButton.setVisibility(View.GONE);
        }
        // Action 0 selects PdfExportListener's StatReportDialog branch. This button passes a null
        // label, which that branch logs as "null" and forwards in place of the session key.
        binding.sportReportButton.setOnClickListener(new PdfExportListener(gameId, teamId, 0, statReportDialog, null));
        // Registered even when the button was just hidden. It uses the same dialog, ids and action
        // as the report button, and differs from it only by carrying the session key.
        PdfExportListener pdfExportListener = new PdfExportListener(gameId, teamId, 0, statReportDialog, sessionKey);
        binding.pdfExportButton.setOnClickListener(pdfExportListener);
        return Unit.INSTANCE;
    }
}
