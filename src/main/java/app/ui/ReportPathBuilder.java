/*
 * Holds a dialog, game, game type, listener and list, but getReportPath reads only the game,
 * turning its category code into a folder path for PDF stat reports.
 */
package app.ui;

import app.callbacks.TeamSelectionListener;
import app.stats.SportType;
import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;

public final class ReportPathBuilder {
    public final FullScreenDialog activity;
    public final GameItem game;
    public final int gameType;
    public final TeamSelectionListener holder;
    public final ArrayList list;

    public final DialogHelper fragment;

    public ReportPathBuilder(FullScreenDialog fullScreenDialog, int i, GameItem gameItem, DialogHelper dialogHelper, TeamSelectionListener teamSelectionListener, ArrayList arrayList) {
        this.activity = fullScreenDialog;
        this.gameType = i;
        this.game = gameItem;
        this.fragment = dialogHelper;
        this.holder = teamSelectionListener;
        this.list = arrayList;
    }

    /**
     * Compares the category with six SportType codes in a fixed order and returns the first match;
     * e.g. a category equal to BASKETBALL's code gives "reports/basketball/pdf/". Any other code
     * throws IllegalArgumentException, so callers must avoid or catch that case.
     */
    public final String getReportPath() {
        int category = this.game.getCategory();
        if (category == SportType.WEIGHT_LIFTING.getCode()) {
            return "reports/weightLifting/pdf/";
        }
        if (category == SportType.BASKETBALL.getCode()) {
            return "reports/basketball/pdf/";
        }
        if (category == SportType.BASEBALL.getCode()) {
            return "reports/baseball/pdf/";
        }
        if (category == SportType.VOLLEYBALL.getCode()) {
            return "reports/volleyball/pdf/";
        }
        if (category == SportType.TENNIS.getCode()) {
            return "reports/tennis/pdf/";
        }
        if (category == SportType.FOOTBALL.getCode()) {
            return "reports/football/pdf/";
        }
        throw new IllegalArgumentException("Invalid game type for stat report");
    }
}
