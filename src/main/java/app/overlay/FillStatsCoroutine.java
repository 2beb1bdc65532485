/*
 * Copies one tennis stat report into the overlay's report dialog views and wires its PDF buttons,
 * running as a coroutine body. The constructor captures the overlay, the stat list, a statistics
 * URL and two ids; create copies them into a fresh instance and invoke runs it with Unit.
 * invokeSuspend reads only the first data item. It fills the home column from that item's first
 * row and the away column from its last row. It then hides the PDF button when the URL is null or
 * empty and attaches a PdfExportListener to both PDF buttons.
 */
package app.overlay;


import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.binding.DialogStatTennisReportBinding;



import com.garlato.snipbackai.data.TennisJsonDataItem;
import com.garlato.snipbackai.data.TennisJsonRowsItem;







import java.util.List;

public final class FillStatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TennisStatOverlay tennisStatOverlay;

    /**
     * List of TennisJsonDataItem; only its first element is read, and a null or empty list skips
     * all view filling.
     */
    public final List dataItems;

    /**
     * Statistics URL taken from the constructor's statisticsUrl; when null or empty, pdfBtn is
     * hidden.
     */
    public final String reportLink;

    /**
     * Game id from the constructor, handed to both PdfExportListener instances.
     */
    public final int primaryId;

    /**
     * Report id from the constructor, handed to both PdfExportListener instances.
     */
    public final int secondaryId;

    public FillStatsCoroutine(TennisStatOverlay tennisStatOverlay, List statItems, String statisticsUrl, int gameId, int reportId, Continuation continuation2) {
        super(2, continuation2);
        this.tennisStatOverlay = tennisStatOverlay;
        this.dataItems = statItems;
        this.reportLink = statisticsUrl;
        this.primaryId = gameId;
        this.secondaryId = reportId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Builds a fresh instance with the same captured values for each new continuation; the
        // scope argument is not kept.
        return new FillStatsCoroutine(this.tennisStatOverlay, this.dataItems, this.reportLink, this.primaryId, this.secondaryId, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the arguments to a scope and a continuation, creates a bound instance and runs its
        // body at once with Unit.
        return ((FillStatsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<TennisJsonRowsItem> content;
        List<TennisJsonRowsItem> homeBlockRows;
        TennisJsonRowsItem initialRow;
        List<TennisJsonRowsItem> awayBlockRows;
        TennisJsonRowsItem awayRow;
        // Rethrows a failure carried in the resumed result before any view is touched.
        ResultKt.throwOnFailure(result);
        TennisStatOverlay tennisStatOverlay = this.tennisStatOverlay;
        // Every view written below belongs to the overlay's binding, and the body calls setText
        // directly, so it must run on the Android main thread, where views may be changed.
        DialogStatTennisReportBinding viewStatTennisReportBinding = tennisStatOverlay.binding;
        String statisticsUrl = this.reportLink;
        int gameId = this.primaryId;
        int reportId = this.secondaryId;
        // Stays 0; it serves only as the false branch of the URL check at the end.
        int size = 0;
        List list = this.dataItems;
        if (!(list == null || list.isEmpty())) {
            TennisJsonDataItem tennisJsonDataItem = (TennisJsonDataItem) CollectionsKt.firstOrNull(list);
            // Counts the rows of the first item, treating a missing item or a null row list as 0
            // rows.
            int rowCount = (tennisJsonDataItem == null || (content = tennisJsonDataItem.getRows()) == null) ? 0 : content.size();
            // At least two rows are needed so that the first and last rows are distinct players;
            // with one row or none, both columns keep whatever text they already had.
            if (rowCount > 1) {
                // The first row holds the home player, the last row the away player.
                TennisJsonDataItem tennisJsonDataItem2 = (TennisJsonDataItem) CollectionsKt.firstOrNull(list);
                // Each side fetches the first item and its rows again and null-checks them, so one
                // side can be filled while the other is skipped.
                if (tennisJsonDataItem2 != null && (homeBlockRows = tennisJsonDataItem2.getRows()) != null && (initialRow = (TennisJsonRowsItem) CollectionsKt.firstOrNull(homeBlockRows)) != null) {
                    viewStatTennisReportBinding.homeLabel.setText("Player 1 (H)");
                    Double firstError = initialRow.getFirstServeAce();
                    // Numeric stats are Doubles truncated toward zero for display: 3.9 shows as
                    // "3", and a null value as "0".
                    String homeAce = String.valueOf((firstError != null ? (int) firstError.doubleValue() : 0));
                    viewStatTennisReportBinding.homeAce.setText(homeAce);
                    // Serve rows are already strings; a null one is shown as an empty string
                    // rather than "0".
                    String firstSeven = initialRow.getFirstServeRow();
                    String firstSeven2 = firstSeven;
                    if (firstSeven2 == null) {
                        firstSeven2 = "";
                    }
                    viewStatTennisReportBinding.home1StServe.setText(firstSeven2);
                    String secondSeven = initialRow.getSecondServeRow();
                    String secondSeven2 = secondSeven;
                    if (secondSeven2 == null) {
                        secondSeven2 = "";
                    }
                    viewStatTennisReportBinding.home2NdServe.setText(secondSeven2);
                    Double error = initialRow.getSecondServeFault();
                    String secondError2 = String.valueOf((error != null ? (int) error.doubleValue() : 0));
                    viewStatTennisReportBinding.homeDF.setText(secondError2);
                    Double serverOpponentError = initialRow.getUnforcedError();
                    String serverOpponentError2 = String.valueOf((serverOpponentError != null ? (int) serverOpponentError.doubleValue() : 0));
                    viewStatTennisReportBinding.homeUE.setText(serverOpponentError2);
                    Double serverOpponentError3 = initialRow.getForcedError();
                    String serverOpponentError4 = String.valueOf((serverOpponentError3 != null ? (int) serverOpponentError3.doubleValue() : 0));
                    viewStatTennisReportBinding.homeFE.setText(serverOpponentError4);
                    Object firstErrorWin = initialRow.getFirstServeWinRow();
                    // Win-percentage fields are untyped, so a present value is shown through its
                    // own toString and a null one as "0".
                    String firstErrorWin2 = (firstErrorWin != null ? firstErrorWin : 0).toString();
                    viewStatTennisReportBinding.homeWinPc1StServe.setText(firstErrorWin2);
                    Object secondErrorWin = initialRow.getSecondServeWinRow();
                    String secondErrorWin2 = (secondErrorWin != null ? secondErrorWin : 0).toString();
                    viewStatTennisReportBinding.homeWinPc2NdServe.setText(secondErrorWin2);
                    Double winner = initialRow.getWinner();
                    String winner2 = String.valueOf((winner != null ? (int) winner.doubleValue() : 0));
                    viewStatTennisReportBinding.homeWinners.setText(winner2);
                    Object receivePointsWin = initialRow.getReceivePointsRow();
                    String receivePointsWin2 = (receivePointsWin != null ? receivePointsWin : 0).toString();
                    viewStatTennisReportBinding.homeRpw.setText(receivePointsWin2);
                    Double returnError2 = initialRow.getReturnError();
                    String returnError3 = String.valueOf((returnError2 != null ? (int) returnError2.doubleValue() : 0));
                    viewStatTennisReportBinding.homeRE.setText(returnError3);
                    // The break-point column is always set to the fixed "*" and is not read from
                    // the row.
                    viewStatTennisReportBinding.homeBPC.setText("*");
                    Double approach2 = initialRow.getApproach();
                    String approach3 = String.valueOf((approach2 != null ? (int) approach2.doubleValue() : 0));
                    viewStatTennisReportBinding.homeNA.setText(approach3);
                    // The home total comes from getTotalHome on the first row.
                    Double homeWinner = initialRow.getTotalHome();
                    String homeWinner2 = String.valueOf((homeWinner != null ? (int) homeWinner.doubleValue() : 0));
                    viewStatTennisReportBinding.homeTPW.setText(homeWinner2);
                }
                TennisJsonDataItem tennisJsonDataItem3 = (TennisJsonDataItem) CollectionsKt.firstOrNull(list);
                // The away player is the last row; with exactly two rows that is index 1, and with
                // more rows any middle rows are ignored.
                if (tennisJsonDataItem3 != null && (awayBlockRows = tennisJsonDataItem3.getRows()) != null && (awayRow = (TennisJsonRowsItem) CollectionsKt.lastOrNull(awayBlockRows)) != null) {
                    viewStatTennisReportBinding.awayLabel.setText("Player 2 (A)");
                    Double firstError = awayRow.getFirstServeAce();
                    String awayAce = String.valueOf((firstError != null ? (int) firstError.doubleValue() : 0));
                    viewStatTennisReportBinding.awayAce.setText(awayAce);
                    String firstSeven3 = awayRow.getFirstServeRow();
                    String firstSeven4 = firstSeven3;
                    if (firstSeven4 == null) {
                        firstSeven4 = "";
                    }
                    viewStatTennisReportBinding.away1StServe.setText(firstSeven4);
                    String secondSeven3 = awayRow.getSecondServeRow();
                    String secondSeven4 = secondSeven3;
                    // Same null-to-empty rule as the home second serve, written inline.
                    viewStatTennisReportBinding.away2NdServe.setText(secondSeven4 != null ? secondSeven4 : "");
                    Double error2 = awayRow.getSecondServeFault();
                    String secondError3 = String.valueOf((error2 != null ? (int) error2.doubleValue() : 0));
                    viewStatTennisReportBinding.awayDF.setText(secondError3);
                    Double returnError4 = awayRow.getUnforcedError();
                    String returnError5 = String.valueOf((returnError4 != null ? (int) returnError4.doubleValue() : 0));
                    viewStatTennisReportBinding.awayUE.setText(returnError5);
                    Double returnError6 = awayRow.getForcedError();
                    String returnError7 = String.valueOf((returnError6 != null ? (int) returnError6.doubleValue() : 0));
                    viewStatTennisReportBinding.awayFE.setText(returnError7);
                    Object firstErrorWin3 = awayRow.getFirstServeWinRow();
                    String firstErrorWin4 = (firstErrorWin3 != null ? firstErrorWin3 : 0).toString();
                    viewStatTennisReportBinding.awayWinPc1StServe.setText(firstErrorWin4);
                    Object secondErrorWin3 = awayRow.getSecondServeWinRow();
                    String secondErrorWin4 = (secondErrorWin3 != null ? secondErrorWin3 : 0).toString();
                    viewStatTennisReportBinding.awayWinPc2NdServe.setText(secondErrorWin4);
                    Double winner3 = awayRow.getWinner();
                    String awayWinners = String.valueOf((winner3 != null ? (int) winner3.doubleValue() : 0));
                    viewStatTennisReportBinding.awayWinners.setText(awayWinners);
                    Object receivePointsWin3 = awayRow.getReceivePointsRow();
                    String receivePointsWin4 = (receivePointsWin3 != null ? receivePointsWin3 : 0).toString();
                    viewStatTennisReportBinding.awayRpw.setText(receivePointsWin4);
                    Double returnError8 = awayRow.getReturnError();
                    String returnError9 = String.valueOf((returnError8 != null ? (int) returnError8.doubleValue() : 0));
                    viewStatTennisReportBinding.awayRE.setText(returnError9);
                    viewStatTennisReportBinding.awayBPC.setText("*");
                    Double approach4 = awayRow.getApproach();
                    String approach5 = String.valueOf((approach4 != null ? (int) approach4.doubleValue() : 0));
                    viewStatTennisReportBinding.awayNA.setText(approach5);
                    // The away total uses getTotalAway on the last row, matching getTotalHome on
                    // the home side.
                    Double awayWinner = awayRow.getTotalAway();
                    String awayWinner2 = String.valueOf((awayWinner != null ? (int) awayWinner.doubleValue() : 0));
                    viewStatTennisReportBinding.awayTPW.setText(awayWinner2);
                }
            }
        }
        // Because size is 0, this reduces to hiding pdfBtn only when the URL is null or empty.
        if ((statisticsUrl == null || statisticsUrl.length() == 0 ? 1 : size) != 0) {
            viewStatTennisReportBinding.pdfBtn.setVisibility(View.GONE);
        }
        // Both buttons get listeners with the same game id, report id and 1; this one gets a null
        // URL, while pdfBtn gets the report URL.
        viewStatTennisReportBinding.dakstatpdfBtn.setOnClickListener(new PdfExportListener(gameId, reportId, 1, tennisStatOverlay, null));
        // Set even when pdfBtn was hidden above, so in that case its listener holds a null or
        // empty URL.
        viewStatTennisReportBinding.pdfBtn.setOnClickListener(new PdfExportListener(gameId, reportId, 1, tennisStatOverlay, statisticsUrl));
        return Unit.INSTANCE;
    }
}
