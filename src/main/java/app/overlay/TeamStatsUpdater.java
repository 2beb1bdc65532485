/*
 * Fills the stat report popup's two-team table from a list of report items, then attaches click
 * listeners to the popup's action and report views. All the work happens in invokeSuspend, in one
 * pass with no suspension. It picks a home and an away item by report type and takes the first row
 * of each. It writes every stat into the popup's binding views, hides set columns that neither
 * team has a value for, and asks StatReportPopup to highlight the higher set score. The table is
 * touched only when the list holds exactly two items; the listeners are attached on every run.
 */
package app.overlay;

import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

import app.binding.ReportViewBinding;

import com.garlato.snipbackai.data.VolleyballJsonDataItem;
import com.garlato.snipbackai.data.VolleyballJsonRowsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body taking two arguments, a CoroutineScope and a Continuation, through invoke. The
 * five final fields hold the values it was built with; create copies them unchanged into each new
 * instance, so every run reads the same captured inputs.
 */
public final class TeamStatsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Popup whose binding receives every view update in the body, and which is handed to both
     * click listeners at the end.
     */
    public final StatReportPopup this$0;
    /**
     * Report items; only a non-null list of exactly two is used to fill the table. Null, empty or
     * any other size skips straight to the listener setup.
     */
    public final List<VolleyballJsonDataItem> $stats;
    /**
     * Report JSON; null or empty hides the report view, and the value is passed to the report
     * view's listener.
     */
    public final String $reportJson;
    /**
     * Passed unchanged, together with secondValue, to both PdfExportListener instances; the body
     * never reads either int for anything else.
     */
    public final int $firstValue;
    public final int $secondValue;

    /**
     * The 2 given to super is the lambda's arity, matching the two parameters of Function2.
     */
    public TeamStatsUpdater(StatReportPopup statReportPopup, List<VolleyballJsonDataItem> list, String str, int firstValue, int secondValue, Continuation continuation) {
        super(2, continuation);
        this.this$0 = statReportPopup;
        this.$stats = list;
        this.$reportJson = str;
        this.$firstValue = firstValue;
        this.$secondValue = secondValue;
    }

    /**
     * Builds a new instance that shares the same captured values but is bound to the given
     * continuation; the first argument is ignored, so the scope never reaches the body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TeamStatsUpdater(this.this$0, this.$stats, this.$reportJson, this.$firstValue, this.$secondValue, continuation);
    }

    /**
     * Casts the arguments to a scope and a continuation, builds a fresh instance through create
     * and runs its body at once with Unit as the resumed value. The body never suspends, so
     * returning Unit here means the work is already finished; arguments of other types fail the
     * casts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TeamStatsUpdater updater = (TeamStatsUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the value passed in is a failed Result; otherwise the value is
        // ignored, since the body takes no input.
        ResultKt.throwOnFailure(obj);
        StatReportPopup popup = this.this$0;
        ReportViewBinding binding = popup.binding;
        String reportJson = this.$reportJson;
        int firstValue = this.$firstValue;
        int secondValue = this.$secondValue;
        List<VolleyballJsonDataItem> stats = this.$stats;

        // The table is filled only for exactly two items. For example, a list of three or one
        // skips the whole block, but the report-view and listener steps after it still run.
        if (stats != null && !stats.isEmpty() && stats.size() == 2) {
            // Collects every item whose report type equals "team" with case kept, since ignoreCase
            // is false, so "Team" does not match. A null report type compares as unequal rather
            // than throwing.
            ArrayList<VolleyballJsonDataItem> homeCandidates = new ArrayList<>();
            Iterator<VolleyballJsonDataItem> iterator = stats.iterator();
            while (iterator.hasNext()) {
                VolleyballJsonDataItem next = iterator.next();
                if (StringsKt.equals(next.getReportType(), "team", false)) {
                    homeCandidates.add(next);
                }
            }
            // Home is the first match. With team items A then B, home is A and away is B. With one
            // team item, home and away are the same item. With none, both are null: no stat is
            // written and every set column is hidden.
            VolleyballJsonDataItem homeTeam = CollectionsKt.firstOrNull(homeCandidates);

            // Same filter applied a second time over the whole list; the away side is its last
            // match instead of its first.
            ArrayList<VolleyballJsonDataItem> awayCandidates = new ArrayList<>();
            Iterator<VolleyballJsonDataItem> iterator1 = stats.iterator();
            while (iterator1.hasNext()) {
                VolleyballJsonDataItem next = iterator1.next();
                if (StringsKt.equals(next.getReportType(), "team", false)) {
                    awayCandidates.add(next);
                }
            }
            VolleyballJsonDataItem awayTeam = CollectionsKt.lastOrNull(awayCandidates);

            // Only the first row of each item is read. A missing item, a null row list or an empty
            // row list gives a null row, which skips that team's block below and makes its set
            // values count as absent.
            List<VolleyballJsonRowsItem> homeRows = homeTeam != null ? homeTeam.getRows() : null;
            VolleyballJsonRowsItem homeRow = homeRows != null ? CollectionsKt.firstOrNull(homeRows) : null;
            List<VolleyballJsonRowsItem> awayRows = awayTeam != null ? awayTeam.getRows() : null;
            VolleyballJsonRowsItem awayRow = awayRows != null ? CollectionsKt.firstOrNull(awayRows) : null;

            // Each Double stat is shown as an int truncated toward zero, so 12.9 shows "12" and
            // -0.4 shows "0"; a null stat shows "0". The team name is a fixed label, not read from
            // the data.
            if (homeRow != null) {
                binding.homeTeamName.setText("My Team (H)");
                Double kills = homeRow.getKills();
                binding.homeKills.setText(String.valueOf(kills != null ? (int) kills.doubleValue() : 0));
                Double hittingError = homeRow.getHittingError();
                binding.homeHittingError.setText(String.valueOf(hittingError != null ? (int) hittingError.doubleValue() : 0));
                Double attackAttempt = homeRow.getAttackAttempt();
                binding.homeAttackAttempt.setText(String.valueOf(attackAttempt != null ? (int) attackAttempt.doubleValue() : 0));
                Double totalAttack = homeRow.getTotalAttack();
                binding.homeTotalAttack.setText(String.valueOf(totalAttack != null ? (int) totalAttack.doubleValue() : 0));
                Double assist = homeRow.getAssist();
                binding.homeAssist.setText(String.valueOf(assist != null ? (int) assist.doubleValue() : 0));
                Double assistAttempt = homeRow.getAssistAttempt();
                binding.homeAssistAttempt.setText(String.valueOf(assistAttempt != null ? (int) assistAttempt.doubleValue() : 0));
                Double ballHandError = homeRow.getBallHandError();
                binding.homeBallHandError.setText(String.valueOf(ballHandError != null ? (int) ballHandError.doubleValue() : 0));
                Double dig = homeRow.getDig();
                binding.homeDig.setText(String.valueOf(dig != null ? (int) dig.doubleValue() : 0));
                Double serviceAce = homeRow.getServiceAce();
                binding.homeServiceAce.setText(String.valueOf(serviceAce != null ? (int) serviceAce.doubleValue() : 0));
                Double serviceError = homeRow.getServiceError();
                binding.homeServiceError.setText(String.valueOf(serviceError != null ? (int) serviceError.doubleValue() : 0));
                Double serviceAttempt = homeRow.getServiceAttempt();
                binding.homeServiceAttempt.setText(String.valueOf(serviceAttempt != null ? (int) serviceAttempt.doubleValue() : 0));
                Double blockSolo = homeRow.getBlockSolo();
                binding.homeBlockSolo.setText(String.valueOf(blockSolo != null ? (int) blockSolo.doubleValue() : 0));
                Double blockAssist = homeRow.getBlockAssist();
                binding.homeBlockAssist.setText(String.valueOf(blockAssist != null ? (int) blockAssist.doubleValue() : 0));
                Double blockError = homeRow.getBlockError();
                binding.homeBlockError.setText(String.valueOf(blockError != null ? (int) blockError.doubleValue() : 0));
                Double receptionError = homeRow.getReceptionError();
                binding.homeReceptionError.setText(String.valueOf(receptionError != null ? (int) receptionError.doubleValue() : 0));
                Double ralley = homeRow.getRalley();
                binding.homeRalley.setText(String.valueOf(ralley != null ? (int) ralley.doubleValue() : 0));
                // Unlike the Double stats, killpc and passerRating are typed Number and shown with
                // toString, so they are not truncated. A value of 45.5 shows "45.5", while the
                // same value in astpc would show "45"; a null shows "0".
                Number killpc = homeRow.getKillpc();
                binding.homeKillPct.setText((killpc == null ? new Integer(0) : killpc).toString());
                Double astpc = homeRow.getAstpc();
                binding.homeAstPct.setText(String.valueOf(astpc != null ? (int) astpc.doubleValue() : 0));
                Number passerRating = homeRow.getPasserRating();
                binding.homePasserRating.setText((passerRating == null ? new Integer(0) : passerRating).toString());
                // The score cell joins this row's own home and away point fields with " - ". For
                // example, 25.0 and 21.0 give "25 - 21", and a null side shows 0.
                Double homeTeamPoint = homeRow.getHomeTeamPoint();
                int homePoints = homeTeamPoint != null ? (int) homeTeamPoint.doubleValue() : 0;
                Double awayTeamPoint = homeRow.getAwayTeamPoint();
                binding.homeScore.setText(homePoints + " - " + (awayTeamPoint != null ? (int) awayTeamPoint.doubleValue() : 0));
                Double s1 = homeRow.getS1();
                binding.homeS1.setText(String.valueOf(s1 != null ? (int) s1.doubleValue() : 0));
                Double s2 = homeRow.getS2();
                binding.homeS2.setText(String.valueOf(s2 != null ? (int) s2.doubleValue() : 0));
                Double s3 = homeRow.getS3();
                binding.homeS3.setText(String.valueOf(s3 != null ? (int) s3.doubleValue() : 0));
                Double s4 = homeRow.getS4();
                binding.homeS4.setText(String.valueOf(s4 != null ? (int) s4.doubleValue() : 0));
                Double s5 = homeRow.getS5();
                binding.homeS5.setText(String.valueOf(s5 != null ? (int) s5.doubleValue() : 0));
                Double s6 = homeRow.getS6();
                binding.homeS6.setText(String.valueOf(s6 != null ? (int) s6.doubleValue() : 0));
                Double s = homeRow.getS();
                binding.homeS.setText(String.valueOf(s != null ? (int) s.doubleValue() : 0));
            }

            // Mirrors the home block field for field, writing to the away views from the away row.
            // The away score also reads the away row's own home and away point fields, in that
            // order.
            if (awayRow != null) {
                binding.awayTeamName.setText("Opponent (A)");
                Double kills = awayRow.getKills();
                binding.awayKills.setText(String.valueOf(kills != null ? (int) kills.doubleValue() : 0));
                Double hittingError = awayRow.getHittingError();
                binding.awayHittingError.setText(String.valueOf(hittingError != null ? (int) hittingError.doubleValue() : 0));
                Double attackAttempt = awayRow.getAttackAttempt();
                binding.awayAttackAttempt.setText(String.valueOf(attackAttempt != null ? (int) attackAttempt.doubleValue() : 0));
                Double totalAttack = awayRow.getTotalAttack();
                binding.awayTotalAttack.setText(String.valueOf(totalAttack != null ? (int) totalAttack.doubleValue() : 0));
                Double assist = awayRow.getAssist();
                binding.awayAssist.setText(String.valueOf(assist != null ? (int) assist.doubleValue() : 0));
                Double assistAttempt = awayRow.getAssistAttempt();
                binding.awayAssistAttempt.setText(String.valueOf(assistAttempt != null ? (int) assistAttempt.doubleValue() : 0));
                Double ballHandError = awayRow.getBallHandError();
                binding.awayBallHandError.setText(String.valueOf(ballHandError != null ? (int) ballHandError.doubleValue() : 0));
                Double dig = awayRow.getDig();
                binding.awayDig.setText(String.valueOf(dig != null ? (int) dig.doubleValue() : 0));
                Double serviceAce = awayRow.getServiceAce();
                binding.awayServiceAce.setText(String.valueOf(serviceAce != null ? (int) serviceAce.doubleValue() : 0));
                Double serviceError = awayRow.getServiceError();
                binding.awayServiceError.setText(String.valueOf(serviceError != null ? (int) serviceError.doubleValue() : 0));
                Double serviceAttempt = awayRow.getServiceAttempt();
                binding.awayServiceAttempt.setText(String.valueOf(serviceAttempt != null ? (int) serviceAttempt.doubleValue() : 0));
                Double blockSolo = awayRow.getBlockSolo();
                binding.awayBlockSolo.setText(String.valueOf(blockSolo != null ? (int) blockSolo.doubleValue() : 0));
                Double blockAssist = awayRow.getBlockAssist();
                binding.awayBlockAssist.setText(String.valueOf(blockAssist != null ? (int) blockAssist.doubleValue() : 0));
                Double blockError = awayRow.getBlockError();
                binding.awayBlockError.setText(String.valueOf(blockError != null ? (int) blockError.doubleValue() : 0));
                Double receptionError = awayRow.getReceptionError();
                binding.awayReceptionError.setText(String.valueOf(receptionError != null ? (int) receptionError.doubleValue() : 0));
                Double ralley = awayRow.getRalley();
                binding.awayRalley.setText(String.valueOf(ralley != null ? (int) ralley.doubleValue() : 0));
                Number killpc = awayRow.getKillpc();
                binding.awayKillPct.setText((killpc == null ? new Integer(0) : killpc).toString());
                Double astpc = awayRow.getAstpc();
                binding.awayAstPct.setText(String.valueOf(astpc != null ? (int) astpc.doubleValue() : 0));
                Number passerRating = awayRow.getPasserRating();
                binding.awayPasserRating.setText((passerRating == null ? new Integer(0) : passerRating).toString());
                Double homeTeamPoint = awayRow.getHomeTeamPoint();
                int homePoints = homeTeamPoint != null ? (int) homeTeamPoint.doubleValue() : 0;
                Double awayTeamPoint = awayRow.getAwayTeamPoint();
                binding.awayScore.setText(homePoints + " - " + (awayTeamPoint != null ? (int) awayTeamPoint.doubleValue() : 0));
                Double s1 = awayRow.getS1();
                binding.awayS1.setText(String.valueOf(s1 != null ? (int) s1.doubleValue() : 0));
                Double s2 = awayRow.getS2();
                binding.awayS2.setText(String.valueOf(s2 != null ? (int) s2.doubleValue() : 0));
                Double s3 = awayRow.getS3();
                binding.awayS3.setText(String.valueOf(s3 != null ? (int) s3.doubleValue() : 0));
                Double s4 = awayRow.getS4();
                binding.awayS4.setText(String.valueOf(s4 != null ? (int) s4.doubleValue() : 0));
                Double s5 = awayRow.getS5();
                binding.awayS5.setText(String.valueOf(s5 != null ? (int) s5.doubleValue() : 0));
                Double s6 = awayRow.getS6();
                binding.awayS6.setText(String.valueOf(s6 != null ? (int) s6.doubleValue() : 0));
                Double s = awayRow.getS();
                binding.awayS.setText(String.valueOf(s != null ? (int) s.doubleValue() : 0));
            }

            // These three views are hidden whenever the table is filled, whatever the rows
            // contain.
            binding.hiddenViewFirst.setVisibility(View.GONE);
            binding.hiddenViewSecond.setVisibility(View.GONE);
            binding.hiddenViewThird.setVisibility(View.GONE);

            // A set column is hidden only when neither team has a value for it
            Double homeS1Value = homeRow != null ? homeRow.getS1() : null;
            Double awayS1Value = awayRow != null ? awayRow.getS1() : null;
            TextView awayS1 = binding.awayS1;
            TextView homeS1 = binding.homeS1;
            // A value of 0.0 is not null, so it keeps the column visible; only a null value or a
            // missing row counts as absent. If only one side is absent it is compared as 0, so
            // home 25 against an absent away compares 25 with 0.
            if (homeS1Value == null && awayS1Value == null) {
                homeS1.setVisibility(View.GONE);
                awayS1.setVisibility(View.GONE);
                binding.labelS1.setVisibility(View.GONE);
            } else {
                int home = homeS1Value != null ? (int) homeS1Value.doubleValue() : 0;
                int away = awayS1Value != null ? (int) awayS1Value.doubleValue() : 0;
                // Arguments run away view, home view, away value, then home value, and every set
                // column below keeps this order. Values are truncated the same way as the text, so
                // 24.9 compares as 24.
                StatReportPopup.highlightHigherScore(awayS1, homeS1, away, home);
            }

            Double homeS2Value = homeRow != null ? homeRow.getS2() : null;
            Double awayS2Value = awayRow != null ? awayRow.getS2() : null;
            TextView awayS2 = binding.awayS2;
            TextView homeS2 = binding.homeS2;
            // Same rule for the second set column, and likewise for each column after it. Each
            // column's two cells and label are hidden or compared independently, so set 5 can be
            // hidden while set 4 shows.
            if (homeS2Value == null && awayS2Value == null) {
                homeS2.setVisibility(View.GONE);
                awayS2.setVisibility(View.GONE);
                // This method only hides these cells and labels; nothing here makes a hidden one
                // visible again.
                binding.labelS2.setVisibility(View.GONE);
            } else {
                int home = homeS2Value != null ? (int) homeS2Value.doubleValue() : 0;
                int away = awayS2Value != null ? (int) awayS2Value.doubleValue() : 0;
                StatReportPopup.highlightHigherScore(awayS2, homeS2, away, home);
            }

            Double homeS3Value = homeRow != null ? homeRow.getS3() : null;
            Double awayS3Value = awayRow != null ? awayRow.getS3() : null;
            TextView awayS3 = binding.awayS3;
            TextView homeS3 = binding.homeS3;
            if (homeS3Value == null && awayS3Value == null) {
                homeS3.setVisibility(View.GONE);
                awayS3.setVisibility(View.GONE);
                binding.labelS3.setVisibility(View.GONE);
            } else {
                int home = homeS3Value != null ? (int) homeS3Value.doubleValue() : 0;
                int away = awayS3Value != null ? (int) awayS3Value.doubleValue() : 0;
                StatReportPopup.highlightHigherScore(awayS3, homeS3, away, home);
            }

            Double homeS4Value = homeRow != null ? homeRow.getS4() : null;
            Double awayS4Value = awayRow != null ? awayRow.getS4() : null;
            TextView awayS4 = binding.awayS4;
            TextView homeS4 = binding.homeS4;
            if (homeS4Value == null && awayS4Value == null) {
                homeS4.setVisibility(View.GONE);
                awayS4.setVisibility(View.GONE);
                binding.labelS4.setVisibility(View.GONE);
            } else {
                int home = homeS4Value != null ? (int) homeS4Value.doubleValue() : 0;
                int away = awayS4Value != null ? (int) awayS4Value.doubleValue() : 0;
                StatReportPopup.highlightHigherScore(awayS4, homeS4, away, home);
            }

            Double homeS5Value = homeRow != null ? homeRow.getS5() : null;
            Double awayS5Value = awayRow != null ? awayRow.getS5() : null;
            TextView awayS5 = binding.awayS5;
            TextView homeS5 = binding.homeS5;
            if (homeS5Value == null && awayS5Value == null) {
                homeS5.setVisibility(View.GONE);
                awayS5.setVisibility(View.GONE);
                binding.labelS5.setVisibility(View.GONE);
            } else {
                int home = homeS5Value != null ? (int) homeS5Value.doubleValue() : 0;
                int away = awayS5Value != null ? (int) awayS5Value.doubleValue() : 0;
                StatReportPopup.highlightHigherScore(awayS5, homeS5, away, home);
            }

            Double homeS6Value = homeRow != null ? homeRow.getS6() : null;
            Double awayS6Value = awayRow != null ? awayRow.getS6() : null;
            TextView awayS6 = binding.awayS6;
            TextView homeS6 = binding.homeS6;
            if (homeS6Value == null && awayS6Value == null) {
                homeS6.setVisibility(View.GONE);
                awayS6.setVisibility(View.GONE);
                binding.labelS6.setVisibility(View.GONE);
            } else {
                int home = homeS6Value != null ? (int) homeS6Value.doubleValue() : 0;
                int away = awayS6Value != null ? (int) awayS6Value.doubleValue() : 0;
                StatReportPopup.highlightHigherScore(awayS6, homeS6, away, home);
            }

            // The last column reads getS rather than a numbered getter, under the same
            // hide-or-compare rule and argument order.
            Double homeSValue = homeRow != null ? homeRow.getS() : null;
            Double awaySValue = awayRow != null ? awayRow.getS() : null;
            TextView awayS = binding.awayS;
            TextView homeS = binding.homeS;
            if (homeSValue == null && awaySValue == null) {
                homeS.setVisibility(View.GONE);
                awayS.setVisibility(View.GONE);
                binding.labelS.setVisibility(View.GONE);
            } else {
                int home = homeSValue != null ? (int) homeSValue.doubleValue() : 0;
                int away = awaySValue != null ? (int) awaySValue.doubleValue() : 0;
                StatReportPopup.highlightHigherScore(awayS, homeS, away, home);
            }
        }

        // Runs whether or not the table was filled. A null or empty JSON hides the report view,
        // but the report view still gets its click listener below.
        if (reportJson == null || reportJson.length() == 0) {
            binding.reportView.setVisibility(View.GONE);
        }
        // The action view's listener gets null in place of the JSON, while the report view's
        // listener gets reportJson. Both listeners take the same two ints, the same constant 2 and
        // the same popup.
        binding.actionView.setOnClickListener(new PdfExportListener(firstValue, secondValue, 2, popup, null));
        PdfExportListener reportClickListener = new PdfExportListener(firstValue, secondValue, 2, popup, reportJson);
        binding.reportView.setOnClickListener(reportClickListener);
        // The only return; the body has no suspension point, so it completes, or throws, within
        // the single call made by invoke.
        return Unit.INSTANCE;
    }
}
